package com.obsatro.sdk.location

import com.obsatro.sdk.location.attitude.Attitude
import com.obsatro.sdk.location.perception.Perception
import com.obsatro.sdk.location.position.Position
import com.obsatro.sdk.location.time.Time
import com.obsatro.sdk.location.velocity.Velocity

/**
 * An extended location fix: position, velocity and attitude with their errors, the time of the fix,
 * the provider that produced it, and optional perception and odometry data.
 *
 * @property position position with horizontal error and altitude.
 * @property velocity velocity of the vehicle, or `null` if unknown.
 * @property time time of the fix.
 * @property attitude course, yaw, pitch and roll, or `null` if unknown.
 * @property provider source of the fix.
 * @property perception lanes, road signs and objects seen by the vehicle, or `null`.
 * @property distanceTravelled distance travelled since the previous fix, or `null`.
 * @property drivingDirection whether the vehicle drives forward or in reverse, or `null` if unknown.
 * @property turnLightIndicator state of the turn lights, or `null` if unknown.
 */
@AlphaExtendedLocationApi
class Location(
    val position: Position,
    val velocity: Velocity? = null,
    val time: Time,
    val attitude: Attitude? = null,
    val provider: Provider = Provider.Gnss,
    val perception: Perception? = null,
    val distanceTravelled: DistanceTravelled? = null,
    val drivingDirection: DrivingDirection? = null,
    val turnLightIndicator: TurnLightIndicator? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Location) return false
        return position == other.position &&
            velocity == other.velocity &&
            time == other.time &&
            attitude == other.attitude &&
            provider == other.provider &&
            perception == other.perception &&
            distanceTravelled == other.distanceTravelled &&
            drivingDirection == other.drivingDirection &&
            turnLightIndicator == other.turnLightIndicator
    }

    override fun hashCode(): Int {
        var result = position.hashCode()
        result = 31 * result + (velocity?.hashCode() ?: 0)
        result = 31 * result + time.hashCode()
        result = 31 * result + (attitude?.hashCode() ?: 0)
        result = 31 * result + provider.hashCode()
        result = 31 * result + (perception?.hashCode() ?: 0)
        result = 31 * result + (distanceTravelled?.hashCode() ?: 0)
        result = 31 * result + (drivingDirection?.hashCode() ?: 0)
        result = 31 * result + (turnLightIndicator?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Location(position=$position, velocity=$velocity, time=$time, attitude=$attitude, " +
            "provider=$provider, perception=$perception, distanceTravelled=$distanceTravelled, " +
            "drivingDirection=$drivingDirection, turnLightIndicator=$turnLightIndicator)"
}

/**
 * Returns a copy of this location with the given fields replaced.
 */
@AlphaExtendedLocationApi
fun Location.copy(
    position: Position = this.position,
    velocity: Velocity? = this.velocity,
    time: Time = this.time,
    attitude: Attitude? = this.attitude,
    provider: Provider = this.provider,
    perception: Perception? = this.perception,
    distanceTravelled: DistanceTravelled? = this.distanceTravelled,
    drivingDirection: DrivingDirection? = this.drivingDirection,
    turnLightIndicator: TurnLightIndicator? = this.turnLightIndicator,
): Location = Location(
    position = position,
    velocity = velocity,
    time = time,
    attitude = attitude,
    provider = provider,
    perception = perception,
    distanceTravelled = distanceTravelled,
    drivingDirection = drivingDirection,
    turnLightIndicator = turnLightIndicator,
)

/**
 * The [GeoLocation] part of this location: position, accuracy, course, speed, altitude and time.
 */
@AlphaExtendedLocationApi
val Location.geoLocation: GeoLocation
    get() = GeoLocation(
        position = position.point,
        accuracy = position.horizontalError,
        course = attitude?.course?.value,
        speed = velocity?.speed?.value,
        altitude = position.altitude?.value,
        time = time.utcMilliseconds,
        elapsedRealtimeNanos = time.monotonicNanoseconds,
        provider = when (provider) {
            Provider.Network -> PROVIDER_NETWORK
            Provider.GnssIns -> PROVIDER_GNSS_INS
            else -> PROVIDER_GPS
        },
    )

/**
 * Status flags of this location for the map matcher: bit 0 is set while the left turn light is on,
 * bit 1 while the right one is on (both for hazard lights). Without turn light data it is 0.
 */
@AlphaExtendedLocationApi
val Location.locationStatus: Int
    get() = when (turnLightIndicator) {
        TurnLightIndicator.LEFT_ON -> STATUS_LEFT_TURN_LIGHT
        TurnLightIndicator.RIGHT_ON -> STATUS_RIGHT_TURN_LIGHT
        TurnLightIndicator.HAZARD_ON -> STATUS_LEFT_TURN_LIGHT or STATUS_RIGHT_TURN_LIGHT
        else -> 0
    }

private const val STATUS_LEFT_TURN_LIGHT = 1
private const val STATUS_RIGHT_TURN_LIGHT = 2
