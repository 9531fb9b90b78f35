package com.obsatro.sdk.routing.options.calculation

/**
 * The degree to which the route avoids hills.
 * This means, for example, that if Normal is specified, a longer but hillier route is unlikely to be generated over a
 * shorter, flatter one.
 */
@JvmInline
value class Hilliness private constructor(private val value: Int) {

    /**
     * Low, Normal and High hold 0, 1 and 2; the private constructor allows no other instances.
     */
    companion object {

        /**
         * Avoids cycling routes as hilly as possible.
         * Calculates the route without weighting the hilliness.
         */
        val Low: Hilliness = Hilliness(0)

        /**
         * Provides a balanced degree of hilliness.
         * The other route parameters are weighted more.
         */
        val Normal: Hilliness = Hilliness(1)

        /**
         * Maximizes the calculation of hilly routes.
         * The hilliness parameter is weighted more than the other parameters.
         */
        val High: Hilliness = Hilliness(2)
    }

    override fun toString(): String {
        // Each branch matches a constant's number, so the three values must stay distinct.
        return when (value) {
            Low.value -> "Low"
            Normal.value -> "Normal"
            High.value -> "High"
            else -> "Invalid"
        }
    }
}
