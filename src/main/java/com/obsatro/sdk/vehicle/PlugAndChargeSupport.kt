package com.obsatro.sdk.vehicle

/**
 *  Describes if the connector supports authentication by vehicle or Plug&Charge
 *
 *  Possible values: unknown, not supported, supported.
 */
@ExperimentalChargingParkApi
@JvmInline
value class PlugAndChargeSupport private constructor(private val value: Int) {

    /**
     * Unknown is -1, Supported is 0 and Unsupported is 1. Only the private constructor can create
     * other codes.
     */
    companion object {
        /**
         * It could not be determined if this connector will support "plug and charge".
         * Authorization methods such as RFID or credit card swipe should be presumed to be available.
         */
        val Unknown = PlugAndChargeSupport(-1)

        /**
         * This connector requires authentication by vehicle or "Plug&Charge" and will not
         * initiate a charging session without an authorization request from the vehicle.
         */
        val Supported = PlugAndChargeSupport(0)

        /**
         * This connector does not support authentication by the vehicle,
         * so the user must authenticate by RFID, credit card or other methods per the Payment Option.
         */
        val Unsupported = PlugAndChargeSupport(1)

        private const val UNKNOWN: String = "Unknown"
        private const val SUPPORTED: String = "Supported"
        private const val UNSUPPORTED: String = "Unsupported"

    }

    /**
     * Unknown has no branch of its own. It and any unlisted code fall through to else and print
     * UNKNOWN.
     */
    override fun toString(): String = when (this) {
        Supported -> SUPPORTED
        Unsupported -> UNSUPPORTED
        else -> UNKNOWN
    }
}
