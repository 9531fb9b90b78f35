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
            val pathStubs: MainType = MainType(1)

            /**
             * @return PathGeometry attribute
             */
            val pathGeometry: MainType = MainType(2)

            /**
             * @return SpeedLimits attribute
             */
            val speedLimits: MainType = MainType(3)

            /**
             * @return GeneralRoadElements attribute
             */
            val generalRoadElements: MainType = MainType(4)

            /**
             * @return MetaData attribute
             */
            val metaData: MainType = MainType(5)

            /**
             * @return PathSafetyLocation attribute
             */
            val pathSafetyLocation: MainType = MainType(6)

            /**
             * @return Street attribute
             */
            val street: MainType = MainType(8)

            /**
             * @return City attribute
             */
            val city: MainType = MainType(9)

            /**
             * @return Region attribute
             */
            val region: MainType = MainType(10)

            /**
             * @return PathArcs attribute
             */
            val pathArcs: MainType = MainType(11)

            /**
             * @return TrafficSign attribute
             */
            val trafficSign: MainType = MainType(12)

            /**
             * @return VehicleRestriction attribute
             */
            val vehicleRestriction: MainType = MainType(13)

            /**
             * @return DangerousGoodsRestriction attribute
             */
            val dangerousGoodsRestriction: MainType = MainType(14)

            /**
             * @return CustomData attribute
             */
            val customData: MainType = MainType(15)

            /**
             * @return TrafficData attribute
             */
            val trafficData: MainType = MainType(16)

            /**
             * @return RailwayCrossing attribute
             */
            val railwayCrossing: MainType = MainType(17)

            /**
             * @return TrafficLight attribute
             */
            val trafficLight: MainType = MainType(18)

            /**
             * @return AuthorityRegulatedArea attribute
             */
            val authorityRegulatedArea: MainType = MainType(19)

            /**
             * @return SpeedLimitsWithConstraints attribute
             */
            val speedLimitsWithConstraints: MainType = MainType(20)

            /**
             * @return TollBoth attribute
             */
            val tollBoth: MainType = MainType(21)
        }
    }

    companion object {
        /**
         * Sentinel used when no subtype is given.
         */
        const val DEFAULT_SUBTYPE_VALUE: Int = -1
    }
}
