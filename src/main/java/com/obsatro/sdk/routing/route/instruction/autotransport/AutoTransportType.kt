/*
 * Wraps an Int code in an inline value class whose private constructor leaves the companion's two
 * instances, codes 0 and 1, as the only values.
 */
package com.obsatro.sdk.routing.route.instruction.autotransport

@JvmInline
value class AutoTransportType private constructor(private val type: Int) {
    companion object {
        /**
         * Ship or hovercraft.
         */
        val ShipOrHovercraft = AutoTransportType(0)

        /**
         * Car train.
         */
        val CarTrain = AutoTransportType(1)
    }

    /**
     * Matches against the companion codes; any other code prints as Invalid.
     */
    override fun toString(): String = when (type) {
        ShipOrHovercraft.type -> "ShipOrHovercraft"
        CarTrain.type -> "CarTrain"
        else -> "Invalid"
    }
}
