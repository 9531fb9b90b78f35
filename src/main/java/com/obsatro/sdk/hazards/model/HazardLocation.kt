package com.obsatro.sdk.hazards.model

import com.obsatro.quantity.Angle
import com.obsatro.sdk.location.GeoBounds
import com.obsatro.sdk.location.GeoPoint

/**
 * The location of a hazard.
 */
public sealed class HazardLocation {
    /**
     * A hazard at a single point.
     *
     * @property coordinate The position of the hazard.
     * @property course The heading of the traffic the hazard applies to, if known.
     */
    public data class Spot(
        public val coordinate: GeoPoint,
        public val course: Angle? = null,
    ) : HazardLocation()

    /**
     * A hazard along a stretch of road.
     *
     * @property coordinates The points of the stretch, in driving order.
     */
    public data class Linear(public val coordinates: List<GeoPoint>) : HazardLocation()

    /**
     * A hazard covering an area.
     *
     * @property area The bounds of the area.
     */
    public data class Area(public val area: GeoBounds) : HazardLocation()
}
