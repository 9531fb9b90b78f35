package com.obsatro.sdk.vehicle

import com.obsatro.quantity.ElectricCurrent
import com.obsatro.quantity.Power
import com.obsatro.quantity.Voltage

/**
 * Opt-in is needed because the class stores and exposes the experimental plug and charge value.
 */
@OptIn(ExperimentalChargingParkApi::class)
class ConnectorDetails(
    /**
     * Type of the connector
     */
    val connectorType: ConnectorType,
    /**
     * Maximum power the charging point can deliver
     */
    val ratedPower: Power? = null,
    /**
     * The minimum current the charging point can handle
     */
    val current: ElectricCurrent? = null,
    /**
     * Type of current the charging point can handle
     */
    val currentType: CurrentType? = null,
    /**
     * Voltage of the charging point
     */
    val voltage: Voltage? = null,
) {

    /**
     * Instances built with the primary constructor keep this default.
     */
    private var _plugAndChargeSupport: PlugAndChargeSupport = PlugAndChargeSupport.Unknown

    @ExperimentalChargingParkApi
    val plugAndChargeSupport: PlugAndChargeSupport
        get() = _plugAndChargeSupport

    /**
     * Creates a new instance of [ConnectorDetails].
     *
     * @param connectorType [ConnectorType] of the connector.
     * @param ratedPower [Power] of the connector.
     * @param current [ElectricCurrent] of the connector.
     * @param voltage [Voltage] of the connector.
     * @param currentType [CurrentType] of the current.
     * @param plugAndChargeSupport [PlugAndChargeSupport] of the connector.
     */
    @ExperimentalChargingParkApi
    constructor(
        connectorType: ConnectorType,
        ratedPower: Power?,
        current: ElectricCurrent?,
        voltage: Voltage?,
        currentType: CurrentType?,
        plugAndChargeSupport: PlugAndChargeSupport
    ) : this(
        connectorType = connectorType,
        ratedPower = ratedPower,
        current = current,
        currentType = currentType,
        voltage = voltage
    ) {
        // Assigned after the primary constructor has run, overriding the default.
        _plugAndChargeSupport = plugAndChargeSupport
    }

    /**
     * plugAndChargeSupport is not compared, so instances differing only there are equal. The exact
     * class check means a subclass is never equal to this class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != javaClass) {
            return false
        }

        other as ConnectorDetails
        if (connectorType != other.connectorType) {
            return false
        }
        if (ratedPower != other.ratedPower) {
            return false
        }
        if (current != other.current) {
            return false
        }
        if (currentType != other.currentType) {
            return false
        }
        if (voltage != other.voltage) {
            return false
        }
        return true
    }

    /**
     * Uses the same fields as equals, so equal instances hash alike. Null fields contribute 0.
     */
    override fun hashCode(): Int {
        var result = connectorType.hashCode()
        result = 31 * result + (ratedPower?.hashCode() ?: 0)
        result = 31 * result + (current?.hashCode() ?: 0)
        result = 31 * result + (currentType?.hashCode() ?: 0)
        result = 31 * result + (voltage?.hashCode() ?: 0)
        return result
    }

    /**
     * plugAndChargeSupport is omitted, matching equals and hashCode.
     */
    override fun toString(): String {
        return "ConnectorDetails(connectorType=$connectorType, ratedPower=$ratedPower, current=$current, currentType=$currentType, voltage=$voltage)"
    }
}
