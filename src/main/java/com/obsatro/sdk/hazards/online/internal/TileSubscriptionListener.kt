/*
 * Turns MQTT messages for one map tile into hazard cache updates, and passes subscription failures
 * to the same cache. Each received message is recorded for telemetry. It is then decoded from JSON
 * on the background dispatcher into a removal, an updated hazard or nothing, and decoding errors
 * become a DeserializationFailure. The result is then applied to the tile's subscription entry
 * under the cache lock, or the failure is reported for the tile. Transport failures skip decoding
 * and are mapped one to one onto hazards failure types before the same notification.
 */
package com.obsatro.sdk.hazards.online.internal

import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.common.morton.MortonTile
import com.obsatro.sdk.common.mqtt.ApiKeyFailure
import com.obsatro.sdk.common.mqtt.ConnectionFailure
import com.obsatro.sdk.common.mqtt.HttpFailure
import com.obsatro.sdk.common.mqtt.MqttFailure
import com.obsatro.sdk.common.mqtt.MqttResponse
import com.obsatro.sdk.common.mqtt.MqttSubscriptionListener
import com.obsatro.sdk.common.mqtt.NetworkFailure
import com.obsatro.sdk.common.mqtt.SubscriptionFailure
import com.obsatro.sdk.common.mqtt.UnknownFailure
import com.obsatro.sdk.common.time.DateParser
import com.obsatro.sdk.hazards.common.DeserializationFailure
import com.obsatro.sdk.hazards.common.EncodedHazard
import com.obsatro.sdk.hazards.common.HazardsFailure
import com.obsatro.sdk.hazards.model.DetailedHazardInformation
import com.obsatro.sdk.hazards.model.Hazard
import com.obsatro.sdk.hazards.model.HazardCategory
import com.obsatro.sdk.hazards.model.HazardId
import com.obsatro.sdk.hazards.model.HazardLocation
import com.obsatro.sdk.hazards.model.HazardSeverity
import com.obsatro.sdk.hazards.model.HazardType
import com.obsatro.sdk.location.GeoBounds
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import kotlin.concurrent.withLock
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlinx.serialization.decodeFromString

/**
 * Each listener is bound to a single tile, and every cache change and failure it makes is keyed by
 * that tile. It reaches the JSON decoder, the dispatchers, telemetry and the cache only through
 * owner.
 */
internal class TileSubscriptionListener(
    private val owner: HazardsOnlineDependencies,
    private val tile: MortonTile,
) : MqttSubscriptionListener {

    /**
     * Returns at once because decoding and the cache update run in a coroutine launched on
     * owner.coroutineScope. Several messages can therefore be in flight, and their cache writes
     * are ordered only by when each one takes the lock.
     */
    override fun onReceived(response: MqttResponse) {
        // Telemetry is recorded before parsing and apart from it, so messages that later fail to
        // decode or are dropped are still recorded.
        owner.telemetryTransmitter.recordMessage(response)

        owner.coroutineScope.launch {
            // Any exception thrown while decoding or mapping, including a failed non-null
            // assertion, becomes a failure value instead of escaping the coroutine.
            val parseHazardOperation = runCatching {
                // The block's last value, a HazardRemoval, an UpdatedHazard or null, becomes the
                // success value of the whole operation.
                withContext(owner.backgroundDispatcher) {
                    // The declared variable type fixes what the whole message must decode into.
                    // JSON that is malformed or does not match throws here and ends up as a
                    // DeserializationFailure.
                    val hazardJsonModel: HazardJsonModel = owner.jsonHolder.json.decodeFromString(response.message)
                    // A type code not in this table is logged at WARN and gives null, and so does
                    // a missing information block. A null type later makes the message be dropped
                    // unless it is flagged as removed.
                    val hazardType = hazardJsonModel.information?.let {
                        when (val type = it.type) {
                            HazardTypeJsonModel.SUPERTYPE_JAM_TAIL_WARNING -> HazardType.JamTailWarning
                            HazardTypeJsonModel.SUPERTYPE_GENERIC -> HazardType.Generic
                            HazardTypeJsonModel.SUPERTYPE_ACCIDENT -> HazardType.Accident
                            HazardTypeJsonModel.SUPERTYPE_BROKEN_DOWN_VEHICLE -> HazardType.BrokenDownVehicle
                            HazardTypeJsonModel.SUPERTYPE_ROADWORKS -> HazardType.Roadworks
                            HazardTypeJsonModel.SUPERTYPE_SLIPPERY_ROAD -> HazardType.SlipperyRoad
                            HazardTypeJsonModel.SUPERTYPE_REDUCED_VISIBILITY -> HazardType.ReducedVisibility
                            HazardTypeJsonModel.SUPERTYPE_STRONG_WIND -> HazardType.StrongWind
                            HazardTypeJsonModel.SUPERTYPE_OBJECTS_ON_ROAD -> HazardType.ObjectsOnRoad
                            HazardTypeJsonModel.SUPERTYPE_BAD_ROAD_CONDITIONS -> HazardType.BadRoadConditions
                            HazardTypeJsonModel.SUPERTYPE_WRONG_WAY_DRIVER -> HazardType.WrongWayDriver
                            else -> {
                                if (Logger.isLoggable(LogLevel.WARN)) {
                                    Logger.__writeln_internal_do_not_use__(
                                        "@Hazards",
                                        LogLevel.WARN,
                                        "Unsupported hazard type received: $type",
                                        null,
                                    )
                                }
                                null
                            }
                        }
                    }
                    // Follows the same pattern as the type: an absent information block or an
                    // unlisted category code gives null.
                    val hazardCategory = hazardJsonModel.information?.let {
                        when (val category = it.category) {
                            HazardCategoryJsonModel.CATEGORY_GENERIC -> HazardCategory.Generic
                            HazardCategoryJsonModel.CATEGORY_TRAFFIC -> HazardCategory.Traffic
                            HazardCategoryJsonModel.CATEGORY_ROAD -> HazardCategory.Road
                            HazardCategoryJsonModel.CATEGORY_WEATHER -> HazardCategory.Weather
                            else -> {
                                if (Logger.isLoggable(LogLevel.WARN)) {
                                    Logger.__writeln_internal_do_not_use__(
                                        "@Hazards",
                                        LogLevel.WARN,
                                        "Unknown hazard category received: $category",
                                        null,
                                    )
                                }
                                null
                            }
                        }
                    }

                    // SEVERITY_LOW maps to HazardSeverity.Minor. A missing severity gives null
                    // with no warning, while an unlisted code is logged and also gives null.
                    val hazardSeverity = hazardJsonModel.information?.severity?.let {
                        when (it) {
                            SeverityJsonModel.SEVERITY_CRITICAL -> HazardSeverity.Critical
                            SeverityJsonModel.SEVERITY_MAJOR -> HazardSeverity.Major
                            SeverityJsonModel.SEVERITY_MEDIUM -> HazardSeverity.Medium
                            SeverityJsonModel.SEVERITY_LOW -> HazardSeverity.Minor
                            else -> {
                                if (Logger.isLoggable(LogLevel.WARN)) {
                                    Logger.__writeln_internal_do_not_use__(
                                        "@Hazards",
                                        LogLevel.WARN,
                                        "Unknown severity received: $it",
                                        null,
                                    )
                                }
                                null
                            }
                        }
                    }

                    // The shape comes from geoSequence.area. False gives a line, true gives an
                    // area, and an unset flag or a missing sequence falls back to a single spot at
                    // location.point. A missing location block gives null.
                    val hazardLocation = hazardJsonModel.location?.let { location ->
                        location.geoSequence?.let { geoSequence ->
                            if (geoSequence.area == false) {
                                // Coordinates keep the order they arrive in, one GeoPoint each, so
                                // three coordinates give a three-point line.
                                HazardLocation.Linear(geoSequence.geoCoordinates.map {
                                    GeoPoint(it.latitude, it.longitude)
                                })
                            } else if (geoSequence.area == true) {
                                // The bounds are built from every coordinate of the sequence.
                                HazardLocation.Area(
                                    GeoBounds(geoSequence.geoCoordinates.map {
                                        GeoPoint(it.latitude, it.longitude)
                                    })
                                )
                            } else {
                                // A sequence exists here but its area flag is null, so its
                                // coordinates are ignored and only the point and bearing are used.
                                location.point.let { point ->
                                    HazardLocation.Spot(
                                        coordinate = GeoPoint(point.latitude, point.longitude),
                                        course = location.bearing?.let {
                                            // The bearing passes through toInt before becoming
                                            // degrees, so a fractional bearing such as 271.8
                                            // becomes 271. An absent bearing leaves course null.
                                            Angle.degrees(it.toInt())
                                        },
                                    )
                                }
                            }
                        } ?: location.point.let { point ->
                            HazardLocation.Spot(
                                coordinate = GeoPoint(point.latitude, point.longitude),
                                course = location.bearing?.let {
                                    Angle.degrees(it.toInt())
                                },
                            )
                        }
                    }

                    // The encoded reference is optional and is passed unchanged into
                    // EncodedHazard, null included.
                    val encodedHazard = hazardJsonModel.location?.reference?.encoded

                    // A message lacking a supported type, category, severity or location gives a
                    // null result unless it is marked as removed. It is then dropped with no
                    // failure reported.
                    if (
                        hazardType != null &&
                        hazardCategory != null &&
                        hazardSeverity != null &&
                        hazardLocation != null
                    ) {
                        // Removal wins over content: a complete message flagged removed still
                        // yields only a HazardRemoval carrying its id.
                        if (hazardJsonModel.messageManagement.removed) {
                            HazardRemoval(HazardId(hazardJsonModel.messageManagement.id))
                        } else {
                            // Detail is built only for types that have extra fields, and only when
                            // at least one of those fields is present; otherwise it stays null.
                            // For example, a JamTailWarning without speedAtTailKmH has no detail.
                            val detailedInformation =
                                hazardJsonModel.information?.detailedHazardsInformation?.let { info ->
                                    when (hazardType) {
                                        HazardType.JamTailWarning ->
                                            info.speedAtTailKmH?.let {
                                                DetailedHazardInformation.JamTail(
                                                    speedAtTail = Speed.kilometersPerHour(it),
                                                )
                                            }

                                        // RoadWorks is produced if any of its three fields is set.
                                        // For example, only lengthAffectedMeter = 350 gives a
                                        // length of 350 m, with speed and lane changes null. Both
                                        // numbers pass through toInt, so any fraction is dropped.
                                        HazardType.Roadworks -> {
                                            val lengthAffected = info.lengthAffectedMeter
                                            val currentSpeed = info.currentSpeedKmH
                                            val laneChangesExpected = info.laneChangesExpected
                                            if (lengthAffected == null && currentSpeed == null && laneChangesExpected == null) {
                                                null
                                            } else {
                                                DetailedHazardInformation.RoadWorks(
                                                    lengthAffected = lengthAffected?.let {
                                                        Distance.meters(it.toInt())
                                                    },
                                                    currentSpeed = currentSpeed?.let {
                                                        Speed.kilometersPerHour(it.toInt())
                                                    },
                                                    laneChangesExpected = laneChangesExpected,
                                                )
                                            }
                                        }

                                        // Either visibility cause alone is enough, and the other
                                        // stays null in the result.
                                        HazardType.ReducedVisibility -> {
                                            if (info.dueToHeavyRain == null && info.dueToFog == null) {
                                                null
                                            } else {
                                                DetailedHazardInformation.ReducedVisibility(
                                                    dueToHeavyRain = info.dueToHeavyRain,
                                                    dueToFog = info.dueToFog,
                                                )
                                            }
                                        }

                                        // StrongWind, like BadRoadConditions below, hangs on a
                                        // single flag, and when that flag is absent the hazard
                                        // carries no detail.
                                        HazardType.StrongWind ->
                                            info.forHighSidedVehicles?.let {
                                                DetailedHazardInformation.StrongWind(
                                                    forHighSidedVehicles = it,
                                                )
                                            }

                                        HazardType.ObjectsOnRoad -> {
                                            if (info.animal == null && info.people == null) {
                                                null
                                            } else {
                                                DetailedHazardInformation.ObjectsOnRoad(
                                                    animal = info.animal,
                                                    people = info.people,
                                                )
                                            }
                                        }

                                        HazardType.BadRoadConditions ->
                                            info.pothole?.let {
                                                DetailedHazardInformation.BadRoadConditions(
                                                    hasPotholes = it,
                                                )
                                            }

                                        else -> null
                                    }
                                }
                            // The same message id keys both the update and the Hazard. Version and
                            // lastUpdated are taken from the message, changed only by date
                            // parsing.
                            UpdatedHazard(
                                hazardId = HazardId(hazardJsonModel.messageManagement.id),
                                EncodedHazard(
                                    Hazard(
                                        id = HazardId(hazardJsonModel.messageManagement.id),
                                        type = hazardType,
                                        category = hazardCategory,
                                        severity = hazardSeverity,
                                        detailedInformation = detailedInformation,
                                        location = hazardLocation,
                                        version = hazardJsonModel.messageManagement.version,
                                        lastUpdated = hazardJsonModel.information?.lastUpdated?.let {
                                            // lastUpdated stays null when its field is absent. The
                                            // expiration time below is required: if parsing it
                                            // returns null, the non-null assertion throws and the
                                            // message is reported as a DeserializationFailure.
                                            DateParser.parseRfc3339StringToDate(it)
                                        },
                                    ),
                                    encodedHazard,
                                ),
                                expirationTime = DateParser.parseRfc3339StringToDate(
                                    hazardJsonModel.messageManagement.expirationTime,
                                )!!,
                            )
                        }
                    } else if (hazardJsonModel.messageManagement.removed) {
                        HazardRemoval(HazardId(hazardJsonModel.messageManagement.id))
                    } else {
                        null
                    }
                }
            }.toEither().let {
                // Only Left is rewritten, and whatever was thrown is reduced to its message inside
                // a DeserializationFailure. Right keeps the parsed value, which may be null.
                when (it) {
                    is Either.Left -> Either.left(DeserializationFailure(it.leftValue.message))
                    is Either.Right -> it
                }
            }

            // Success and failure are handled by two separate checks, and only one of them applies
            // to any result.
            if (parseHazardOperation is Either.Right) {
                val data = parseHazardOperation.rightValue
                // Gives other coroutines a turn. If the scope was cancelled meanwhile, it throws,
                // so the cache is not touched.
                yield()
                when (data) {
                    is HazardRemoval -> {
                        // The presence check and the write happen under one hold of the lock, so
                        // the entry found by containsKey is the one the later lookup reads.
                        owner.cache.lock.withLock {
                            // A message can still arrive after its tile was unsubscribed. It is
                            // then logged at DEBUG and discarded, and no entry is created for the
                            // tile.
                            if (!owner.cache.subscriptions.containsKey(tile)) {
                                if (Logger.isLoggable(LogLevel.DEBUG)) {
                                    Logger.__writeln_internal_do_not_use__(
                                        "@Hazards",
                                        LogLevel.DEBUG,
                                        "Cannot remove data from tile $tile because it has not been subscribed.",
                                        null,
                                    )
                                }
                            } else {
                                owner.cache.subscriptions[tile]!!.removeHazard(hazardId = data.hazardId)
                            }
                        }
                    }

                    is UpdatedHazard -> {
                        owner.cache.lock.withLock {
                            if (!owner.cache.subscriptions.containsKey(tile)) {
                                if (Logger.isLoggable(LogLevel.DEBUG)) {
                                    Logger.__writeln_internal_do_not_use__(
                                        "@Hazards",
                                        LogLevel.DEBUG,
                                        "Cannot receive data of tile $tile because it has not been subscribed.",
                                        null,
                                    )
                                }
                            } else {
                                // The parsed expiration date is stored together with the encoded
                                // hazard in the tile's entry.
                                owner.cache.subscriptions[tile]!!.putHazard(
                                    encodedHazard = data.encodedHazard,
                                    expirationDate = data.expirationTime,
                                )
                            }
                        }
                    }

                    // Null is the dropped-message case from the check above, and it leads to
                    // neither an update nor a failure.
                    null -> {
                        // Nothing to do.
                    }
                }
            }

            // Decode failures are reported for this tile without taking the lock here and without
            // checking whether the tile is still subscribed.
            if (parseHazardOperation is Either.Left) {
                val exception = parseHazardOperation.leftValue
                // This yield works like the one above: a cancelled scope stops the failure from
                // being reported.
                yield()
                owner.cache.notifyDataFailure(
                    tile = tile,
                    failure = exception,
                )
            }
        }
    }

    /**
     * No coroutine is launched here, so the failure is mapped and reported synchronously on the
     * calling thread.
     */
    override fun onFailure(failure: MqttFailure) {
        // Each MQTT failure maps to the hazards failure of the same name, keeping the message and,
        // for HTTP, the error code. Any other subtype makes error throw an IllegalStateException
        // out of this callback.
        val exception: HazardsFailure = when (failure) {
            is ApiKeyFailure -> com.obsatro.sdk.hazards.common.ApiKeyFailure(failure.message)
            is NetworkFailure -> com.obsatro.sdk.hazards.common.NetworkFailure(failure.message)
            is HttpFailure -> com.obsatro.sdk.hazards.common.HttpFailure(failure.httpErrorCode, failure.message)
            is UnknownFailure -> com.obsatro.sdk.hazards.common.UnknownFailure(failure.message)
            is ConnectionFailure -> com.obsatro.sdk.hazards.common.ConnectionFailure(failure.message)
            is SubscriptionFailure -> com.obsatro.sdk.hazards.common.SubscriptionFailure(failure.message)
            else -> error("Unsupported MQTT failure: $failure")
        }
        // Transport failures and decode failures reach the cache through this same per-tile
        // notification.
        owner.cache.notifyDataFailure(
            tile = tile,
            failure = exception,
        )
    }
}
