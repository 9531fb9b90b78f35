package com.obsatro.sdk.navigation.horizon.horizonresultprovider

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.LocationProviderType
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.Horizon
import com.obsatro.sdk.navigation.horizon.HorizonPosition
import com.obsatro.sdk.navigation.horizon.Position

/**
 * The Position Publisher class. It is responsible for summarizing and publishing the horizon's position in a
 * HorizonResult.
 */
internal class PositionPublisher {
    companion object {
        private const val TAG = "@Horizon"
    }

    /**
     * Helper method to find the first on-road position of the horizon.
     *
     * @param horizon Horizon that can be used as input.
     * @return The first on-road [Position] of the horizon, or null if there is none.
     */
    private fun findOnRoadPosition(
        horizon: Horizon,
    ): Position? = horizon.positions.find { position: Position ->
        position.isOnRoad
    }

    /**
     * Resolves the appropriate LocationProviderType based on the already extracted position's type information.
     *
     * @param position [Position] object that can be used as input.
     * @return LocationProviderType as [LocationProviderType] derived from the specified position.
     */
    private fun resolveProviderType(position: Position): LocationProviderType = when (position.type) {
        Position.Type.MapMatched -> LocationProviderType.REALTIME
        Position.Type.SoftDR -> LocationProviderType.SOFT_DR
        else -> {
            // An unrecognised type is logged and mapped to REALTIME instead of failing, so a
            // location is still published.
            Logger.e(TAG) { "Unknown position type: ${position.type}." }
            LocationProviderType.REALTIME
        }
    }

    /**
     * Converts a Position object to a GeoLocation object.
     *
     * @param position [Position] object that can be used as input.
     * @param matchedLocationSpeed Optional [Speed] object that can be used as input.
     * @return GeoLocation [GeoLocation] object for the position.
     */
    private fun toGeoLocation(position: Position, matchedLocationSpeed: Speed?): GeoLocation = GeoLocation(
        position = position.mapMatchedPosition,
        accuracy = position.horizontalAccuracy.takeIf { it >= Distance.ZERO },
        course = position.headingDeg,
        elapsedRealtimeNanos = convertMillisecondsToNanosecond(position.lastMeasuredPositionUtcTimestampMs),
        provider = "gps",
        providerType = resolveProviderType(position),
        speed = matchedLocationSpeed?.takeIf { it.inMetersPerSecond() >= 0.0 },
    )

    /**
     * Helper method to build the horizon position from the likeliest position of the horizon.
     *
     * @param horizon Horizon that can be used as input.
     * @param fallbackGeoLocation The current location of the device as a [GeoLocation] object. Used as a fallback when a
     * published horizon position does not exist, for example when the horizon has no positions.
     * @param matchedLocationSpeed Optional [Speed] object that can be used as input.
     * @return HorizonPosition [HorizonPosition] object for the position.
     */
    fun publishHorizonPosition(
        horizon: Horizon,
        fallbackGeoLocation: GeoLocation,
        matchedLocationSpeed: Speed?,
    ): HorizonPosition {
        // Declared without initializers; every branch below assigns each exactly once before the
        // final return.
        val likeliestPosition: Position
        val isOnRoad: Boolean

        // With no positions there is nothing to match, so a placeholder is returned: path id 0,
        // zero offset, off-road, and the device location as given. Every branch returns a non-null
        // value.
        if (horizon.positions.isEmpty()) {
            Logger.v(TAG) { "Horizon has no positions." }
            return HorizonPosition(0, Distance.ZERO, false, fallbackGeoLocation)
        }
        // Index 0 is the likeliest position; isOnRoad is true only when that one itself is
        // on-road.
        if (horizon.positions[0].isOnRoad) {
            likeliestPosition = horizon.positions[0]
            isOnRoad = true
        } else {
            // Index 0 is already known to be off-road here, so any match is a later candidate.
            val findOnRoadPosition = findOnRoadPosition(horizon)
            if (findOnRoadPosition != null) {
                likeliestPosition = findOnRoadPosition
                // The candidate lies on a road, but the likeliest position does not, so the result
                // is still reported as off-road.
                isOnRoad = false
                Logger.v(TAG) {
                    "The likeliest position is off-road. Found an on-road candidate position, returning " +
                        "this position, but flagged as off-road."
                }
            } else {
                // No position is on-road, so the likeliest one is kept as is.
                likeliestPosition = horizon.positions[0]
                isOnRoad = false
                Logger.v(TAG) {
                    "The likeliest position is off-road. No on-road candidate position, returning " +
                        "the likeliest position."
                }
            }
        }

        // The GeoLocation timestamp is converted from milliseconds, e.g. 1,500 ms becomes
        // 1,500,000,000 ns. Negative accuracy or speed becomes null there.
        return HorizonPosition(
            pathId = likeliestPosition.pathId,
            offset = likeliestPosition.offset,
            isOnRoad = isOnRoad,
            location = toGeoLocation(likeliestPosition, matchedLocationSpeed),
        )
    }

    /**
     * Converts milliseconds to nanoseconds.
     *
     * @param milliseconds The milliseconds that need to be converted to nanoseconds.
     * @return Nanoseconds converted from milliseconds.
     */
    private fun convertMillisecondsToNanosecond(milliseconds: Long) =
        milliseconds * 1000000
}
