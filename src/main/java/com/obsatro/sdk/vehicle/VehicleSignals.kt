package com.obsatro.sdk.vehicle

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Temperature
import kotlin.time.Duration

/**
 * Signals provided by the vehicle.
 *
 * @property totalDrivenDistance Total driven distance, or null if not available.
 * @property driveMode Drive mode, or null if not available.
 * @property regenerativeBrakingMode Regenerative braking mode, or null if not available.
 * @property outsideTemperature Outside temperature, or null if not available.
 * @property acMode AC mode, or null if not available.
 * @property cabinZoneData List of cabin zones and their data, or null if not available.
 * @property numberOfOpenWindows Number of open windows, or null if not available.
 * @property windshieldWipersState State of the windshield wipers, or null if not available.
 * @property windshieldWipersPeriod Period of the windshield wipers, or null if not available.
 * @property tiresData List of tires and their data, or null if not available.
 * @property numberOfSeatsOccupied Number of occupied seats, or null if not available.
 */
@ExperimentalVehicleDataApi
class VehicleSignals(
    val totalDrivenDistance: Distance? = null,
    val driveMode: DriveMode? = null,
    val regenerativeBrakingMode: RegenerativeBrakingMode? = null,
    val outsideTemperature: Temperature? = null,
    val acMode: AcMode? = null,
    val cabinZoneData: List<CabinZoneData>? = null,
    val numberOfOpenWindows: Int? = null,
    val windshieldWipersState: WindshieldWipersState? = null,
    val windshieldWipersPeriod: Duration? = null,
    val tiresData: List<TireData>? = null,
    val numberOfSeatsOccupied: Int? = null
) {

    /**
     * The class must match exactly. The two lists are compared element by element in order, with
     * TireData elements compared through TireData.equals. An empty list is not equal to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (javaClass != other?.javaClass) {
            return false
        }

        other as VehicleSignals

        if (totalDrivenDistance != other.totalDrivenDistance) {
            return false
        } else if (driveMode != other.driveMode) {
            return false
        } else if (regenerativeBrakingMode != other.regenerativeBrakingMode) {
            return false
        } else if (outsideTemperature != other.outsideTemperature) {
            return false
        } else if (acMode != other.acMode) {
            return false
        } else if (cabinZoneData != other.cabinZoneData) {
            return false
        } else if (numberOfOpenWindows != other.numberOfOpenWindows) {
            return false
        } else if (windshieldWipersState != other.windshieldWipersState) {
            return false
        } else if (windshieldWipersPeriod != other.windshieldWipersPeriod) {
            return false
        } else if (tiresData != other.tiresData) {
            return false
        } else if (numberOfSeatsOccupied != other.numberOfSeatsOccupied) {
            return false
        }

        return true
    }

    /**
     * The nullable Int counts add their value directly and treat null as 0. A null count and a
     * zero count therefore hash alike, while equals still tells them apart. For example,
     * numberOfOpenWindows = 0 and numberOfOpenWindows = null both add 0.
     */
    override fun hashCode(): Int {
        var result = totalDrivenDistance?.hashCode() ?: 0
        result = 31 * result + (driveMode?.hashCode() ?: 0)
        // Regenerative braking modes are compared by their wrapped code, so the hash follows that
        // code.
        result = 31 * result + (regenerativeBrakingMode?.hashCode() ?: 0)
        result = 31 * result + (outsideTemperature?.hashCode() ?: 0)
        result = 31 * result + (acMode?.hashCode() ?: 0)
        result = 31 * result + (cabinZoneData?.hashCode() ?: 0)
        result = 31 * result + (numberOfOpenWindows ?: 0)
        result = 31 * result + (windshieldWipersState?.hashCode() ?: 0)
        result = 31 * result + (windshieldWipersPeriod?.hashCode() ?: 0)
        result = 31 * result + (tiresData?.hashCode() ?: 0)
        result = 31 * result + (numberOfSeatsOccupied ?: 0)
        return result
    }
}
