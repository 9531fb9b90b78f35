package com.obsatro.sdk.routing.route

/**
 * Tollgate payment types
 */
@JvmInline
value class TollgatePaymentType private constructor(private val type: Int) {

    /**
     * The constructor is private, so only the companion values below can be built in Kotlin. Any
     * other code prints "Invalid".
     */
    override fun toString(): String = when (type) {
        CashCoinsAndBills.type -> "CashCoinsAndBills"
        CashBillsOnly.type -> "CashBillsOnly"
        CashCoinsOnly.type -> "CashCoinsOnly"
        CashExactChange.type -> "CashExactChange"
        CreditCard.type -> "CreditCard"
        DebitCard.type -> "DebitCard"
        TravelCard.type -> "TravelCard"
        // Prints "ETC", which differs from the property name Etc.
        Etc.type -> "ETC"
        EtcTransponder.type -> "EtcTransponder"
        EtcVideoCamera.type -> "EtcVideoCamera"
        Subscription.type -> "Subscription"
        else -> "Invalid"
    }

    /**
     * Each value is only its Int code, 0 to 10, and equality compares that code. Changing a number
     * changes which name toString returns and breaks equality with values built from the old code.
     */
    companion object {
        /**
         * Tollgate accepting cash, coins and bills
         */
        val CashCoinsAndBills = TollgatePaymentType(0)

        /**
         * Tollgate accepting only cash and bills
         */
        val CashBillsOnly = TollgatePaymentType(1)

        /**
         * Tollgate accepting only cash and coins
         */
        val CashCoinsOnly = TollgatePaymentType(2)

        /**
         * Tollgate accepting only cash with exact change
         */
        val CashExactChange = TollgatePaymentType(3)

        /**
         * Credit card acceptance
         */
        val CreditCard = TollgatePaymentType(4)

        /**
         * Debit card acceptance
         */
        val DebitCard = TollgatePaymentType(5)

        /**
         * Travel card acceptance
         */
        val TravelCard = TollgatePaymentType(6)

        /**
         * Electronic Toll Collection (ETC) — manually
         */
        val Etc = TollgatePaymentType(7)

        /**
         * Electronic Toll Collection (ETC) with a transponder
         */
        val EtcTransponder = TollgatePaymentType(8)

        /**
         * Electronic Toll Collection (ETC) without a transponder
         */
        val EtcVideoCamera = TollgatePaymentType(9)

        /**
         * Subscription available
         */
        val Subscription = TollgatePaymentType(10)
    }
}
