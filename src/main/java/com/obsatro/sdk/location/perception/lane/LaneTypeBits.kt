package com.obsatro.sdk.location.perception.lane

/** Represents possible values for the lane type. */
public object LaneTypeBits {

    /** Indicates that the lane permits driving by a passenger vehicle. */
    public const val PASSENGER_VEHICLE: Int = 1 shl 6

    /** Indicates that the lane permits driving by a bus. */
    public const val BUS: Int = 1 shl 2

    /** Indicates that the lane is a bicycle lane. */
    public const val BICYCLE: Int = 1 shl 1

    /** Indicates that the lane is parking. */
    public const val PARKING: Int = 1 shl 5

    /** Indicates that the lane is restricted, e.g. in a work zone. */
    public const val RESTRICTED: Int = 1 shl 7

    /** Indicates that the lane permits driving by a vehicle supporting hi occupied vehicle. */
    public const val HIGHLY_OCCUPIED_VEHICLE: Int = 1 shl 4

    /** Indicates that the lane permits driving by an emergency vehicle. */
    public const val EMERGENCY: Int = 1 shl 3

    /** Bit that permits any lane type. */
    public const val ANY: Int = 1 shl 0

    /**
     * All lanes that are not a regular lane on the road
     * (e.g. service areas, toll booths, work zone lanes, detour lanes).
     */
    public const val NON_DRIVABLE: Int = 0
}
