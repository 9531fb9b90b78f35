package com.obsatro.sdk.routing.options.calculation

/**
 * Consumption adaptation types.
 */
@JvmInline
value class ConsumptionAdaptationType private constructor(val type: Int) {
    /**
     * type is public here, so callers can read the raw number.
     */
    companion object {

        /**
         * This option regulates whether known outside temperatures can be used to train and modify the EV model.
         */
        val OutsideTemperature: ConsumptionAdaptationType = ConsumptionAdaptationType(0)
    }

    /**
     * Prints the number rather than a name, e.g. type=0 for OutsideTemperature.
     */
    override fun toString(): String {
        return "ConsumptionAdaptationType(type=$type)"
    }
}
