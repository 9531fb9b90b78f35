package com.obsatro.sdk.vehicle.telemetry

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Energy
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.telemetry.Telemetry
import com.obsatro.sdk.vehicle.BatteryStatus
import com.obsatro.sdk.vehicle.CargoCapable
import com.obsatro.sdk.vehicle.ChargeLevel
import com.obsatro.sdk.vehicle.ElectricVehicleConsumption
import com.obsatro.sdk.vehicle.ElectricVehicleEfficiency
import com.obsatro.sdk.vehicle.Motorized
import com.obsatro.sdk.vehicle.Vehicle
import com.obsatro.sdk.vehicle.VehicleSignals
import com.obsatro.sdk.vehicle.WindshieldWipersState
import kotlin.time.Duration

/**
 * Provides methods for creating and posting vehicle telemetry events.
 * These methods serve as integration points that can be used by the host application
 * to post desired telemetry data to the platform.
 */
public class VehicleTelemetryClient {

    /**
     * Runs once per constructed client, so every new instance registers another archive before it
     * can post anything.
     */
    init {
        // Registers the archive used for vehicle FCD events.
        Telemetry.registerArchive(VehicleFcdArchive())
    }

    /**
     * Posts [VehicleSignalsEvent].
     *
     * @param timestamp The timestamp of the event.
     * @param vehicleSignals Information about current virtual vehicle signals.
     * @param hasTrailer Flag that indicates if vehicle has trailer connected
     * @param chargingPortConnected Flag indicating whether an EV charging port is connected
     */
    public fun postVehicleSignalsEvent(
        timestamp: Long,
        vehicleSignals: VehicleSignals,
        hasTrailer: Boolean,
        chargingPortConnected: Boolean?,
    ) {
        // runCatching catches any Throwable, from building the event or from Telemetry.post. A
        // failure is only logged as a warning and never reaches the caller. A null error message
        // is logged as "null".
        runCatching {
            // trailerAttached is always non-null here because hasTrailer is a non-null Boolean,
            // while evChargePortConnected passes a null through unchanged.
            Telemetry.post(
                event =
                    VehicleTelemetryEventProvider.provideVehicleSignalsEvent(
                        timestamp = timestamp,
                        driveMode = vehicleSignals.driveMode,
                        regenerativeBrakingMode = vehicleSignals.regenerativeBrakingMode,
                        currentOutsideTemperature = vehicleSignals.outsideTemperature,
                        acMode = vehicleSignals.acMode,
                        cabinZonesData = vehicleSignals.cabinZoneData,
                        numberOfOpenWindows = vehicleSignals.numberOfOpenWindows,
                        windshieldWipersState = vehicleSignals.windshieldWipersState,
                        tiresData = vehicleSignals.tiresData,
                        trailerAttached = hasTrailer,
                        numberOfSeatsOccupied = vehicleSignals.numberOfSeatsOccupied,
                        evChargePortConnected = chargingPortConnected,
                    ),
            )
        }
            .onFailure { error ->
                Logger.w(TAG) { "Failed to post vehicle signals event: ${error.message}" }
            }
    }

    /**
     * Posts [BatteryStatusEvent].
     *
     * @param timestamp The timestamp of the event.
     * @param batteryStatus The status of the battery.
     * @param consumption Energy consumption in kilowatt-hours (kWh) per 100 kilometers
     * @param auxiliaryEnergyConsumption The auxiliary energy consumption in kWh.
     * @param chargeLevel The current charge level of the battery.
     */
    public fun postBatteryStatusEvent(
        timestamp: Long,
        batteryStatus: BatteryStatus?,
        consumption: ElectricVehicleConsumption?,
        auxiliaryEnergyConsumption: Energy?,
        chargeLevel: ChargeLevel?,
    ) {
        // Each failure is caught and logged here, so a failed post never stops the caller from
        // sending other events.
        runCatching {
            // Every nullable argument is forwarded as is, so the event may carry any mix of null
            // fields.
            Telemetry.post(
                event =
                    VehicleTelemetryEventProvider.provideBatteryStatusEvent(
                        timestamp = timestamp,
                        batteryStatus = batteryStatus,
                        consumption = consumption,
                        auxiliaryEnergyConsumption = auxiliaryEnergyConsumption,
                        chargeLevel = chargeLevel,
                    ),
            )
        }
            .onFailure { error ->
                Logger.w(TAG) { "Failed to post battery status event: ${error.message}" }
            }
    }

    /**
     * Posts [OdometerEvent].
     *
     * @param timestamp The timestamp of the event.
     * @param totalDrivenDistance The total driven distance.
     */
    public fun postOdometerEvent(
        timestamp: Long,
        totalDrivenDistance: Distance,
    ) {
        // Errors are swallowed and logged, as in the other post methods.
        runCatching {
            Telemetry.post(
                event = VehicleTelemetryEventProvider.provideOdometerEvent(timestamp, totalDrivenDistance),
            )
        }
            .onFailure { error ->
                Logger.w(TAG) { "Failed to post odometer event: ${error.message}" }
            }
    }

    /**
     * Posts [PowerConsumptionEvent].
     *
     * @param timestamp The timestamp of the event.
     * @param electricVehicleConsumption A pair of power requirements of an electric vehicle:
     * nominal speed in meters per second and associated consumption in Wh/km.
     * @param electricVehicleEfficiency Efficiency of an energy recuperation process in a form of Recup = -(V1^2 - V2^2)/2 - dH*g
     * where:
     * 1. V1, V2 are velocities at ends of slope in m/s
     * 2. dH - altitude difference between ends of slope in meters
     * 3. g  - gravity acceleration in m/s^2
     */
    public fun postPowerConsumptionEvent(
        timestamp: Long,
        electricVehicleConsumption: ElectricVehicleConsumption?,
        electricVehicleEfficiency: ElectricVehicleEfficiency?,
    ) {
        // Errors are swallowed and logged, as in the other post methods.
        runCatching {
            // Consumption and efficiency are independent, so either may be null on its own.
            // velocityChange and altitudeChange come from the same efficiency object, so both are
            // null when it is null.
            Telemetry.post(
                event =
                    VehicleTelemetryEventProvider.providePowerConsumptionEvent(
                        timestamp = timestamp,
                        speedConsumption = electricVehicleConsumption?.speedConsumption,
                        velocityChangeEfficiency = electricVehicleEfficiency?.velocityChange,
                        altitudeChangeEfficiency = electricVehicleEfficiency?.altitudeChange,
                    ),
            )
        }
            .onFailure { error ->
                Logger.w(TAG) { "Failed to post vehicle profile event: ${error.message}" }
            }
    }

    /**
     * Posts [VehicleMotionEvent].
     *
     * @param timestamp The timestamp of the event.
     * @param deltaEncodedTimeSeries Sequence of vehicle motion snapshots
     */
    public fun postVehicleMotionEvent(
        timestamp: Long,
        deltaEncodedTimeSeries: List<DeltaEncodedTimeSeries>,
    ) {
        // Errors are swallowed and logged, as in the other post methods.
        runCatching {
            // The list is forwarded unchanged. An empty list is not filtered out before posting.
            Telemetry.post(
                event =
                    VehicleTelemetryEventProvider.provideVehicleMotionEvent(
                        timestamp,
                        deltaEncodedTimeSeries,
                    ),
            )
        }
            .onFailure { error ->
                Logger.w(TAG) { "Failed to post vehicle motion event: ${error.message}" }
            }
    }

    /**
     * Posts [WiperStateEvent].
     *
     * @param timestamp The timestamp of the event.
     * @param wipersState The current wipers state.
     * @param wipersPeriod The current wipers period.
     */
    public fun postWiperStateEvent(
        timestamp: Long,
        wipersState: WindshieldWipersState,
        wipersPeriod: Duration?,
    ) {
        // Errors are swallowed and logged, as in the other post methods.
        runCatching {
            // wipersState is a raw Int passed unchecked, separate from the WindshieldWipersState
            // used in the vehicle signals event.
            Telemetry.post(
                event = VehicleTelemetryEventProvider.provideWiperStateEvent(timestamp, wipersState, wipersPeriod),
            )
        }
            .onFailure { error ->
                Logger.w(TAG) { "Failed to post wiper state event: ${error.message}" }
            }
    }

    /**
     * Posts [VehicleProfileTelemetryEvent].
     *
     * @param timestamp Timestamp of communication with backend in milliseconds since EPOCH
     * @param vehicle Information about current virtual vehicle state
     */
    @Suppress("LongMethod")
    public fun postVehicleProfileEvent(
        timestamp: Long,
        vehicle: Motorized,
    ) {
        // Positional arguments, so their order must match the provider's parameter list. Bus type
        // is sent only for Vehicle.Bus, and hazmat classes and the ADR tunnel code only for
        // CargoCapable vehicles; other vehicles send null.
        runCatching {
            // The engine flags reflect only whether each engine object exists, so a vehicle with
            // both engines reports both as true.
            Telemetry.post(
                event =
                    VehicleTelemetryEventProvider.provideVehicleProfileTelemetryEvent(
                        timestamp,
                        vehicle.vehicleModel,
                        vehicle.modelId,
                        vehicle.dimensions,
                        (vehicle as Vehicle).type,
                        if (vehicle is Vehicle.Bus) vehicle.busType else null,
                        vehicle.hasTrailer,
                        vehicle.combustionEngine != null,
                        vehicle.electricEngine != null,
                        vehicle.isCommercial,
                        if (vehicle is CargoCapable) vehicle.hazmatClasses else null,
                        if (vehicle is CargoCapable) vehicle.adrTunnelRestrictionCode else null,
                        (vehicle as Vehicle).maxSpeed,
                        vehicle.electricEngine?.nominalMaximumCharge,
                        vehicle.electricEngine?.engineChargingType,
                        vehicle.combustionEngine?.fuelTypes,
                        vehicle.etcTransponderAvailability,
                    ),
            )
        }
            .onFailure { error ->
                Logger.w(TAG) { "Failed to post vehicle profile event: ${error.message}" }
            }
    }

    internal companion object {
        /**
         * The tag is the class reference, shared by every instance for all warnings logged here.
         */
        private val TAG = VehicleTelemetryClient::class
    }
}
