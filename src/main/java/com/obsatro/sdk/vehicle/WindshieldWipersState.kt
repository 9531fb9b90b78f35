package com.obsatro.sdk.vehicle

/**
 * State of the windshield wipers.
 */
@ExperimentalVehicleDataApi
@JvmInline
public value class WindshieldWipersState private constructor(private val type: Int) {
    /**
     * Codes start at 1, and only these three exist because the constructor is private. Printing
     * uses the default value-class toString, which shows the raw code.
     */
    public companion object {
        /**
         * Current state of the windshield wipers is off.
         */
        public val Off: WindshieldWipersState = WindshieldWipersState(1)

        /**
         * Current state of the windshield wipers is on.
         */
        public val On: WindshieldWipersState = WindshieldWipersState(2)

        /**
         * Current state of the windshield wipers is on service.
         */
        public val Service: WindshieldWipersState = WindshieldWipersState(3)
    }
}
