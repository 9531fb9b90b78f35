package com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.elements.traffic.TrafficEventElement
import com.obsatro.sdk.navigation.horizon.elements.traffic.TrafficSourceType
import com.obsatro.sdk.navigation.horizon.telemetry.HorizonMapDataSourceObject
import com.obsatro.sdk.navigation.horizon.traffic.telemetry.HorizonTrafficCategory
import com.obsatro.sdk.navigation.horizon.traffic.telemetry.HorizonTrafficEvent
import com.obsatro.sdk.navigation.horizon.traffic.telemetry.HorizonTrafficRouteSource
import com.obsatro.sdk.navigation.horizon.traffic.telemetry.HorizonTrafficSource
import com.obsatro.sdk.navigation.horizon.traffic.telemetry.HorizonTrafficUpdateTimestampMilliseconds
import com.obsatro.sdk.navigation.horizon.traffic.telemetry.TrafficConditionType
import com.obsatro.sdk.navigation.horizon.traffic.telemetry.TrafficLocation
import com.obsatro.sdk.navigation.telemetry.NavigationFcdArchive
import com.obsatro.sdk.telemetry.Telemetry
import com.obsatro.sdk.traffic.Category
import com.obsatro.sdk.traffic.EffectCode
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class TrafficEventTelemetryClient() {

    /**
     * Maps each event key to the traffic update timestamp last reported for it. This class never
     * removes entries.
     */
    private val alreadyReportedEvents = mutableMapOf<String, Long>()

    init {
        // Runs on every construction, so each instance registers its own archive.
        Telemetry.registerArchive(NavigationFcdArchive())
    }

    private fun isReported(trafficEvent: HorizonTrafficEvent): Boolean =
        alreadyReportedEvents.containsKey(trafficEvent.toHashCode())

    /**
     * The key is the event id. Only an empty id falls back to the summed field hash codes, and
     * that sum may wrap on Int overflow. Timestamp and ageOnClient are left out, so repeated
     * sightings of one event give the same key.
     */
    private fun HorizonTrafficEvent.toHashCode(): String =
        this.id.ifEmpty {
            source.hashCode() +
                    trafficLocation.hashCode() +
                    category.hashCode() +
                    mapDataSource.hashCode() +
                    routeSource.hashCode() +
                    trafficConditionType.hashCode()
        }.toString()

    private fun Category.toHorizonTrafficCategory(): HorizonTrafficCategory = when (this) {
        Category.Jam -> HorizonTrafficCategory.JAM
        Category.RoadClosure -> HorizonTrafficCategory.ROAD_CLOSURE
        Category.RoadWorks -> HorizonTrafficCategory.ROADWORKS
        else -> HorizonTrafficCategory.UNKNOWN
    }

    private fun TrafficSourceType.toHorizonTrafficSource(): HorizonTrafficSource =
        when (this) {
            TrafficSourceType.TPEG -> HorizonTrafficSource.TPEG
            TrafficSourceType.ROUTE -> HorizonTrafficSource.ROUTE
            else -> HorizonTrafficSource.UNKNOWN
        }

    private fun EffectCode.toTrafficConditionType(): TrafficConditionType = when (this) {
        EffectCode.FreeTraffic -> TrafficConditionType.FREE_FLOW
        EffectCode.HeavyTraffic -> TrafficConditionType.HEAVY
        EffectCode.SlowTraffic -> TrafficConditionType.SLOW
        EffectCode.QueuingTraffic -> TrafficConditionType.QUEUING
        EffectCode.StationaryTraffic -> TrafficConditionType.STATIONARY
        EffectCode.NoTrafficPossible -> TrafficConditionType.NO_TRAFFIC_POSSIBLE
        else -> TrafficConditionType.UNKNOWN
    }

    internal fun postHorizonTrafficEvent(
        trafficEventElement: TrafficEventElement,
        trafficLocation: TrafficLocation,
        routeSource: HorizonTrafficRouteSource,
        timestamp: Long = System.currentTimeMillis(),
    ) {
        with(trafficEventElement) {
            val id = id.toString()
            val mapDataSource = HorizonMapDataSourceObject.mapDataSource
            // A missing or unmapped source becomes UNKNOWN, which gives an update timestamp of 0.
            val source = sourceType?.toHorizonTrafficSource() ?: HorizonTrafficSource.UNKNOWN
            val trafficUpdateTimestamp = when (source) {
                HorizonTrafficSource.TPEG -> HorizonTrafficUpdateTimestampMilliseconds.lastTpegTrafficUpdate
                HorizonTrafficSource.ROUTE -> HorizonTrafficUpdateTimestampMilliseconds.lastRouteTrafficUpdate
                else -> 0L
            }
            val trafficConditionType =
                trafficEvent.effectCode?.toTrafficConditionType() ?: TrafficConditionType.UNKNOWN

            // A 0 update timestamp means no known update, so the age is reported as 0. Otherwise
            // the age is truncated to whole seconds, e.g. 10_500 - 4_200 = 6_300 ms gives 6.
            val ageOnClient = if (trafficUpdateTimestamp == 0L)
                0L
            else
                (timestamp - trafficUpdateTimestamp).toDuration(DurationUnit.MILLISECONDS).inWholeSeconds

            val category =
                trafficEvent.category?.toHorizonTrafficCategory() ?: HorizonTrafficCategory.UNKNOWN

            val navigationFcdArchive = HorizonTrafficEvent(
                timestamp = timestamp,
                id = id,
                source = source,
                trafficLocation = trafficLocation,
                category = category,
                mapDataSource = mapDataSource,
                routeSource = routeSource,
                trafficConditionType = trafficConditionType,
                ageOnClient = ageOnClient,
            )
            val eventHashCode = navigationFcdArchive.toHashCode()

            // An event is skipped only when both its key and its update timestamp match the last
            // report. A newer traffic update for the same event is posted again.
            if (isReported(navigationFcdArchive)) {
                val lastReportedTrafficUpdateTimestamp = alreadyReportedEvents[eventHashCode]
                if (lastReportedTrafficUpdateTimestamp == trafficUpdateTimestamp) {
                    return
                }
            }

            // This is recorded before posting, so a failed post is not retried for the same update
            // timestamp.
            alreadyReportedEvents[eventHashCode] = trafficUpdateTimestamp

            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.DEBUG,
                    "Posting telemetry data for traffic event with id: $id, source: $source, " +
                            "trafficLocation: $trafficLocation, category: $category, mapDataSource = $mapDataSource, " +
                            "routeSource: $routeSource, trafficConditionType: $trafficConditionType, " +
                            " ageOnClient: $ageOnClient",
                    null,
                )
            }

            // Posting failures are logged at ERROR level and never propagate to the caller.
            runCatching {
                Telemetry.post(
                    event = navigationFcdArchive,
                )
            }.onFailure {
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.ERROR,
                        "Failed to post telemetry data for traffic event with id: $id. " +
                                "Error: ${it.message}",
                        null,
                    )
                }
            }
        }
    }

    private companion object {
        val TAG = "@Horizon:" + TrafficEventTelemetryClient::class
    }
}
