package com.obsatro.sdk.vehicle.telemetry

import com.obsatro.quantity.Energy
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event
import com.obsatro.sdk.vehicle.BatteryStatus
import com.obsatro.sdk.vehicle.ChargeLevel
import com.obsatro.sdk.vehicle.ElectricVehicleConsumption

/**
 * Represents battery status and energy consumption.
 *
 * @property timestamp The timestamp when the battery status was obtained.
 * @property batteryStatus Battery status.
 * @property consumption Electric vehicle consumption.
 * @property auxiliaryEnergyConsumption Auxiliary energy consumption.
 * @property chargeLevel Charge level.
 */
public data class BatteryStatusEvent(
    val timestamp: Long,
    val batteryStatus: BatteryStatus?,
    val consumption: ElectricVehicleConsumption?,
    val auxiliaryEnergyConsumption: Energy?,
    val chargeLevel: ChargeLevel?,
) : Event(Consent.Anonymized)
