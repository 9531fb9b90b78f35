package com.obsatro.sdk.map.display.map

/**
 * Why the visible region of the map could not be worked out.
 */
public sealed class RegionCalculationFailure(message: String) : VisibleRegionFailure(message) {
    /**
     * The map engine reported an invalid region; its edges are given as found.
     */
    public class InternalFailure(
        public val north: Double,
        public val west: Double,
        public val south: Double,
        public val east: Double,
    ) : RegionCalculationFailure("Invalid region: north=$north, west=$west, south=$south, east=$east")
}
