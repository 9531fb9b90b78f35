package com.obsatro.sdk.navigation.horizon

/**
 * Equality compares both mainType and subType, so AttributeType(SpeedLimits) equals
 * AttributeType(SpeedLimits, -1) but not AttributeType(SpeedLimits, 0).
 */
data class AttributeType(
    val mainType: MainType,
    val subType: Int = DEFAULT_SUBTYPE_VALUE,
) {
    /**
     * Stored as a plain Int on the JVM where possible, and boxed when nullable or used as a
     * generic argument. The constructor is public, so any Int can be wrapped, and MainType(3)
     * equals SpeedLimits because equality compares the wrapped code.
     */
    @JvmInline
    value class MainType(private val value: Int) {
        /**
         * The codes skip 7, so new entries must not assume a contiguous range.
         */
        companion object {
            /**
             * @return PathStubs attribute
             */
            val PathStubs: MainType = MainType(1)

            /**
             * @return PathGeometry attribute
             */
            val PathGeometry: MainType = MainType(2)

            /**
             * @return SpeedLimits attribute
             */
            val SpeedLimits: MainType = MainType(3)

            /**
             * @return GeneralRoadElements attribute
             */
            val GeneralRoadElements: MainType = MainType(4)

            /**
             * @return MetaData attribute
             */
            val MetaData: MainType = MainType(5)

            /**
             * @return PathSafetyLocation attribute
             */
            val PathSafetyLocation: MainType = MainType(6)

            /**
             * @return Street attribute
             */
            val Street: MainType = MainType(8)

            /**
             * @return City attribute
             */
            val City: MainType = MainType(9)

            /**
             * @return Region attribute
             */
            val Region: MainType = MainType(10)

            /**
             * @return PathArcs attribute
             */
            val PathArcs: MainType = MainType(11)

            /**
             * @return TrafficSign attribute
             */
            val TrafficSign: MainType = MainType(12)

            /**
             * @return VehicleRestriction attribute
             */
            val VehicleRestriction: MainType = MainType(13)

            /**
             * @return DangerousGoodsRestriction attribute
             */
            val DangerousGoodsRestriction: MainType = MainType(14)

            /**
             * @return CustomData attribute
             */
            val CustomData: MainType = MainType(15)

            /**
             * @return TrafficData attribute
             */
            val TrafficData: MainType = MainType(16)

            /**
             * @return RailwayCrossing attribute
             */
            val RailwayCrossing: MainType = MainType(17)

            /**
             * @return TrafficLight attribute
             */
            val TrafficLight: MainType = MainType(18)

            /**
             * @return AuthorityRegulatedArea attribute
             */
            val AuthorityRegulatedArea: MainType = MainType(19)

            /**
             * @return SpeedLimitsWithConstraints attribute
             */
            val SpeedLimitsWithConstraints: MainType = MainType(20)

            /**
             * @return TollBoth attribute
             */
            val TollBoth: MainType = MainType(21)
        }
    }

    companion object {
        /**
         * Sentinel used when no subtype is given.
         */
        const val DEFAULT_SUBTYPE_VALUE: Int = -1
    }
}
