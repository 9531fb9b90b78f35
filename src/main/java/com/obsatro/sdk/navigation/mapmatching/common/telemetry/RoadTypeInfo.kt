/*
 * Names road types for telemetry by wrapped Int codes 0 to 13; equality compares only the code, so
 * an instance built from the same Int equals the named constant.
 */
package com.obsatro.sdk.navigation.mapmatching.common.telemetry

/**
 * The type of the road, as reported to telemetry.
 */
@JvmInline
internal value class RoadTypeInfo(private val value: Int) {
    /**
     * Each code appears once; renumbering a constant changes the value reported.
     */
    companion object {
        val Regular = RoadTypeInfo(0)
        val Ramp = RoadTypeInfo(1)
        val Roundabout = RoadTypeInfo(2)
        val Parallel = RoadTypeInfo(3)
        val Service = RoadTypeInfo(4)
        val Main = RoadTypeInfo(5)
        val Square = RoadTypeInfo(6)
        val ServiceAccess = RoadTypeInfo(7)
        val PedestrianZone = RoadTypeInfo(8)
        val Pedestrian = RoadTypeInfo(9)
        val RoundaboutInterior = RoadTypeInfo(10)
        val Slip = RoadTypeInfo(11)
        val SpecialTrafficFigure = RoadTypeInfo(12)
        val Boundary = RoadTypeInfo(13)
    }
}
