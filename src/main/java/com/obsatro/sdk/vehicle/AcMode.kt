package com.obsatro.sdk.vehicle

/**
 * AC mode.
 */
@ExperimentalVehicleDataApi
@JvmInline
public value class AcMode private constructor(private val type: Int) {
    /**
     * Values start at 1. The private constructor lets only these three constants exist as
     * instances.
     */
    public companion object {
        /**
         * AC is turned off.
         */
        public val Off: AcMode = AcMode(1)

        /**
         * AC is set to a mode which automatically switches on or off.
         */
        public val AutoOn: AcMode = AcMode(2)

        /**
         * AC is turned on.
         */
        public val On: AcMode = AcMode(3)
    }
}
