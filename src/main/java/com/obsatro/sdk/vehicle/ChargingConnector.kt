package com.obsatro.sdk.vehicle

import com.obsatro.quantity.ElectricCurrent
import com.obsatro.quantity.Power
import com.obsatro.quantity.Ratio
import com.obsatro.quantity.Voltage

/**
 * Represents a charging connector in a vehicle.
 * @property currentType The current type (AC or DC) for the charging connector.
 * @property plugTypes The plug types the connector supports. Together they are meant to cover most plugging station that the connector is compatible with.
 * In practice, only one plug type is used in normal use.
 * @property efficiency The efficiency of the connection between the vehicle and the charging station on the charger.
 * This is used to calculate the energy taken from the charger.
 * @property baseLoad The base power load of the connector.
 * There's always a constant power draw from the connector while charging, also when idling. This parameter ensures constant power draw is accounted for while charging.
 * @property maxPower The maximum power of the connector.
 * @property maxVoltage The maximum voltage of the connector.
 * @property maxCurrent The maximum current of the connector.
 * @property voltageRange The voltage range of the connector.
 * @throws IllegalArgumentException If no connector types for charging stations are provided.
 */
public data class ChargingConnector(
    val currentType: CurrentType,
    val plugTypes: List<ConnectorType>,
    val efficiency: Ratio = Ratio.unitRange(1),
    val baseLoad: Power = Power.ZERO,
    val maxPower: Power = Power.ZERO,
    val maxVoltage: Voltage = Voltage.ZERO,
    val maxCurrent: ElectricCurrent = ElectricCurrent.ZERO,
    val voltageRange: VoltageRange? = null,
) {
    /**
     * Only the plug list is checked. Zero power, voltage and current defaults, and a null voltage
     * range, are all accepted.
     */
    init {
        // An empty list throws IllegalArgumentException.
        require(plugTypes.isNotEmpty()) { "Plug types must not be empty" }
    }
}
