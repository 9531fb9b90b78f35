package com.obsatro.sdk.vehicle

import com.obsatro.quantity.Energy
import com.obsatro.quantity.Power
import java.util.UUID
import kotlin.time.Duration

/**
 * Charging information class in Guidance Observer.
 */
public class ChargingInformation(
    /**
     * Target charge.
     */
    public val targetCharge: Energy,
    /***
     * Charging time.
     */
    public val chargingTime: Duration,
    /***
     * The [UUID] to identify the ChargingPark as defined by the Chargeprice API documentation.
     * 
     * Note that support for the data this packet provides may not be available for specific vehicle.
     */
    public val chargingParkUuid: UUID,
    /**
     * The Connector details represent information about the charging station
     * to which the vehicle's connector is actually connected. It is important
     * to make a distinction between this information and the general information
     * that the vehicle has when searching for charging connectors in the SDK API
     * to to use for planning.
     */
    public val connectorDetails: ConnectorDetails,
    /**
     * The charging power used for charging.
     * 
     * Since [ChargingInformation] messages are sent at a limited rate, this information might be inaccurate.
     * This is also the case for the [targetCharge] and [chargingTime].
     */
    public val chargingPower: Power? = null,
) {
    /**
     * The check applies only when both powers are known; equal to rated power is allowed, and a
     * missing value skips it.
     */
    init {
        if (chargingPower != null &&
            connectorDetails.ratedPower != null &&
            chargingPower > connectorDetails.ratedPower
        ) {
            throw IllegalArgumentException("Charging power must be less than or equal to rated power.")
        }
    }

    /**
     * Charge point operator name.
     */
    @ExperimentalChargingParkApi
    public val chargePointOperatorName: String? get() = _chargePointOperatorName
    /**
     * Operator name and payment options are set only by the secondary constructor. The primary one
     * leaves null and an empty list.
     */
    private var _chargePointOperatorName: String? = null

    /**
     * Payment options provided by the charging parks operator.
     */
    @ExperimentalChargingParkApi
    public val chargingParkPaymentOptions: List<PaymentOption>
        get() = _chargingParkPaymentOptions
    private var _chargingParkPaymentOptions: List<PaymentOption> = listOf()

    /**
     * Constructs a [ChargingInformation] instance.
     *
     * @param targetCharge The target charge.
     * @param chargingTime The charging time.
     * @param chargingParkUuid The charging park UUID.
     * @param connectorDetails The details of the connector.
     * @param chargingPower The charging power used for charging.
     * @param chargePointOperatorName The charge point operator name.
     * @param chargingParkPaymentOptions The payment options provided by the charging parks operator.
     */
    @ExperimentalChargingParkApi
    public constructor(
        targetCharge: Energy,
        chargingTime: Duration,
        chargingParkUuid: UUID,
        connectorDetails: ConnectorDetails,
        chargingPower: Power?,
        chargePointOperatorName: String?,
        chargingParkPaymentOptions: List<PaymentOption>,
    ) : this(targetCharge, chargingTime, chargingParkUuid, connectorDetails, chargingPower) {
        // These assignments run after the primary init block, so the power check has already
        // passed.
        _chargePointOperatorName = chargePointOperatorName
        _chargingParkPaymentOptions = chargingParkPaymentOptions
    }

    /**
     * Operator name and payment options are left out of equals, hashCode and toString. Two
     * instances differing only there compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison, so an instance of a subclass is never equal to a base instance.
        if (other == null || this::class != other::class) return false
        other as ChargingInformation
        if (targetCharge != other.targetCharge) return false
        if (chargingTime != other.chargingTime) return false
        if (chargingParkUuid != other.chargingParkUuid) return false
        if (connectorDetails != other.connectorDetails) return false
        if (chargingPower != other.chargingPower) return false
        return true
    }

    /**
     * Uses the same five fields as equals; keep both lists in sync. A null charging power
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = targetCharge.hashCode()
        result = 31 * result + chargingTime.hashCode()
        result = 31 * result + chargingParkUuid.hashCode()
        result = 31 * result + connectorDetails.hashCode()
        result = 31 * result + (chargingPower?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChargingInformation(" +
            "targetCharge=$targetCharge, " +
            "chargingTime=$chargingTime, " +
            "chargingParkUuid=$chargingParkUuid, " +
            "connectorDetails=$connectorDetails, " +
            "chargingPower=$chargingPower" +
            ")"
    }
}
