/*
 * Receives MQTT events for one tile and turns them into cache updates for that same tile. Failures
 * are mapped onto the matching safety-locations failure types and passed to the cache at once.
 * Each received message is recorded for telemetry, then decoded in a coroutine on the background
 * dispatcher into either a new location or a removal. Any exception during decoding becomes a
 * DeserializationFailure. After a yield, the result reaches the cache as an add, a removal or a
 * failure notification.
 */
package com.obsatro.sdk.safetylocations.online.internal

import com.obsatro.quantity.Speed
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
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.safetylocations.common.DeserializationFailure
import com.obsatro.sdk.safetylocations.common.EncodedSafetyLocation
import com.obsatro.sdk.safetylocations.model.SafetyLocation
import com.obsatro.sdk.safetylocations.model.SafetyLocationId
import com.obsatro.sdk.safetylocations.model.SafetyLocationType
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

internal class TileSubscriptionListener(
    private val context: ClientContext,
    private val tile: MortonTile,
) : MqttSubscriptionListener {
    /**
     * An MQTT failure outside the six handled subclasses throws IllegalStateException from error()
     * in the caller's thread, and the cache is not notified.
     */
    override fun onFailure(failure: MqttFailure) {
        // Each case copies the message, and for HTTP also the error code, into the same-named
        // safety-locations type.
        context.cache.notifyFailure(
            tile,
            when (failure) {
                is ApiKeyFailure -> com.obsatro.sdk.safetylocations.common.ApiKeyFailure(failure.message)
                is NetworkFailure -> com.obsatro.sdk.safetylocations.common.NetworkFailure(failure.message)
                is HttpFailure -> com.obsatro.sdk.safetylocations.common.HttpFailure(failure.httpErrorCode, failure.message)
                is UnknownFailure -> com.obsatro.sdk.safetylocations.common.UnknownFailure(failure.message)
                is ConnectionFailure -> com.obsatro.sdk.safetylocations.common.ConnectionFailure(failure.message)
                is SubscriptionFailure -> com.obsatro.sdk.safetylocations.common.SubscriptionFailure(failure.message)
                else -> error("Unsupported MQTT failure: $failure")
            },
        )
    }

    override fun onReceived(response: MqttResponse) {
        // Recorded before decoding, so messages that later fail to parse or are ignored are still
        // counted.
        context.telemetryTransmitter.recordMessage(response)
        // onReceived returns without waiting for the decode; the cache update happens later,
        // inside this scope.
        context.coroutineScope.launch {
            context.decoder
                .runCatching {
                    // runCatching with the decoder as receiver makes its json available. It also
                    // turns any exception thrown inside into a failure, including the error()
                    // calls for unknown types or empty coordinates.
                    withContext(context.backgroundDispatcher) {
                        when (
                            val safetyLocationJsonModel: SafetyLocationJsonModel =
                                json.decodeFromString(SafetyLocationJsonModelSerializer, response.message)
                        ) {
                            is SafetyCameraSpotJsonModel -> {
                                // Camera spots are single points: the same id goes on the wrapper
                                // and on the model, speed is read as km/h, and only the start
                                // location is set. E.g. type RED_LIGHT_CAM with speed 50 gives a
                                // RedLightCamera with a 50 km/h limit.
                                DecodedSafetyLocation(
                                    SafetyLocationId(safetyLocationJsonModel.data.id),
                                    EncodedSafetyLocation(
                                        SafetyLocation(
                                            id = SafetyLocationId(safetyLocationJsonModel.data.id),
                                            speedLimit = safetyLocationJsonModel.data.speed?.let(Speed::kilometersPerHour),
                                            startLocation = GeoPoint(
                                                safetyLocationJsonModel.data.latitude,
                                                safetyLocationJsonModel.data.longitude,
                                            ),
                                            type = when (val type = safetyLocationJsonModel.data.type) {
                                                "FIXED_SPEED_CAM" -> SafetyLocationType.FixedSpeedCamera
                                                "MOBILE_SPEED_CAM" -> SafetyLocationType.MobileSpeedCamera
                                                "RED_LIGHT_CAM" -> SafetyLocationType.RedLightCamera
                                                "RED_LIGHT_SPEED_CAM" -> SafetyLocationType.RedLightSpeedCamera
                                                "RESTRICTION_CAM" -> SafetyLocationType.RestrictionCamera
                                                else -> error("Unknown safety camera spot type: ${SafetyCameraSpotTypeJsonModel(type)}")
                                            },
                                        ),
                                        safetyLocationJsonModel.data.encoded,
                                    ),
                                )
                            }
                            is TrafficEnforcementZoneJsonModel -> {
                                // Start and end come from the first and last coordinate, so an
                                // empty list has to be rejected here; a one-point list gives equal
                                // start and end.
                                if (safetyLocationJsonModel.data.coordinates.isEmpty()) {
                                    error("Empty coordinates of a traffic enforcement zone: $safetyLocationJsonModel")
                                }
                                // ACCIDENT_BLACKSPOT_ZONE maps to null, so the ?.let yields null
                                // and neither branch of the when below matches; such messages
                                // neither add nor remove anything.
                                when (val type = safetyLocationJsonModel.data.type) {
                                    "AVERAGE_SPEED_ZONE" -> SafetyLocationType.AverageSpeedZone
                                    "ACCIDENT_BLACKSPOT_ZONE" -> null // ignored
                                    "DANGER_ZONE" -> SafetyLocationType.DangerZone
                                    "LIKELY_MOBILE_ZONE" -> SafetyLocationType.LikelyMobileZone
                                    "RISK_ZONE" -> SafetyLocationType.RiskZone
                                    "SPEED_ENFORCEMENT_ZONE" -> SafetyLocationType.SpeedEnforcementZone
                                    else -> error("Unknown traffic enforcement zone type: ${TrafficEnforcementZoneTypeJsonModel(type)}")
                                }?.let {
                                    // Intermediate coordinates are dropped; only the two endpoints
                                    // reach the SafetyLocation.
                                    DecodedSafetyLocation(
                                        SafetyLocationId(safetyLocationJsonModel.data.id),
                                        EncodedSafetyLocation(
                                            SafetyLocation(
                                                id = SafetyLocationId(safetyLocationJsonModel.data.id),
                                                speedLimit = safetyLocationJsonModel.data.speed?.let(Speed::kilometersPerHour),
                                                startLocation = safetyLocationJsonModel.data.coordinates.first().let { GeoPoint(it.latitude, it.longitude) },
                                                endLocation = safetyLocationJsonModel.data.coordinates.last()
                                                    .let { GeoPoint(it.latitude, it.longitude) },
                                                type = it,
                                            ),
                                            safetyLocationJsonModel.data.encoded,
                                        ),
                                    )
                                }
                            }
                            is UnknownSafetyLocationJsonModel -> SafetyLocationRemoval(SafetyLocationId(safetyLocationJsonModel.data.id))
                            else -> error("Invalid Safety Location type")
                        }
                    }
                }.toEither()
            .mapLeft {
                // Only the throwable's message is kept, and Throwable.message is nullable.
                DeserializationFailure(it.message)
            }.onRight {
                // Lets a cancelled scope stop here before the cache is touched
                yield()
                when (it) {
                    is SafetyLocationRemoval -> {
                        // Messages decoded as UnknownSafetyLocationJsonModel land here and remove
                        // their id from this tile.
                        context.cache.removeLocation(it.id, tile)
                    }
                    is DecodedSafetyLocation -> {
                        context.cache.addLocation(it.location, tile)
                    }
                }
            }.onLeft {
                // Lets a cancelled scope stop here before the cache is touched
                yield()
                // Decoding failures share the notification path used by onFailure for MQTT
                // failures.
                context.cache.notifyFailure(tile, it)
            }
        }
    }
}
