/*
 * Wraps an Int code in a value class with a private constructor, so the companion's four instances
 * are the only values that can be built, and toString maps each one to a fixed label.
 */
package com.obsatro.sdk.vehicle

/**
 * Lists the possible ways of payment.
 */
@ExperimentalChargingParkApi
@JvmInline
value class PaymentOptionMethod private constructor(private val value: Int) {

    companion object {
        /**
         * Unknown payment method.
         */
        val Unknown = PaymentOptionMethod(-1)

        /**
         * No payment required.
         */
        val NoPayment = PaymentOptionMethod(0)

        /**
         * Direct payment required.
         */
        val Direct = PaymentOptionMethod(1)

        /**
         * Prior subscription required.
         */
        val Subscription = PaymentOptionMethod(2)

        /**
         * These labels are read only by toString; NoPayment prints with an underscore, as
         * "No_Payment".
         */
        private const val UNKNOWN: String = "Unknown"
        private const val NO_PAYMENT: String = "No_Payment"
        private const val DIRECT: String = "Direct"
        private const val SUBSCRIPTION: String = "Subscription"

    }

    /**
     * when compares by the wrapped Int; any other code falls to else, which recurses once into the
     * Unknown branch and returns "Unknown".
     */
    override fun toString(): String = when (this) {
        Unknown -> UNKNOWN
        NoPayment -> NO_PAYMENT
        Direct -> DIRECT
        Subscription -> SUBSCRIPTION
        else -> Unknown.toString()
    }
}
