package com.obsatro.sdk.navigation.horizon.elements.trafficsign

/**
 * Traffic sign category with possible type constants.
 */
@JvmInline
public value class TrafficSignCategory private constructor(private val value: Int) {
    /**
     * The private constructor means these constants are the only instances that can exist, each
     * wrapping a distinct Int from 0 to 45 with no gaps. As a value class, equality and hashing
     * compare only the wrapped Int, so two constants that shared a number would compare equal and
     * be treated as the same category. Changing an existing number also changes the identity of
     * that category for any code that compares or stores these values. A new category therefore
     * needs an unused number; the next free one is 46. The compiler cannot prove a `when` over
     * these constants exhaustive, because they are plain properties rather than enum entries, so
     * such a `when` needs an `else` branch. The generated `toString` shows only the wrapped number
     * (for example, CurveLeft prints with value 3), not the constant's name.
     */
    companion object {
        /**
         * Used for specifying a [GeneralHazard] attribute of a traffic sign category.
         */
        val GeneralHazard = TrafficSignCategory(0)

        /**
         * Used for specifying an [Animals] attribute of a traffic sign category.
         */
        val Animals = TrafficSignCategory(1)

        /**
         * Used for specifying a [CurveRight] attribute of a traffic sign category.
         */
        val CurveRight = TrafficSignCategory(2)

        /**
         * Used for specifying a [CurveLeft] attribute of a traffic sign category.
         */
        val CurveLeft = TrafficSignCategory(3)

        /**
         * Used for specifying a [CurveRightThenLeft] attribute of a traffic sign category.
         */
        val CurveRightThenLeft = TrafficSignCategory(4)

        /**
         * Used for specifying a [CurveLeftThenRight] attribute of a traffic sign category.
         */
        val CurveLeftThenRight = TrafficSignCategory(5)

        /**
         * Used for specifying a [CurvyRoad] attribute of a traffic sign category.
         */
        val CurvyRoad = TrafficSignCategory(6)

        /**
         * Used for specifying a [Tunnel] attribute of a traffic sign category.
         */
        val Tunnel = TrafficSignCategory(7)

        /**
         * Used for specifying a [LightSignals] attribute of a traffic sign category.
         */
        val LightSignals = TrafficSignCategory(8)

        /**
         * Used for specifying a [Yield] attribute of a traffic sign category.
         */
        val Yield = TrafficSignCategory(9)

        /**
         * Used for specifying a [Stop] attribute of a traffic sign category.
         */
        val Stop = TrafficSignCategory(10)

        /**
         * Used for specifying a [PriorityRoad] attribute of a traffic sign category.
         */
        val PriorityRoad = TrafficSignCategory(11)

        /**
         * Used for specifying a [CrossingWithPriorityFromTheRight] attribute of a traffic sign category.
         */
        val CrossingWithPriorityFromTheRight = TrafficSignCategory(12)

        /**
         * Used for specifying a [CarriagewayNarrows] attribute of a traffic sign category.
         */
        val CarriagewayNarrows = TrafficSignCategory(13)

        /**
         * Used for specifying a [CarriagewayNarrowsRight] attribute of a traffic sign category.
         */
        val CarriagewayNarrowsRight = TrafficSignCategory(14)

        /**
         * Used for specifying a [CarriagewayNarrowsLeft] attribute of a traffic sign category.
         */
        val CarriagewayNarrowsLeft = TrafficSignCategory(15)

        /**
         * Used for specifying a [LaneMergeFromRight] attribute of a traffic sign category.
         */
        val LaneMergeFromRight = TrafficSignCategory(16)

        /**
         * Used for specifying a [LaneMergeFromLeft] attribute of a traffic sign category.
         */
        val LaneMergeFromLeft = TrafficSignCategory(17)

        /**
         * Used for specifying a [LaneMergeCenter] attribute of a traffic sign category.
         */
        val LaneMergeCenter = TrafficSignCategory(18)

        /**
         * Used for specifying a [NoOvertaking] attribute of a traffic sign category.
         */
        val NoOvertaking = TrafficSignCategory(19)

        /**
         * Used for specifying a [ProtectedPassing] attribute of a traffic sign category.
         */
        val ProtectedPassing = TrafficSignCategory(20)

        /**
         * Used for specifying a [PedestrianCrossing] attribute of a traffic sign category.
         */
        val PedestrianCrossing = TrafficSignCategory(21)

        /**
         * Used for specifying a [Children] attribute of a traffic sign category.
         */
        val Children = TrafficSignCategory(22)

        /**
         * Used for specifying a [Cyclists] attribute of a traffic sign category.
         */
        val Cyclists = TrafficSignCategory(23)

        /**
         * Used for specifying a [RailroadCrossingWithGates] attribute of a traffic sign category.
         */
        val RailroadCrossingWithGates = TrafficSignCategory(24)

        /**
         * Used for specifying a [RailroadCrossingWithoutGates] attribute of a traffic sign category.
         */
        val RailroadCrossingWithoutGates = TrafficSignCategory(25)

        /**
         * Used for specifying a [TramwayCrossing] attribute of a traffic sign category.
         */
        val TramwayCrossing = TrafficSignCategory(26)

        /**
         * Used for specifying a [FallingRocks] attribute of a traffic sign category.
         */
        val FallingRocks = TrafficSignCategory(27)

        /**
         * Used for specifying a [SlipperyRoad] attribute of a traffic sign category.
         */
        val SlipperyRoad = TrafficSignCategory(28)

        /**
         * Used for specifying a [Slope] attribute of a traffic sign category.
         */
        val Slope = TrafficSignCategory(29)

        /**
         * Used for specifying a [Downgrade] attribute of a traffic sign category.
         */
        val Downgrade = TrafficSignCategory(30)

        /**
         * Used for specifying a [IcyRoad] attribute of a traffic sign category.
         */
        val IcyRoad = TrafficSignCategory(31)

        /**
         * Used for specifying [Wind] attribute of a traffic sign category.
         */
        val Wind = TrafficSignCategory(32)

        /**
         * Used for specifying [TrafficCongestion] attribute of a traffic sign category.
         */
        val TrafficCongestion = TrafficSignCategory(33)

        /**
         * Used for specifying [HighAccidentArea] attribute of a traffic sign category.
         */
        val HighAccidentArea = TrafficSignCategory(34)

        /**
         * Used for specifying [EndOfAllRestrictions] attribute of a traffic sign category.
         */
        val EndOfAllRestrictions = TrafficSignCategory(35)

        /**
         * Used for specifying [VariableSignLightElements] attribute of a traffic sign category.
         */
        val VariableSignLightElements = TrafficSignCategory(36)

        /**
         * Used for specifying [HavePriorityAtNarrowRoad] attribute of a traffic sign category.
         */
        val HavePriorityAtNarrowRoad = TrafficSignCategory(37)

        /**
         * Used for specifying [GivePriorityAtNarrowRoad] attribute of a traffic sign category.
         */
        val GivePriorityAtNarrowRoad = TrafficSignCategory(38)

        /**
         * Used for specifying [SpeedLimit] attribute of a traffic sign category.
         */
        val SpeedLimit = TrafficSignCategory(39)

        /**
         * Used for specifying [SpeedLimitEnd] attribute of a traffic sign category.
         */
        val SpeedLimitEnd = TrafficSignCategory(40)

        /**
         * Used for specifying [SwingBridge] attribute of a traffic sign category.
         */
        val SwingBridge = TrafficSignCategory(41)

        /**
         * Used for specifying [RailroadCrossing] attribute of a traffic sign category.
         */
        val RailroadCrossing = TrafficSignCategory(42)

        /**
         * Used for specifying [CityEntry] attribute of a traffic sign category.
         */
        val CityEntry = TrafficSignCategory(43)

        /**
         * Used for specifying [CityExit] attribute of a traffic sign category.
         */
        val CityExit = TrafficSignCategory(44)

        /**
         * Used for specifying [NoOvertakingEnd] attribute of a traffic sign category.
         */
        val NoOvertakingEnd = TrafficSignCategory(45)
    }
}
