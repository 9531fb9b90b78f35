/*
 * Two extension functions translate a RawRecord, an id plus a map of string values, into telemetry
 * objects. toEvent handles four ids, and toMetricEvent handles only data_consumption_event; both
 * return null for any other id. Numeric fields are parsed from strings and default to 0 or -1 when
 * absent. A missing or blank reason or status throws IllegalArgumentException, and so does a
 * non-numeric string, through NumberFormatException. The processing loop calls toEvent first, so a
 * throw there also prevents the metric event for that record.
 */
@file:JvmName("TelemetryRecordMapper")

package com.obsatro.sdk.traffic.client.internal

import com.obsatro.quantity.Memory
import com.obsatro.sdk.datamanagement.common.telemetry.DataTransferInfo
import com.obsatro.sdk.datamanagement.common.telemetry.HttpResponseCode
import com.obsatro.sdk.datamanagement.common.telemetry.MetricEvent
import com.obsatro.sdk.datamanagement.common.telemetry.MetricEventTriggerType
import com.obsatro.sdk.datamanagement.common.telemetry.MetricInfoType
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.TomTomOrbisMapFeature
import com.obsatro.sdk.telemetry.Event

/**
 * Dispatches on id, and each branch reads its own keys from data to build one event type.
 */
@Suppress("LongMethod")
internal fun RawRecord.toEvent(): Event? {
    return when (id) {
        "traffic_update_event" -> {
            require(id == "traffic_update_event") {
                "Invalid record id:  $id, expected traffic_update_event"
            }

            // Values are cast to String?, so a present value of another type throws
            // ClassCastException; an absent map_type becomes an empty string.
            val mapTypeString = data["map_type"] as String? ?: ""
            // "classic" is tested first, so a value containing both words gets the first label. A
            // value containing "live" gets one of two labels depending on the feature toggle, and
            // anything else gets an empty name.
            val mapType = when {
                mapTypeString.contains("classic", ignoreCase = true) -> {
                    "Genesis"
                }

                mapTypeString.contains("live", ignoreCase = true) -> {
                    if (FeatureToggleController.isEnabled(TomTomOrbisMapFeature)) {
                        "Orbis"
                    } else {
                        "Genesis"
                    }
                }

                else -> ""
            }
            // A missing reason throws here, and a blank one throws just below, so only non-blank
            // reasons reach the mapping.
            val trafficUpdateReasonString =
                data["traffic_update_type"] as String?
                    ?: throw IllegalArgumentException("No traffic update reason")

            if (trafficUpdateReasonString.isBlank()) {
                throw IllegalArgumentException("Invalid traffic update reason")
            }
            // Any non-blank reason that is not listed maps to 0; for example, "MapUpdate" gives 2.
            val trafficUpdateReason = when (trafficUpdateReasonString) {
                "SnapshotUpdate" -> 1
                "MapUpdate" -> 2
                "SnapshotWithMapUpdate" -> 3
                else -> 0
            }
            // Absent counters become 0, while present but non-numeric text throws
            // NumberFormatException; for example, "12" gives 12L.
            val availableEvents =
                (data["available_events"] as String?)?.toLong() ?: 0
            val eventsProcessed =
                (data["events_processed"] as String?)?.toLong() ?: 0
            val outdatedEvents =
                (data["outdated_events"] as String?)?.toLong() ?: 0
            val eventsAdded =
                (data["events_added"] as String?)?.toLong() ?: 0
            val eventsUpdated =
                (data["updated_events"] as String?)?.toLong() ?: 0
            val eventsRemoved =
                (data["removed_events_number"] as String?)?.toLong() ?: 0
            val eventsFailed =
                (data["failed_events"] as String?)?.toLong() ?: 0
            val incompleteMapData =
                (data["incomplete_map_data"] as String?)?.toLong() ?: 0
            val decodingDurationUs =
                (data["decoding_duration"] as String?)?.toLong() ?: 0

            // mapType receives the raw string from the record, and mapName receives the label
            // derived above.
            TrafficUpdateSummaryEvent(
                mapType = mapTypeString,
                mapName = mapType,
                updateReason = trafficUpdateReason,
                availableEvents = availableEvents,
                processedEvents = eventsProcessed,
                outdatedEvents = outdatedEvents,
                addedEvents = eventsAdded,
                updatedEvents = eventsUpdated,
                removedEvents = eventsRemoved,
                failedEvents = eventsFailed,
                incompleteMapDataEvents = incompleteMapData,
                decodingTime = decodingDurationUs,
            )
        }

        "data_consumption_event" -> {
            require(id == "data_consumption_event") {
                "Invalid record id:  $id, expected data_consumption_event"
            }

            // Sizes default to -1 rather than 0, which keeps an absent field distinct from a
            // reported zero.
            val requestSizeBytes =
                (data["request_size_bytes"] as String?)?.toLong() ?: -1
            val responseSizeBytes =
                (data["response_size_bytes"] as String?)?.toLong() ?: -1
            val dataRequestReasonString =
                data["request_reason"] as String?
                    ?: throw IllegalArgumentException("No data request reason")

            if (dataRequestReasonString.isBlank()) {
                throw IllegalArgumentException("Invalid data request reason")
            }
            val dataRequestReason = when (dataRequestReasonString) {
                "InitialRequest" -> 1
                "FullUpdate" -> 2
                "IncrementalUpdate" -> 3
                else -> 0
            }
            val dataRequestStatusString =
                data["http_response_code"] as String?
                    ?: throw IllegalArgumentException("No data request status")
            // Non-numeric text throws NumberFormatException before the range check.
            val dataRequestStatusInt = dataRequestStatusString.toInt()

            // Only 200..599 passes, so codes such as 0 or 1xx throw here, although toMetricEvent
            // accepts 0.
            if (dataRequestStatusInt !in 200..599) {
                throw IllegalArgumentException("Invalid data request status")
            }
            // 2xx maps to 1, 5xx to 2, 4xx to 3, and 3xx falls to 0; for example, 503 gives 2 and
            // 304 gives 0.
            val dataRequestStatus = when (dataRequestStatusInt) {
                in 200..299 -> 1
                in 500..599 -> 2
                in 400..499 -> 3
                else -> 0
            }
            val requestDurationMillis =
                (data["duration"] as String?)?.toLong() ?: -1

            // Arguments are positional, in the order sizes, reason, status and duration.
            TrafficDataRequestEvent(
                requestSizeBytes,
                responseSizeBytes,
                dataRequestReason,
                dataRequestStatus,
                requestDurationMillis,
            )
        }

        "traffic_api_failed_event" -> {
            require(id == "traffic_api_failed_event") {
                "Invalid record id:  $id, expected traffic_api_failed_event"
            }

            // All three strings default to empty, so this branch throws only if a value is not a
            // String.
            val callee = data["traffic_api_callee"] as String?
                ?: ""
            val errorReason = data["traffic_error_reason"] as String? ?: ""
            val additionalInfo =
                data["traffic_additional_error_info"] as String? ?: ""

            ErrorTelemetryEvent(
                callee = callee,
                message = errorReason,
                additionalInformation = additionalInfo,
            )
        }

        "startup_time_event" -> {
            require(id == "startup_time_event") {
                "Invalid record id:  $id, expected startup_time_event"
            }

            // Each startup duration is -1 when its key is absent.
            val untilFirstPositionInput =
                (data["first_position_input"] as String?)?.toLong() ?: -1
            val untilFirstTrafficDataAvailable =
                (data["first_traffic_data_available"] as String?)?.toLong()
                    ?: -1
            val untilFirstMapMatchedDataAvailable =
                (data["first_map_matched_data_available"] as String?)
                    ?.toLong()
                    ?: -1

            TrafficStartupDurationsEvent(
                untilFirstPositionInput,
                untilFirstTrafficDataAvailable,
                untilFirstMapMatchedDataAvailable,
            )
        }

        else -> null
    }
}

/**
 * Produces a metric for data_consumption_event records only, with one transfer entry for bytes
 * sent and one for bytes received, both sharing the same trigger and response code.
 */
@Suppress("CyclomaticComplexity", "ThrowsCount")
internal fun RawRecord.toMetricEvent(): MetricEvent? {
    return if (id == "data_consumption_event") {
        require(id == "data_consumption_event") {
            "Invalid record id: $id, expected data_consumption_event"
        }

        val dataRequestReasonString = data["request_reason"] as String?
            ?: throw IllegalArgumentException(
                "Missing or invalid TRAFFIC_DATA_REQUEST_REASON for record id: $id",
            )

        if (dataRequestReasonString.isBlank()) {
            throw IllegalArgumentException("Invalid metric event trigger type")
        }

        // InitialRequest and FullUpdate both map to the full-update trigger, and unknown non-blank
        // reasons map to Unknown.
        val trigger = when (dataRequestReasonString) {
            "InitialRequest" -> MetricEventTriggerType.FullTpegTrafficUpdate
            "FullUpdate" -> MetricEventTriggerType.FullTpegTrafficUpdate
            "IncrementalUpdate" -> MetricEventTriggerType.IncrementalTpegTrafficUpdate
            else -> MetricEventTriggerType.Unknown
        }

        val statusCodeString = data["http_response_code"] as String?
            ?: throw IllegalArgumentException(
                "Missing or invalid TRAFFIC_DATA_REQUEST_STATUS for record id: $id",
            )

        val dataRequestStatusInt = statusCodeString.toInt()
        // Accepts 0..599, a wider range than toEvent allows; any value outside it reaches the
        // throw at the end of this branch.
        if (dataRequestStatusInt in 0..599) {
            // 204 is matched before the 200..299 range, so it becomes NoContent rather than Ok.
            // Codes 1..199 fall through to Other; for example, 150 gives Other.
            val httpResponseCode = when (dataRequestStatusInt) {
                0 -> HttpResponseCode.Unknown
                204 -> HttpResponseCode.NoContent
                in 200..299 -> HttpResponseCode.Ok
                in 300..399 -> HttpResponseCode.Redirection
                in 400..499 -> HttpResponseCode.ClientError
                in 500..599 -> HttpResponseCode.ServerError
                else -> HttpResponseCode.Other
            }

            // An absent request size becomes Memory.bytes(-1).
            val byteSent =
                (data["request_size_bytes"] as String?)?.toLong() ?: -1
            val requestDataTransferInfo = DataTransferInfo.WithCount(
                count = 1u,
                type = MetricInfoType.TpegTrafficData,
                trigger = trigger,
                size = Memory.bytes(byteSent),
                httpResponseCode = httpResponseCode,
            )

            val byteReceived =
                (data["response_size_bytes"] as String?)?.toLong() ?: -1
            val replyDataTransferInfo = DataTransferInfo.WithCount(
                count = 1u,
                type = MetricInfoType.TpegTrafficData,
                trigger = trigger,
                size = Memory.bytes(byteReceived),
                httpResponseCode = httpResponseCode,
            )
            // The received-bytes entry goes in the first list and the sent-bytes entry in the
            // second. The timestamp is taken at mapping time, not read from the record.
            MetricEvent(
                listOf(replyDataTransferInfo),
                listOf(requestDataTransferInfo),
                timestamp = System.currentTimeMillis(),
            )
        } else {
            throw IllegalArgumentException("Invalid data request status")
        }
    } else {
        // Other ids produce no metric, so for those records the loop posts at most the result of
        // toEvent.
        null
    }
}
