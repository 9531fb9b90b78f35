package com.obsatro.sdk.navigation.locationcontext

import com.obsatro.quantity.Speed
import com.obsatro.sdk.location.Address
import com.obsatro.sdk.location.road.RoadProperties
import com.obsatro.sdk.location.road.SpeedLimit
import java.util.Objects
import java.util.TimeZone

/**
 * status vehicle
 *
 * @property speed speed
 * @property speedLimit speed limit
 * @property road road properties
 * @property address address
 * @property timeZone time zone
 */
class LocationContext(
    val speed: Speed,
    val speedLimit: SpeedLimit? = null,
    val road: RoadProperties? = null,
    val address: Address? = null,
)  {

    /**
     * time zone
     */
    private var _timeZone: TimeZone? = null
    /**
     * Only the secondary constructor sets this. The primary constructor leaves it null.
     */
    val timeZone: TimeZone?
        get() = _timeZone

    constructor(
        speed: Speed,
        speedLimit: SpeedLimit? = null,
        road: RoadProperties? = null,
        address: Address? = null,
        timeZone: TimeZone? = null,
    ) : this(speed, speedLimit, road, address) {
        _timeZone = timeZone
    }

    // The time zone is not part of equality.
    override fun equals(other: Any?): Boolean =
        other is LocationContext &&
            speed == other.speed &&
            speedLimit == other.speedLimit &&
            road == other.road &&
            address == other.address

    /**
     * Like equals, this leaves out the time zone, so contexts that differ only in time zone hash
     * alike.
     */
    override fun hashCode(): Int = Objects.hash(speed, speedLimit, road, address)

    /**
     * The time zone is left out here as well.
     */
    override fun toString(): String =
        "LocationContext(speed=$speed, speedLimit=$speedLimit, road=$road, address=$address)"
}
