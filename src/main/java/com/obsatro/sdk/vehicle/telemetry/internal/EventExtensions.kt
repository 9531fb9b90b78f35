/*
 * Converts SDK vehicle telemetry events into protobuf messages, each built through its generated
 * builder and serialized to a ByteString, then wraps them in FCDSequence.FCDContainer records
 * tagged with a codebook code. Event.toFcdContainer dispatches on the runtime event type to one
 * per-type toFcdContainer, which sets the code, optionally a level-10 Morton tile id computed from
 * a GeoPoint, and the serialized payload. Private helpers translate SDK enums and profile flags
 * into MetaCodes, EVCodes and WiperStatus values, falling back to UNKNOWN_* entries. Physical
 * quantities are converted to fixed units and scaled by 10, 100 or 1000 before going into integer
 * wrapper fields, and null optional inputs leave their fields unset.
 */
@file:OptIn(ExperimentalVehicleDataApi::class)

package com.obsatro.sdk.vehicle.telemetry.internal

import com.google.protobuf.ByteString
import com.google.protobuf.kotlin.toByteString
import com.obsatro.sdk.common.morton.MortonTile
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.telemetry.Event
import com.obsatro.sdk.telemetry.fcd.eventEnvelope
import com.obsatro.sdk.telemetry.fcd.toProtobufAdrTunnelRestrictionCode
import com.obsatro.sdk.telemetry.fcd.toProtobufBooleanValue
import com.obsatro.sdk.telemetry.fcd.toProtobufEtcTransponderAvailabilityType
import com.obsatro.sdk.telemetry.fcd.toProtobufFuelType
import com.obsatro.sdk.telemetry.fcd.toProtobufHazmatCode
import com.obsatro.sdk.telemetry.fcd.toProtobufInt32Value
import com.obsatro.sdk.telemetry.fcd.toProtobufInt64Value
import com.obsatro.sdk.telemetry.fcd.toProtobufStringValue
import com.obsatro.sdk.vehicle.AcMode
import com.obsatro.sdk.vehicle.BusType
import com.obsatro.sdk.vehicle.CabinZoneData
import com.obsatro.sdk.vehicle.ChargeLevelMeasurementType
import com.obsatro.sdk.vehicle.DriveMode
import com.obsatro.sdk.vehicle.ElectricEngineChargingType
import com.obsatro.sdk.vehicle.ExperimentalVehicleDataApi
import com.obsatro.sdk.vehicle.RegenerativeBrakingMode
import com.obsatro.sdk.vehicle.TireData
import com.obsatro.sdk.vehicle.VehicleType
import com.obsatro.sdk.vehicle.WindshieldWipersState
import com.obsatro.sdk.vehicle.telemetry.BatteryStatusEvent
import com.obsatro.sdk.vehicle.telemetry.OdometerEvent
import com.obsatro.sdk.vehicle.telemetry.PowerConsumptionEvent
import com.obsatro.sdk.vehicle.telemetry.VehicleMotionEvent
import com.obsatro.sdk.vehicle.telemetry.VehicleProfileEvent
import com.obsatro.sdk.vehicle.telemetry.VehicleSignalsEvent
import com.obsatro.sdk.vehicle.telemetry.WiperStateEvent
import com.obsatro.trace.fcd.event.codes.ev.EVCodes
import com.obsatro.trace.fcd.event.codes.meta.MetaCodes
import com.obsatro.trace.fcd.event.codes.vehicledevice.WiperStatus
import com.obsatro.trace.fcd.ingest.parsers.FCDSequence
import com.obsatro.trace.fcd.ingest.parsers.FCDSequence.FCDContainer
import com.obsatro.trace.fcd.ingest.sensoris.BatteryStatus
import com.obsatro.trace.fcd.ingest.sensoris.ConstantSpeedElectricConsumptionPoint
import com.obsatro.trace.fcd.ingest.sensoris.Odometer
import com.obsatro.trace.fcd.ingest.sensoris.PowerConsumptionProfile
import com.obsatro.trace.fcd.ingest.sensoris.TTWiperState
import com.obsatro.trace.fcd.ingest.sensoris.VehicleMotion
import com.obsatro.trace.fcd.ingest.sensoris.VehicleProfile
import com.obsatro.trace.fcd.ingest.sensoris.VehicleSignals
import com.obsatro.trace.fcd.ingest.types.DeltaEncodedTimeSeries
import kotlin.time.Duration
import org.sensoris.types.base.Int64ValueAndAccuracy
import org.sensoris.types.base.Int64ValueAndAccuracy.ValueAndAccuracy

/**
 * Held as a Double so that dividing it by a whole-millisecond Long in
 * periodInMillisecondsToRotationsPerMinute is a floating-point division, not an integer one.
 */
private const val ONE_MINUTE_IN_MILLISECONDS = 60_000.0

/**
 * Applied to speeds in meters per second and also to consumption values in PowerConsumptionEvent,
 * e.g. 13.89 m/s becomes 1389 before the integer conversion.
 */
private const val RESOLUTION_MULTIPLIER_FOR_SPEED = 100

/**
 * Every container builder passes this level to MortonTile.fromCoordinates, so all containers carry
 * tile ids at the same level.
 */
private const val MORTON_TILE_LEVEL = 10

/**
 * The branches are tested in order, so the hybrid checks must come before the single-engine ones,
 * because a vehicle with both engines would otherwise match the combustion branch. Both engines
 * with a charging type other than SelfCharging or PlugIn gives UNKNOWN_ENGINE_TYPE, as does having
 * neither engine.
 */
private fun VehicleProfileEvent.getEngineType(): MetaCodes.EngineType {
    return if (hasCombustionEngine && hasElectricEngine && engineChargingType == ElectricEngineChargingType.SelfCharging) {
        MetaCodes.EngineType.SELF_CHARGING_HYBRID
    } else if (hasCombustionEngine && hasElectricEngine && engineChargingType == ElectricEngineChargingType.PlugIn) {
        MetaCodes.EngineType.PLUG_IN_HYBRID
    } else if (hasCombustionEngine && hasElectricEngine) {
        MetaCodes.EngineType.UNKNOWN_ENGINE_TYPE
    } else if (hasCombustionEngine) {
        MetaCodes.EngineType.COMBUSTION
    } else if (hasElectricEngine) {
        MetaCodes.EngineType.ELECTRIC
    } else {
        MetaCodes.EngineType.UNKNOWN_ENGINE_TYPE
    }
}

/**
 * The first matching condition wins, so truck and bus are split by hasTrailer and busType. A bus
 * whose busType is non-null but not one of the four listed values, and any vehicle type not
 * listed, falls through to UNKNOWN_VEHICLE_TYPE.
 */
private fun VehicleProfileEvent.getVehicleType(): MetaCodes.VehicleType {
    return when {
        type == VehicleType.Car -> MetaCodes.VehicleType.VEHICLE_PASSENGER_CAR
        type == VehicleType.Van -> MetaCodes.VehicleType.VEHICLE_VAN
        type == VehicleType.Truck && !hasTrailer -> MetaCodes.VehicleType.VEHICLE_TRUCK_GENERAL
        type ==
            VehicleType.Truck &&
            hasTrailer -> MetaCodes.VehicleType.VEHICLE_TRUCK_WITH_TRAILER
        type == VehicleType.Bus && busType == null -> MetaCodes.VehicleType.VEHICLE_BUS_GENERAL
        type ==
            VehicleType.Bus &&
            busType == BusType.Single -> MetaCodes.VehicleType.VEHICLE_BUS_SINGLE
        type ==
            VehicleType.Bus &&
            busType ==
            BusType.Articulated -> MetaCodes.VehicleType.VEHICLE_BUS_ARTICULATED
        type ==
            VehicleType.Bus &&
            busType ==
            BusType.DoubleDecker -> MetaCodes.VehicleType.VEHICLE_BUS_DOUBLEDECKER
        type ==
            VehicleType.Bus &&
            busType ==
            BusType.Trolley -> MetaCodes.VehicleType.VEHICLE_BUS_TROLLEY
        type == VehicleType.Taxi -> MetaCodes.VehicleType.VEHICLE_TAXI_CAR
        type == VehicleType.Motorcycle -> MetaCodes.VehicleType.VEHICLE_MOTORCYCLE
        type == VehicleType.Bicycle -> MetaCodes.VehicleType.VEHICLE_BICYCLE
        type == VehicleType.Pedestrian -> MetaCodes.VehicleType.VEHICLE_PEDESTRIAN
        else -> MetaCodes.VehicleType.UNKNOWN_VEHICLE_TYPE
    }
}

/**
 * Used by VehicleProfileEvent.toFcdContainer to decide whether to attach a dimensions submessage;
 * it is true as soon as any one of height, width or length is present, and false when dimensions
 * itself is null.
 */
internal fun VehicleProfileEvent.hasVehicleDimensions(): Boolean {
    return dimensions?.height != null || dimensions?.width != null || dimensions?.length != null
}

/**
 * Weight values are read from the dimensions object; this returns true when any of curb weight,
 * axle weight or gross combined weight is present, which gates the weight submessage.
 */
internal fun VehicleProfileEvent.hasVehicleWeight(): Boolean {
    return dimensions?.weight != null || dimensions?.axleWeight != null ||
        dimensions?.grossCombinedWeight != null
}

/**
 * Treats the duration as one full wiper cycle and returns cycles per minute, e.g. a 1500 ms period
 * gives 60000.0 / 1500 = 40.0, rounded to 40.
 */
private fun Duration.periodInMillisecondsToRotationsPerMinute(): Long {
    return Math.round(ONE_MINUTE_IN_MILLISECONDS / inWholeMilliseconds)
}

/**
 * Any value other than the three listed maps to UNKNOWN_AC_MODE.
 */
private fun AcMode.toFcdAcMode(): MetaCodes.ACMode {
    return when (this) {
        AcMode.Off -> MetaCodes.ACMode.AC_OFF
        AcMode.On -> MetaCodes.ACMode.AC_ON
        AcMode.AutoOn -> MetaCodes.ACMode.AC_AUTO_ON
        else -> MetaCodes.ACMode.UNKNOWN_AC_MODE
    }
}

/**
 * Only the four listed drive modes have FCD equivalents; any other value becomes
 * UNKNOWN_DRIVE_MODE.
 */
private fun DriveMode.toFcdDriveMode(): MetaCodes.DriveMode {
    return when (this) {
        DriveMode.Eco -> MetaCodes.DriveMode.ECO
        DriveMode.Comfort -> MetaCodes.DriveMode.COMFORT
        DriveMode.Sport -> MetaCodes.DriveMode.SPORT
        DriveMode.SuperSport -> MetaCodes.DriveMode.SUPER_SPORT
        else -> MetaCodes.DriveMode.UNKNOWN_DRIVE_MODE
    }
}

/**
 * Any value other than the three listed becomes UNKNOWN_REGENERATIVE_BRAKING_MODE.
 */
private fun RegenerativeBrakingMode.toFcdRegenerativeBrakingMode(): MetaCodes.RegenerativeBrakingMode {
    return when (this) {
        RegenerativeBrakingMode.Disabled -> MetaCodes.RegenerativeBrakingMode.REGENERATIVE_BRAKING_DISABLED
        RegenerativeBrakingMode.PartiallyEnabled ->
            MetaCodes.RegenerativeBrakingMode.REGENERATIVE_BRAKING_PARTIALLY_ENABLED
        RegenerativeBrakingMode.FullyEnabled ->
            MetaCodes.RegenerativeBrakingMode.REGENERATIVE_BRAKING_FULLY_ENABLED
        else -> MetaCodes.RegenerativeBrakingMode.UNKNOWN_REGENERATIVE_BRAKING_MODE
    }
}

/**
 * Maps the SDK wiper state to a speed type; any other value becomes UNKNOWN_SPEED_TYPE.
 */
private fun WindshieldWipersState.toFcdWiperSpeedType(): WiperStatus.SpeedType {
    return when (this) {
        WindshieldWipersState.On -> WiperStatus.SpeedType.TT_ON
        WindshieldWipersState.Off -> WiperStatus.SpeedType.OFF
        WindshieldWipersState.Service -> WiperStatus.SpeedType.TT_SERVICE_MODE
        else -> WiperStatus.SpeedType.UNKNOWN_SPEED_TYPE
    }
}

/**
 * The receiver is nullable, so a missing measurement type is accepted and maps to
 * UNKNOWN_CHARGE_TYPE, the same as any unlisted value.
 */
private fun ChargeLevelMeasurementType?.toProtobufChargeType(): EVCodes.ChargeType {
    return when (this) {
        ChargeLevelMeasurementType.True -> EVCodes.ChargeType.TRUE_CHARGE
        ChargeLevelMeasurementType.Usable -> EVCodes.ChargeType.USABLE_CHARGE
        ChargeLevelMeasurementType.UsableProjected -> EVCodes.ChargeType.USABLE_PROJECTED_CHARGE
        else -> EVCodes.ChargeType.UNKNOWN_CHARGE_TYPE
    }
}

/**
 * Converts `BatteryStatusEvent` to `com.obsatro.trace.fcd.ingest.sensoris.BatteryStatus`.
 * @param timestamp [Long] timestamp used for the event envelope.
 * @return [ByteString] object representing serialized `com.obsatro.trace.fcd.ingest.sensoris.BatteryStatus`.
 */
fun BatteryStatusEvent.toBatteryStatus(
    timestamp: Long = this.timestamp,
): ByteString =
    BatteryStatus.newBuilder()
        .also { builder ->
            builder.envelope = eventEnvelope(timestamp)
            // The elvis chain picks exactly one charge source. forEach returns Unit, so this step
            // counts as present whenever the list exists, even if it is empty. The fallback to
            // chargeLevel happens only when batteryStatus or its list is null.
            batteryStatus?.batteryChargeLevels?.forEach { batteryChargeLevel ->
                builder.addChargeValues(
                    BatteryStatus.ChargeValue.newBuilder().also {
                        // Energy is stored in hundredths of a watt-hour, e.g. 12.34 Wh becomes
                        // 1234.
                        it.value = (batteryChargeLevel.currentCharge.inWattHours() * 100).toProtobufInt64Value()
                        // The current and maximum entries of one level share its measurement type.
                        it.type = batteryChargeLevel.chargeLevelMeasurementType.toProtobufChargeType()
                    }.build(),
                )
                // Each level appends one current and one maximum value, so both repeated fields
                // grow together and stay aligned by index.
                builder.addMaxChargeValues(
                    BatteryStatus.ChargeValue.newBuilder().also {
                        it.value = (batteryChargeLevel.maxCharge.inWattHours() * 100).toProtobufInt64Value()
                        it.type = batteryChargeLevel.chargeLevelMeasurementType.toProtobufChargeType()
                    }.build(),
                )
            } ?: chargeLevel?.also {
                // Reached only when no per-level list exists; the single chargeLevel is written
                // with UNKNOWN_CHARGE_TYPE because it carries no measurement type.
                builder.addChargeValues(
                    BatteryStatus.ChargeValue.newBuilder().also {
                        it.value = (chargeLevel.currentCharge.inWattHours() * 100).toProtobufInt64Value()
                        it.type = EVCodes.ChargeType.UNKNOWN_CHARGE_TYPE
                    }.build(),
                )
                builder.addMaxChargeValues(
                    BatteryStatus.ChargeValue.newBuilder().also {
                        it.value = (chargeLevel.maxCharge.inWattHours() * 100).toProtobufInt64Value()
                        it.type = EVCodes.ChargeType.UNKNOWN_CHARGE_TYPE
                    }.build(),
                )
            } ?: batteryStatus?.estimatedBatteryPercentage?.let {
                // Set only when neither the per-level list nor chargeLevel is present, because the
                // chain stops at the first non-null step. Percent is scaled by 100, so 87.5 %
                // becomes 8750, written as an Int32 value.
                builder.setBatteryPercentage((it.inPercent() * 100).toProtobufInt32Value())
            }
            // Auxiliary power is written in whole watts with no scaling.
            consumption?.auxiliaryPower?.let {
                builder.setAuxiliaryConsumption(it.inWatts().toProtobufInt64Value())
            }
            // The measured auxiliary consumption uses the same watt unit as the value above, but
            // goes into its own field.
            consumption?.measuredAuxiliaryConsumption?.let {
                builder.setAuxiliaryConsumptionMeasured(it.inWatts().toProtobufInt64Value())
            }
            // This energy value is read from the event itself, not from consumption, and is stored
            // in hundredths of a watt-hour like the charge values.
            auxiliaryEnergyConsumption?.let {
                builder.setAuxiliaryEnergyMeasured(
                    (it.inWattHours() * 100).toProtobufInt64Value(),
                )
            }
            // Range is converted from meters to kilometers, e.g. 12345 m gives 12.345 before the
            // integer conversion.
            batteryStatus?.estimatedRemainingRange?.let {
                builder.setEstRemainingRange((it.inMeters() / 1000).toProtobufInt64Value())
            }
            // Uses the same ×100 percent scaling as the estimated percentage, but is written as an
            // Int64 value instead of an Int32.
            batteryStatus?.displayedBatteryPercentage?.let {
                builder.setDisplayedBatteryPercentage((it.inPercent() * 100).toProtobufInt64Value())
            }
            // Current, maximum and minimum temperatures are all stored in tenths of a degree
            // Celsius, e.g. 35.2 °C becomes 352.
            batteryStatus?.batteryTemperature?.let {
                builder.setBatteryTemperature((it.current.inDegreesCelsius() * 10).toProtobufInt64Value())
                builder.setMaxTargetBatteryTemperature(
                    (it.maximum.inDegreesCelsius() * 10).toProtobufInt64Value(),
                )
                builder.setMinTargetBatteryTemperature(
                    (it.minimum.inDegreesCelsius() * 10).toProtobufInt64Value(),
                )
            }
        }
        .build()
        .toByteString()

/**
 * Converts a `VehicleSignalsEvent` to a `com.obsatro.trace.fcd.ingest.sensoris.VehicleSignals`
 *
 * @param timestamp a `Long` timestamp used for the event envelope.
 * Default is `VehicleSignalsEvent.timestamp`.
 * @return a `ByteString` object representing the serialized `com.obsatro.trace.fcd.ingest.sensoris.VehicleSignals`.
 */
fun VehicleSignalsEvent.toVehicleSignals(
    timestamp: Long = this.timestamp,
): ByteString =
    VehicleSignals.newBuilder()
        .also { builder ->
            builder.envelope = eventEnvelope(timestamp)
            // The SDK drive mode goes into the driverMode field of the message.
            driveMode?.let { builder.driverMode = it.toFcdDriveMode() }
            regenerativeBrakingMode?.let {
                builder.regenerativeBrakingMode = it.toFcdRegenerativeBrakingMode()
            }
            // Stored in tenths of a degree Celsius, the same scale as the battery temperatures.
            currentOutsideTemperature?.let {
                builder.currentOutsideTemperature =
                    (it.inDegreesCelsius() * 10).toProtobufInt64Value()
            }
            // Each zone appends only the values it has, so when one zone lacks a value the
            // positions in one repeated field need not line up with the other two fields or with
            // zone order.
            cabinZonesData?.forEach { cabinZoneData: CabinZoneData ->
                cabinZoneData.cabinTemperature?.let {
                    builder.addCabinTemperatures((it.inDegreesCelsius() * 10).toProtobufInt64Value())
                }
                cabinZoneData.acTargetTemperature?.let {
                    builder.addACTargetTemperatures(
                        (it.inDegreesCelsius() * 10).toProtobufInt64Value(),
                    )
                }
                cabinZoneData.acFanSpeed?.let {
                    // Fan speed is stored in tenths of a hertz, e.g. 2.5 Hz becomes 25.
                    builder.addACFanSpeeds((it.inHertz() * 10).toProtobufInt64Value())
                }
            }
            acMode?.let { builder.acMode = it.toFcdAcMode() }
            // The count is converted to Int before wrapping as an Int64 value.
            numberOfOpenWindows?.let {
                builder.numberOpenWindows = it.toInt().toProtobufInt64Value()
            }
            // Like the cabin zones, a tire missing pressure or temperature simply adds nothing to
            // that list, so the pressure and temperature lists can differ in length.
            tiresData?.forEach { tireData: TireData ->
                tireData.tireInflationPressure?.let {
                    // Pressure is stored in hundredths of a bar, e.g. 2.35 bar becomes 235.
                    builder.addTireInflationPressures((it.inBars() * 100).toProtobufInt64Value())
                }
                tireData.tireTemperature?.let {
                    builder.addTireTemperatures((it.inDegreesCelsius() * 10).toProtobufInt64Value())
                }
            }
            // Only written when the flag is known, so an unset field differs from an explicit
            // false.
            trailerAttached?.let { builder.trailerAttached = it.toProtobufBooleanValue() }
            // The occupied-seat count is converted to Int and written as an Int64 value.
            numberOfSeatsOccupied?.let {
                builder.setSeatOccupancy(it.toInt().toProtobufInt64Value())
            }
            // Like trailerAttached, null leaves the field unset instead of writing false.
            evChargePortConnected?.let {
                builder.setEvChargePortConnected(it.toProtobufBooleanValue())
            }
        }
        .build()
        .toByteString()

/**
 * Creates an `FCDSequence.FCDContainer` to contain `VehicleProfileEvent` data.
 */
@ExperimentalVehicleDataApi
fun VehicleProfileEvent.toFcdContainer(position: GeoPoint? = null): FCDContainer {
    // Inside run the receiver is the container builder, so the unqualified setters and the final
    // build() act on it, while event properties such as timestamp and model still resolve through
    // the extension receiver.
    return FCDContainer.newBuilder().run {
        // The codebook code tells a reader of the container which message type the data bytes
        // hold.
        setCode(FCDSequence.Codebook.TT_VEHICLE_PROFILE)
        // Without a position the container has no M10 value; with one, the tile id is computed at
        // MORTON_TILE_LEVEL.
        position?.let {
            setM10(MortonTile.fromCoordinates(position, MORTON_TILE_LEVEL).id)
        }
        setData(
            VehicleProfile.newBuilder()
                .also { builder ->
                    builder.envelope = eventEnvelope(timestamp)
                    // Model name, manufacturer and model year are set together from the same model
                    // object, so either all three are written or none.
                    if (model != null) {
                        builder.vehicleModel = model!!.model.toProtobufStringValue()
                        builder.vehicleManufacturer = model!!.manufacturer.toProtobufStringValue()
                        builder.modelYear = model!!.modelYear.toProtobufInt64Value()
                    }
                    // The model id is independent of the model object and is written whenever it
                    // is present.
                    modelId?.let { builder.vehicleModelId = it.toProtobufStringValue() }
                    // The gate keeps an empty dimensions submessage out of the payload when all
                    // three measures are null.
                    if (hasVehicleDimensions()) {
                        builder.dimensions =
                            VehicleProfile.VehicleDimensions.newBuilder()
                                .also { dimensionsBuilder ->
                                    dimensions?.height?.let {
                                        // Height, width and length are each written in whole
                                        // millimeters.
                                        dimensionsBuilder.vehicleHeight =
                                            it.inMillimeters().toProtobufInt64Value()
                                    }
                                    dimensions?.width?.let {
                                        dimensionsBuilder.vehicleWidth =
                                            it.inMillimeters().toProtobufInt64Value()
                                    }
                                    dimensions?.length?.let {
                                        dimensionsBuilder.vehicleLength =
                                            it.inMillimeters().toProtobufInt64Value()
                                    }
                                }
                                .build()
                    }
                    // The same gating applies to weight: the submessage exists only when at least
                    // one of the three weights is present.
                    if (hasVehicleWeight()) {
                        builder.weight =
                            VehicleProfile.VehicleWeight.newBuilder()
                                .also { weightBuilder ->
                                    dimensions?.axleWeight?.let {
                                        // The axle weight is stored as the maximum axle weight, in
                                        // kilograms.
                                        weightBuilder.maxAxleWeight =
                                            it.inKilograms().toProtobufInt64Value()
                                    }
                                    dimensions?.grossCombinedWeight?.let {
                                        weightBuilder.grossCombinedWeight =
                                            it.inKilograms().toProtobufInt64Value()
                                    }
                                    dimensions?.weight?.let {
                                        // The weight value from dimensions is stored as the curb
                                        // weight.
                                        weightBuilder.vehicleCurbWeight =
                                            it.inKilograms().toProtobufInt64Value()
                                    }
                                }
                                .build()
                    }
                    // Vehicle type and commercial flag are always written, unlike the optional
                    // fields around them.
                    builder.vehicleType = getVehicleType()
                    // isCommercial is written as an explicit boolean even when it is false.
                    builder.commercialVehicle = isCommercial.toProtobufBooleanValue()
                    // Hazmat classes are converted one by one and appended in their original
                    // order; an empty collection adds nothing.
                    hazmatClasses?.let { classes ->
                        builder.addAllHazmatCode(classes.map { it.toProtobufHazmatCode() })
                    }
                    adrTunnelRestrictionCode?.let {
                        builder.adrTunnelRestrictionCode = it.toProtobufAdrTunnelRestrictionCode()
                    }
                    // Max speed uses the speed multiplier and an Int32 field, e.g. 33.33 m/s
                    // becomes 3333.
                    maxSpeed?.let {
                        builder.maxSpeed = (it.inMetersPerSecond() * RESOLUTION_MULTIPLIER_FOR_SPEED)
                            .toProtobufInt32Value()
                    }
                    // Always written; profiles without engine information get UNKNOWN_ENGINE_TYPE
                    // from getEngineType.
                    builder.engineType = getEngineType()

                    // Each fuel type is appended as its own repeated entry in input order.
                    fuelTypes?.forEach { builder.addFuelType(it.toProtobufFuelType()) }
                    // Nominal capacity uses the same hundredths-of-a-watt-hour scale as the
                    // battery charge values.
                    nominalMaximumCharge?.let {
                        builder.nominalMaxCharge = (it.inWattHours() * 100).toProtobufInt64Value()
                    }
                    // Written only when the event has an availability value.
                    etcTransponderAvailability?.let {
                        builder.etcTransponderAvailability =
                            it.toProtobufEtcTransponderAvailabilityType()
                    }
                }
                .build().toByteString(),
        )
        // Builds the container after the payload bytes have been set.
        build()
    }
}

/**
 * Tags the container with TT_BATTERY_STATUS and follows the same optional-tile pattern as the
 * other container builders.
 */
fun BatteryStatusEvent.toFcdContainer(position: GeoPoint? = null): FCDContainer {
    return FCDContainer.newBuilder().run {
        setCode(FCDSequence.Codebook.TT_BATTERY_STATUS)
        position?.let {
            setM10(MortonTile.fromCoordinates(position, MORTON_TILE_LEVEL).id)
        }
        // Reuses toBatteryStatus with the event's own timestamp, so the payload matches what the
        // standalone conversion produces by default.
        setData(toBatteryStatus(timestamp))
        build()
    }
}

/**
 * Serializes a PowerConsumptionProfile built from the speed table and the efficiency pairs into a
 * TT_POWER_CONSUMPTION_PROFILE container.
 */
fun PowerConsumptionEvent.toFcdContainer(position: GeoPoint? = null): FCDContainer {
    return FCDSequence.FCDContainer.newBuilder().run {
        setCode(FCDSequence.Codebook.TT_POWER_CONSUMPTION_PROFILE)
        // The tile is set only when a position is supplied.
        position?.let { setM10(MortonTile.fromCoordinates(position, MORTON_TILE_LEVEL).id) }
        setData(
            PowerConsumptionProfile.newBuilder()
                .also { builder ->
                    builder.envelope = eventEnvelope(timestamp)
                    // Each speed-to-consumption entry becomes one constant-speed point, in the
                    // map's iteration order; a null map adds no points.
                    speedConsumption?.let { consumptionBySpeed ->
                        builder.addAllConstantSpeedConsumptionPoint(
                            consumptionBySpeed.entries.map {
                                // The key supplies the speed and the value supplies the
                                // consumption for one point.
                                ConstantSpeedElectricConsumptionPoint.newBuilder()
                                    .also { pointBuilder ->
                                        pointBuilder.speed =
                                            (
                                                it.key.inMetersPerSecond() *
                                                    RESOLUTION_MULTIPLIER_FOR_SPEED
                                            ).toProtobufInt64Value()
                                        // Consumption reuses the speed multiplier, so 15.5 kWh per
                                        // 100 km is stored as 1550.
                                        pointBuilder.consumption =
                                            (
                                                it.value.inKilowattHoursPer100Kilometers() *
                                                    RESOLUTION_MULTIPLIER_FOR_SPEED
                                            ).toProtobufInt64Value()
                                    }
                                    .build()
                            },
                        )
                    }
                    // Efficiencies are unit-range fractions scaled by 1000, e.g. 0.875 becomes
                    // 875; acceleration and deceleration are always written as a pair.
                    velocityChangeEfficiency?.let {
                        builder.accelerationEfficiency =
                            (it.acceleration.inUnitRange() * 1000).toProtobufInt64Value()
                        builder.decelerationEfficiency =
                            (it.deceleration.inUnitRange() * 1000).toProtobufInt64Value()
                    }
                    // Uphill and downhill are likewise written together with the same ×1000 scale.
                    altitudeChangeEfficiency?.let {
                        builder.uphillEfficiency = (it.uphill.inUnitRange() * 1000).toProtobufInt64Value()
                        builder.downhillEfficiency =
                            (it.downhill.inUnitRange() * 1000).toProtobufInt64Value()
                    }
                }
                .build().toByteString(),
        )
        build()
    }
}

/**
 * Builds a TT_WIPER_STATE container whose payload holds a single wiper entry.
 */
@Suppress("MagicNumber")
fun WiperStateEvent.toFcdContainer(position: GeoPoint? = null): FCDContainer {
    // Follows the same code, tile and payload order as the other container builders.
    return FCDContainer.newBuilder().run {
        setCode(FCDSequence.Codebook.TT_WIPER_STATE)
        position?.let {
            setM10(MortonTile.fromCoordinates(position, MORTON_TILE_LEVEL).id)
        }
        setData(
            TTWiperState.newBuilder()
                .also { builder ->
                    builder.envelope = eventEnvelope(this@toFcdContainer.timestamp)
                    // The entry always describes the front wiper position, whatever the event
                    // contains.
                    val typeAndStatus =
                        TTWiperState.TypeAndStatus.newBuilder().also { tsBuilder ->
                            tsBuilder.wiperPosition = WiperStatus.WiperPosition.FRONT
                            // The wiper state is required here, so a speed type is always set,
                            // falling back to UNKNOWN_SPEED_TYPE for unlisted states.
                            tsBuilder.wiperSpeed = windshieldWipersState.toFcdWiperSpeedType()
                            // A null or zero period leaves speedAndAccuracy unset; excluding
                            // Duration.ZERO avoids dividing by a zero millisecond count in the
                            // conversion.
                            windshieldWipersPeriod?.let { period ->
                                if (period != Duration.ZERO) {
                                    tsBuilder.speedAndAccuracy =
                                        Int64ValueAndAccuracy.newBuilder().also {
                                            it.valueAndAccuracy =
                                                ValueAndAccuracy.newBuilder().run {
                                                    // Stores wiper cycles per minute, e.g. a period of
                                                    // 2000 ms gives 30.
                                                    value = period.periodInMillisecondsToRotationsPerMinute()
                                                    build()
                                                }
                                        }.build()
                                }
                            }
                        }.build()
                    // Exactly one TypeAndStatus is added per event.
                    builder.addTypeAndStatus(typeAndStatus)
                }
                .build().toByteString(),
        )
        build()
    }
}

/**
 * Wraps the total driven distance in a TT_ODOMETER container.
 */
fun OdometerEvent.toFcdContainer(position: GeoPoint? = null): FCDContainer {
    return FCDContainer.newBuilder().run {
        setCode(FCDSequence.Codebook.TT_ODOMETER)
        position?.let {
            setM10(MortonTile.fromCoordinates(position, MORTON_TILE_LEVEL).id)
        }
        setData(
            Odometer.newBuilder()
                .also { builder ->
                    builder.envelope = eventEnvelope(timestamp)
                    // The odometer value is the whole-meter distance, so fractions of a meter are
                    // not kept.
                    builder.odometerValue = totalDrivenDistance.inWholeMeters().toProtobufInt64Value()
                }
                .build().toByteString(),
        )
        build()
    }
}

/**
 * Copies the event's delta-encoded speed series into a VehicleMotion payload inside a
 * TT_VEHICLE_MOTION container.
 */
fun VehicleMotionEvent.toFcdContainer(position: GeoPoint? = null): FCDContainer {
    return FCDContainer.newBuilder().run {
        setCode(FCDSequence.Codebook.TT_VEHICLE_MOTION)
        position?.let {
            setM10(MortonTile.fromCoordinates(position, MORTON_TILE_LEVEL).id)
        }
        setData(
            VehicleMotion.newBuilder()
                .also { builder ->
                    builder.envelope = eventEnvelope(this@toFcdContainer.timestamp)
                    // Every series is copied field by field into its protobuf form, keeping its
                    // order; an empty list yields a payload with no speed measurements.
                    builder.addAllSpeedMeasurements(
                        deltaEncodedTimeSeries.map {
                            DeltaEncodedTimeSeries.newBuilder()
                                .also { d ->
                                    d.datumBasis = it.datumBasis
                                    d.timestampBasis = it.timestampBasis
                                    // The delta arrays are turned into ByteStrings with the
                                    // protobuf Kotlin extension, while the bases and exponents are
                                    // copied as they are.
                                    d.datumDeltas = it.datumDeltas.toByteString()
                                    d.timestampDeltas = it.timestampDeltas.toByteString()
                                    d.datumDeltaExponent = it.datumDeltaExponent
                                    d.timestampDeltaExponent = it.timestampDeltaExponent
                                }
                                .build()
                        },
                    )
                }
                .build().toByteString(),
        )
        build()
    }
}

/**
 * Builds a TT_VEHICLE_SIGNALS container around the output of toVehicleSignals.
 */
fun VehicleSignalsEvent.toFcdContainer(
    position: GeoPoint? = null,
): FCDContainer {
    return FCDContainer.newBuilder().run {
        setCode(FCDSequence.Codebook.TT_VEHICLE_SIGNALS)
        position?.let {
            setM10(MortonTile.fromCoordinates(position, MORTON_TILE_LEVEL).id)
        }
        // The labels make it explicit that the event, not the container builder, supplies the
        // conversion and its timestamp.
        setData(this@toFcdContainer.toVehicleSignals(this@toFcdContainer.timestamp))
        build()
    }
}

/**
 * Converts an `Event` object to an `FCDSequence.FCDContainer` with the specified optional position.
 * The following `Event` types are supported:
 * - `VehicleProfileEvent`
 * - `PowerConsumptionEvent`
 * - `BatteryStatusEvent`
 * - `VehicleSignalsEvent`
 * - `WiperStateEvent`
 * - `VehicleMotionEvent`
 * - `OdometerEvent`
 *
 * @param position the [GeoPoint] used to set the Morton tile of the container. If not specified, no tile is set.
 * @return the converted `FCDSequence.FCDContainer`.
 * @throws IllegalArgumentException if the event type is not supported.
 */
fun Event.toFcdContainer(position: GeoPoint? = null): FCDContainer {
    // Smart casts make each branch call the more specific per-type extension; if one of those
    // overloads were removed, its branch would resolve back to this function and recurse without
    // end.
    return when (this) {
        is VehicleProfileEvent -> {
            toFcdContainer(position)
        }
        is PowerConsumptionEvent -> {
            toFcdContainer(position)
        }
        is BatteryStatusEvent -> {
            toFcdContainer(position)
        }
        is VehicleSignalsEvent -> {
            toFcdContainer(position)
        }
        is WiperStateEvent -> {
            toFcdContainer(position)
        }
        is VehicleMotionEvent -> {
            toFcdContainer(position)
        }
        is OdometerEvent -> {
            toFcdContainer(position)
        }
        else -> {
            // Any other Event subtype is rejected here, and the exception message names its
            // runtime class.
            throw IllegalArgumentException("Unsupported event type: ${this::class}")
        }
    }
}
