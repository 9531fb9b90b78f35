/*
 * Names road surface kinds for telemetry by wrapped Int codes 0 to 8; two instances are equal
 * exactly when their codes match.
 */
package com.obsatro.sdk.navigation.mapmatching.common.telemetry

/**
 * The condition of the road, as reported to telemetry.
 */
@JvmInline
internal value class RoadConditionInfo(private val value: Int) {
    /**
     * Each constant has its own fixed code; renumbering one changes the value reported.
     */
    companion object {
        val Sandy = RoadConditionInfo(0)
        val Gravel = RoadConditionInfo(1)
        val Cobblestone = RoadConditionInfo(2)
        val Concrete = RoadConditionInfo(3)
        val Asphalt = RoadConditionInfo(4)
        val Paved = RoadConditionInfo(5)
        val Unpaved = RoadConditionInfo(6)
        val Poor = RoadConditionInfo(7)
        val Other = RoadConditionInfo(8)
    }
}
