package com.obsatro.sdk.vehicle.telemetry

import com.obsatro.quantity.Temperature
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event
import com.obsatro.sdk.vehicle.AcMode
import com.obsatro.sdk.vehicle.CabinZoneData
import com.obsatro.sdk.vehicle.DriveMode
import com.obsatro.sdk.vehicle.RegenerativeBrakingMode
import com.obsatro.sdk.vehicle.TireData
import com.obsatro.sdk.vehicle.WindshieldWipersState

/**
 * Information about vehicle signals.
 *
 * @property timestamp The time of the event.
 * @property driveMode The drive mode currently applied.
 * @property regenerativeBrakingMode The type of the regenerative braking mode which is currently applied.
 * @property currentOutsideTemperature The temperature of the external enclosure of the vehicle
 * as measured by vehicle sensors.
 * @property acMode The current mode applied to the vehicle air conditioning at the time of the measurement.
 * @property cabinZonesData The data of zones of the vehicle cabin.
 * @property numberOfOpenWindows The number of open windows in the vehicle.
 * @property windshieldWipersState The state of the windshield wipers.
 * @property tiresData The data for each tire of the vehicle.
 * @property trailerAttached Flag indicating whether a trailer is attached to the vehicle.
 * @property numberOfSeatsOccupied The number of occupied seats in the vehicle.
 * @property evChargePortConnected Flag indicating whether an EV charging port is connected
 */
public data class VehicleSignalsEvent internal constructor(
    val timestamp: Long,
    val driveMode: DriveMode?,
    val regenerativeBrakingMode: RegenerativeBrakingMode?,
    val currentOutsideTemperature: Temperature?,
    val acMode: AcMode?,
    val cabinZonesData: List<CabinZoneData>?,
    val numberOfOpenWindows: Int?,
    val windshieldWipersState: WindshieldWipersState?,
    val tiresData: List<TireData>?,
    val trailerAttached: Boolean?,
    val numberOfSeatsOccupied: Int?,
    val evChargePortConnected: Boolean?,
) : Event(Consent.Anonymized)
