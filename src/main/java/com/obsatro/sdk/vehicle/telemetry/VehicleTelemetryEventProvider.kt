package com.obsatro.sdk.vehicle.telemetry

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Energy
import com.obsatro.quantity.Force
import com.obsatro.quantity.Speed
import com.obsatro.quantity.Temperature
import com.obsatro.sdk.vehicle.AcMode
import com.obsatro.sdk.vehicle.AdrTunnelRestrictionCode
import com.obsatro.sdk.vehicle.AltitudeChangeEfficiency
import com.obsatro.sdk.vehicle.BatteryStatus
import com.obsatro.sdk.vehicle.BusType
import com.obsatro.sdk.vehicle.CabinZoneData
import com.obsatro.sdk.vehicle.ChargeLevel
import com.obsatro.sdk.vehicle.DriveMode
import com.obsatro.sdk.vehicle.ElectricEngineChargingType
import com.obsatro.sdk.vehicle.ElectricVehicleConsumption
import com.obsatro.sdk.vehicle.EtcTransponderAvailabilityType
import com.obsatro.sdk.vehicle.ExperimentalVehicleDataApi
import com.obsatro.sdk.vehicle.FuelType
import com.obsatro.sdk.vehicle.HazmatClass
import com.obsatro.sdk.vehicle.RegenerativeBrakingMode
import com.obsatro.sdk.vehicle.TireData
import com.obsatro.sdk.vehicle.VehicleDimensions
import com.obsatro.sdk.vehicle.VehicleModel
import com.obsatro.sdk.vehicle.VehicleType
import com.obsatro.sdk.vehicle.VelocityChangeEfficiency
import com.obsatro.sdk.vehicle.WindshieldWipersState
import kotlin.time.Duration

/**
 * Vehicle Telemetry Event Provider.
 * Provides instances of specific Telemetry Events.
 */
@ExperimentalVehicleDataApi
public object VehicleTelemetryEventProvider {
    /**
     * Provide Vehicle Profile Telemetry Event.
     */
    @Suppress("LongParameterList")
    public fun provideVehicleProfileTelemetryEvent(
        timestamp: Long,
        model: VehicleModel?,
        modelId: String?,
        dimensions: VehicleDimensions?,
        type: VehicleType,
        busType: BusType? = null,
        hasTrailer: Boolean,
        hasCombustionEngine: Boolean,
        hasElectricEngine: Boolean,
        isCommercial: Boolean,
        hazmatClasses: Set<HazmatClass>? = null,
        adrTunnelRestrictionCode: AdrTunnelRestrictionCode? = null,
        maxSpeed: Speed?,
        nominalMaximumCharge: Energy?,
        engineChargingType: ElectricEngineChargingType?,
        fuelTypes: List<FuelType>?,
        etcTransponderAvailability: EtcTransponderAvailabilityType,
    ): VehicleProfileEvent = VehicleProfileEvent(
        timestamp = timestamp,
        model = model,
        modelId = modelId,
        dimensions = dimensions,
        type = type,
        busType = busType,
        hasTrailer = hasTrailer,
        hasCombustionEngine = hasCombustionEngine,
        hasElectricEngine = hasElectricEngine,
        isCommercial = isCommercial,
        hazmatClasses = hazmatClasses,
        adrTunnelRestrictionCode = adrTunnelRestrictionCode,
        maxSpeed = maxSpeed,
        nominalMaximumCharge = nominalMaximumCharge,
        engineChargingType = engineChargingType,
        fuelTypes = fuelTypes,
        etcTransponderAvailability = etcTransponderAvailability,
    )

    /**
     * Provide Battery Status Event.
     */
    public fun provideBatteryStatusEvent(
        timestamp: Long,
        batteryStatus: BatteryStatus?,
        consumption: ElectricVehicleConsumption?,
        auxiliaryEnergyConsumption: Energy?,
        chargeLevel: ChargeLevel?,
    ): BatteryStatusEvent = BatteryStatusEvent(
        timestamp = timestamp,
        batteryStatus = batteryStatus,
        consumption = consumption,
        auxiliaryEnergyConsumption = auxiliaryEnergyConsumption,
        chargeLevel = chargeLevel,
    )

    /**
     * Provide Odometer Event.
     * Event uses timestamp and the total driven distance.
     */
    public fun provideOdometerEvent(
        timestamp: Long,
        totalDrivenDistance: Distance,
    ): OdometerEvent = OdometerEvent(
        timestamp = timestamp,
        totalDrivenDistance = totalDrivenDistance,
    )

    /**
     * Provide Power Consumption Event.
     */
    public fun providePowerConsumptionEvent(
        timestamp: Long,
        speedConsumption: Map<Speed, Force>?,
        velocityChangeEfficiency: VelocityChangeEfficiency?,
        altitudeChangeEfficiency: AltitudeChangeEfficiency?,
    ): PowerConsumptionEvent = PowerConsumptionEvent(
        timestamp = timestamp,
        speedConsumption = speedConsumption,
        velocityChangeEfficiency = velocityChangeEfficiency,
        altitudeChangeEfficiency = altitudeChangeEfficiency,
    )

    /**
     * Provide Vehicle Motion Event.
     */
    public fun provideVehicleMotionEvent(
        timestamp: Long,
        deltaEncodedTimeSeries: List<DeltaEncodedTimeSeries>,
    ): VehicleMotionEvent = VehicleMotionEvent(
        timestamp = timestamp,
        deltaEncodedTimeSeries = deltaEncodedTimeSeries,
    )

    /**
     * Provides an event that captures vehicle signal data.
     *
     * @param timestamp The timestamp when the vehicle signals were captured.
     * @param driveMode The current drive mode of the vehicle.
     * @param regenerativeBrakingMode The regenerative braking mode of the vehicle.
     * @param currentOutsideTemperature The current outside temperature, if available.
     * @param acMode The current air conditioning mode of the vehicle.
     * @param cabinZonesData A list of data for each cabin zone.
     * @param numberOfOpenWindows The number of currently open windows, if available.
     * @param windshieldWipersState The current state of the windshield wipers, if available.
     * @param tiresData A list of data for each tire.
     * @param trailerAttached Whether a trailer is currently attached to the vehicle, if available.
     * @param numberOfSeatsOccupied The number of seats currently occupied, if available.
     * @param evChargePortConnected Whether the electric vehicle charge port is connected, if available.
     * @return A [VehicleSignalsEvent] containing the specified vehicle signal data.
     */
    public fun provideVehicleSignalsEvent(
        timestamp: Long,
        driveMode: DriveMode?,
        regenerativeBrakingMode: RegenerativeBrakingMode?,
        currentOutsideTemperature: Temperature?,
        acMode: AcMode?,
        cabinZonesData: List<CabinZoneData>?,
        numberOfOpenWindows: Int?,
        windshieldWipersState: WindshieldWipersState?,
        tiresData: List<TireData>?,
        trailerAttached: Boolean?,
        numberOfSeatsOccupied: Int?,
        evChargePortConnected: Boolean?,
    ): VehicleSignalsEvent = VehicleSignalsEvent(
        timestamp = timestamp,
        driveMode = driveMode,
        regenerativeBrakingMode = regenerativeBrakingMode,
        currentOutsideTemperature = currentOutsideTemperature,
        acMode = acMode,
        cabinZonesData = cabinZonesData,
        numberOfOpenWindows = numberOfOpenWindows,
        windshieldWipersState = windshieldWipersState,
        tiresData = tiresData,
        trailerAttached = trailerAttached,
        numberOfSeatsOccupied = numberOfSeatsOccupied,
        evChargePortConnected = evChargePortConnected,
    )

    /**
     * Provides a wiper state event with the specified timestamp, state, and period.
     *
     * @param timestamp The time at which the wiper state was captured.
     * @param wipersState The current state of the windshield wipers.
     * @param wipersPeriod The period of the windshield wipers, if available.
     * @return A [WiperStateEvent] containing the specified wiper state data.
     */
    public fun provideWiperStateEvent(
        timestamp: Long,
        wipersState: WindshieldWipersState,
        wipersPeriod: Duration?,
    ): WiperStateEvent = WiperStateEvent(
        timestamp = timestamp,
        windshieldWipersState = wipersState,
        windshieldWipersPeriod = wipersPeriod,
    )
}
