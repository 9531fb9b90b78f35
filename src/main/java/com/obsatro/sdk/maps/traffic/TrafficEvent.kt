package com.obsatro.sdk.maps.traffic

/**
 * A traffic event holds the traffic information and the data which can be used to draw the event.
 *
 * This model, including all the supplementary classes, is used by the
 * `TrafficTileGenerator` to generate tiles with the traffic icons.
 */
public data class TrafficEvent(
    /**
     * Unique traffic event identifier.
     */
    var id: String = "",
    /**
     * Category of the traffic event.
     */
    var category: Category = Category.UNKNOWN,
    /**
     * Delay of the traffic event in seconds.
     */
    var delayInSeconds: Int = 0,
    /**
     * Geometrical representation of traffic event's location in the form of a list of Coordinate objects.
     */
    var path: List<Coordinate> = ArrayList<Coordinate>(),
    /**
     * The effect code of the traffic event.
     */
    var effectCode: EffectCode = EffectCode.TRAFFIC_UNKNOWN,
    /**
     * Indicator if the road on which the event occurred is one-way only.
     */
    var isOneWay: Boolean = false,
    /**
     * Driving side of the road the event belongs to.
     */
    var drivingSide: DrivingSide = DrivingSide.RIGHT,
    /**
     * Type of the road that the event belongs.
     */
    var roadType: RoadType = RoadType.UNKNOWN,
    /**
     * Class of the road that the event belongs.
     */
    var roadClass: RoadClass = RoadClass.UNKNOWN,
    /**
     * Subclass of the road that the event belongs.
     */
    var roadSubclass: RoadSubclass = RoadSubclass.UNKNOWN,
    /**
     * End date and time of the traffic event in seconds. Must not be negative.
     */
    var endDateTimestampInSeconds: Int = 0,
    /**
     * Community attributes of the traffic event.
     */
    var communityAttributes: CommunityAttributes = CommunityAttributes(),
    /**
     * Start date and time of the traffic event in seconds.
     */
    var startDateTimestampInSeconds: Int = 0,
    /**
     * String indication the OpenLR code of the traffic event.
     */
    var openlr: String = String(),
    /**
     * The average speed on road segments affected by the event (km/h).
     */
    var averageSpeedInKmph: Double = 0.0
) {
    /**
     * This check runs only when an instance is constructed, which includes copy(). Because the
     * properties are var, assigning a negative endDateTimestampInSeconds later is not rejected.
     * startDateTimestampInSeconds is never checked, and neither is its order relative to the end.
     * The default of 0 passes.
     */
    init {
        // A negative value throws IllegalArgumentException with this message, so no event is
        // created.
        require(endDateTimestampInSeconds >= 0) { "endDateTimestampInSeconds cannot be less than 0." }
    }
}
