package com.obsatro.sdk.routing.options.calculation

/**
 * How to handle performing lane changes at arrival destination.
 * If the side is CurbSide, routing will calculate maneuvers necessary to arrive at the destination
 * on the side of the road closest to the curb, entering the parking lot or the roadside.
 * When you set the arrival point to a parking lot or a POI, then a path to reach the side of the road closest to the curb is added.
 */
@JvmInline
value class ArrivalSidePreference private constructor(private val value: Int) {

    /**
     * The constructor is private, so these two are the only instances; equality compares the
     * wrapped Int.
     */
    companion object {

        /**
         * Lane changes to arrive on the curb side are not counted in the route description and on the route.
         */
        val AnySide: ArrivalSidePreference = ArrivalSidePreference(0)

        /**
         * Lane changes to arrive on the curb side are counted in the route description and on the route.
         */
        val CurbSide: ArrivalSidePreference = ArrivalSidePreference(1)
    }

    override fun toString(): String {
        // Names are matched by number against the constants, so AnySide and CurbSide must keep
        // distinct values.
        return when (value) {
            AnySide.value -> "AnySide"
            CurbSide.value -> "CurbSide"
            else -> "Invalid"
        }
    }
}
