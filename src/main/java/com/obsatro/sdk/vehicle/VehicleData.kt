/*
 * Holds a mutable, flat snapshot of a vehicle's properties. The snapshot can be filled from a
 * Vehicle, updated with incoming VehicleProperty lists, and turned back into a Vehicle of the
 * matching subtype. The secondary constructor copies fields out of a Vehicle, and buildVehicle
 * dispatches on vehicleType to a per-type builder that regroups the flat fields into dimensions,
 * model, engines and signals. merge first checks every incoming property against the current
 * fields and type, then applies the whole list to a deep copy, so the receiver's own fields are
 * never reassigned. Engine updates are checked and applied by ElectricEngineData and
 * CombustionEngineData, and the companion diff compares two snapshots field by field and lists the
 * PropertyIds that differ.
 */
package com.obsatro.sdk.vehicle

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.quantity.Temperature
import com.obsatro.quantity.Weight
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.vehicle.property.AdrTunnelRestrictionCodeProperty
import com.obsatro.sdk.vehicle.property.AxleWeightProperty
import com.obsatro.sdk.vehicle.property.BusTypeProperty
import com.obsatro.sdk.vehicle.property.CombustionEngineProperties
import com.obsatro.sdk.vehicle.property.CurrentSpeedProperty
import com.obsatro.sdk.vehicle.property.ElectricEngineProperties
import com.obsatro.sdk.vehicle.property.EtcTransponderAvailabilityProperty
import com.obsatro.sdk.vehicle.property.GrossCombinedWeightProperty
import com.obsatro.sdk.vehicle.property.HasTrailerProperty
import com.obsatro.sdk.vehicle.property.HazmatClassesProperty
import com.obsatro.sdk.vehicle.property.HeightProperty
import com.obsatro.sdk.vehicle.property.IsCommercialProperty
import com.obsatro.sdk.vehicle.property.LengthProperty
import com.obsatro.sdk.vehicle.property.MaxSpeedProperty
import com.obsatro.sdk.vehicle.property.NumberOfAxlesProperty
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.TrailerWeightProperty
import com.obsatro.sdk.vehicle.property.VehicleProperty
import com.obsatro.sdk.vehicle.property.WeightProperty
import com.obsatro.sdk.vehicle.property.WidthProperty
import com.obsatro.sdk.vehicle.property.engine.CombustionEngineProperty
import com.obsatro.sdk.vehicle.property.engine.ElectricEngineProperty
import com.obsatro.sdk.vehicle.property.signals.AcModeProperty
import com.obsatro.sdk.vehicle.property.signals.CabinZoneDataProperty
import com.obsatro.sdk.vehicle.property.signals.DriveModeProperty
import com.obsatro.sdk.vehicle.property.signals.NumberOfOpenWindowsProperty
import com.obsatro.sdk.vehicle.property.signals.NumberOfSeatsOccupiedProperty
import com.obsatro.sdk.vehicle.property.signals.OutsideTemperatureProperty
import com.obsatro.sdk.vehicle.property.signals.RegenerativeBrakingModeProperty
import com.obsatro.sdk.vehicle.property.signals.TiresDataProperty
import com.obsatro.sdk.vehicle.property.signals.TotalDrivenDistanceProperty
import com.obsatro.sdk.vehicle.property.signals.WindshieldWipersPeriodProperty
import com.obsatro.sdk.vehicle.property.signals.WindshieldWipersStateProperty
import kotlin.time.Duration

/**
 * Class that stores various properties of a vehicle.
 *
 * This is a mutable data class that used to
 * save and access the latest properties of a vehicle.
 * Can be converted to the [Vehicle] subclass by calling the [VehicleData.buildVehicle] method.
 *
 * @property vehicleType The type of the vehicle.
 * @property vehicleWeight The weight of the vehicle.
 * @property trailerWeight The weight of the trailer.
 * @property axleWeight The weight per axle.
 * @property numberOfAxles The number of axles.
 * @property length length of the vehicle.
 * @property width width of the vehicle.
 * @property height height of the vehicle.
 * @property grossCombinedWeight gross combined vehicle weight.
 * @property maxSpeed maximum speed of the vehicle.
 * @property modelId The model ID of the vehicle.
 * @property manufacturer The manufacturer of the vehicle.
 * @property model The model of the vehicle.
 * @property modelYear The year of the model.
 * @property isCommercial Indicates if the vehicle is commercial.
 * @property hasTrailer Indicates if the vehicle is towing a trailer.
 * @property etcTransponderAvailability The status of the availability of ETC transponder.
 * @property hazmatClasses Hazardous materials classification code.
 * @property adrTunnelRestrictionCode The ADR tunnel restriction code (ADR).
 * @property busType the bus type.
 * @property electricEngineData The engine data when the vehicle uses an electric engine.
 * @property combustionEngineData The engine data when the vehicle uses a regular combustion engine.
 * @property totalDrivenDistance total driven distance.
 * @property driveMode drive mode.
 * @property regenerativeBrakingMode status of regenerative brake.
 * @property outsideTemperature temperature outside of the vehicle.
 * @property acMode status of air conditioning mode and air flow.
 * @property cabinZoneData current climate status for each individual zone in the cabin.
 * @property tiresData tire status for each tire.
 * @property numberOfOpenWindows number of open windows.
 * @property windshieldWipersState windshield wipers status.
 * @property windshieldWipersPeriod time period between two swipes of the windshield wipers.
 * @property numberOfSeatsOccupied number of occupied seats.
 * @property currentSpeed current speed of the vehicle.
 *
 * @see Vehicle
 */
public data class VehicleData internal constructor(
    private var vehicleType: VehicleType = VehicleType.Car,
    private var vehicleWeight: Weight? = null,
    private var trailerWeight: Weight? = null,
    private var axleWeight: Weight? = null,
    private var numberOfAxles: Int? = null,
    private var length: Distance? = null,
    private var width: Distance? = null,
    private var height: Distance? = null,
    private var grossCombinedWeight: Weight? = null,
    private var maxSpeed: Speed? = null,
    private var modelId: String? = null,
    private var manufacturer: String? = null,
    private var model: String? = null,
    private var modelYear: Int? = null,
    private var isCommercial: Boolean = false,
    private var hasTrailer: Boolean = false,
    private var etcTransponderAvailability: EtcTransponderAvailabilityType = EtcTransponderAvailabilityType.Unknown,
    private var hazmatClasses: Set<HazmatClass> = emptySet(),
    private var adrTunnelRestrictionCode: AdrTunnelRestrictionCode? = null,
    private var busType: BusType? = null,
    private var electricEngineData: ElectricEngineData? = null,
    private var combustionEngineData: CombustionEngineData? = null,
    private var totalDrivenDistance: Distance? = null,
    private var driveMode: DriveMode? = null,
    private var regenerativeBrakingMode: RegenerativeBrakingMode? = null,
    private var outsideTemperature: Temperature? = null,
    private var acMode: AcMode? = null,
    private var cabinZoneData: List<CabinZoneData>? = null,
    private var tiresData: List<TireData>? = null,
    private var numberOfOpenWindows: Int? = null,
    private var windshieldWipersState: WindshieldWipersState? = null,
    private var windshieldWipersPeriod: Duration? = null,
    private var numberOfSeatsOccupied: Int? = null,
    private var currentSpeed: Speed? = null,
) {
    // Starts from the primary constructor's defaults (type Car, both flags false, transponder
    // Unknown, empty hazmat set, everything else null) and overwrites them from the vehicle. Any
    // group the vehicle lacks keeps those defaults. merge only accepts updates to several fields
    // that are already non-null, so what is copied here decides which later updates are allowed.
    internal constructor(vehicle: Vehicle) : this() {
        // vehicleType is read from vehicle.type, and later it alone decides which builder
        // buildVehicle calls, regardless of which fields are filled.
        vehicleType = vehicle.type
        maxSpeed = vehicle.maxSpeed
        currentSpeed = vehicle.currentSpeed
        // Only Motorized vehicles supply dimensions, model data, flags, engines and signals; for
        // any other vehicle just type, max speed, current speed and, for a Bus, the bus type are
        // copied.
        if (vehicle is Motorized) {
            // With no dimensions object every dimension field stays null. Example: a Car built
            // without dimensions then merged with a WeightProperty fails validation with
            // ErrorMessage.VehicleWeight, and merge throws.
            vehicle.dimensions?.let { dimensions ->
                vehicleWeight = dimensions.weight
                axleWeight = dimensions.axleWeight
                numberOfAxles = dimensions.numberOfAxles
                trailerWeight = dimensions.trailerWeight
                length = dimensions.length
                width = dimensions.width
                height = dimensions.height
                grossCombinedWeight = dimensions.grossCombinedWeight
            }
            modelId = vehicle.modelId
            // Manufacturer, model and year are stored as separate fields, and buildVehicleModel
            // rebuilds a VehicleModel only when all three are non-null.
            manufacturer = vehicle.vehicleModel?.manufacturer
            model = vehicle.vehicleModel?.model
            modelYear = vehicle.vehicleModel?.modelYear
            // isCommercial and hasTrailer are non-null Booleans here; for non-motorized vehicles
            // they keep false.
            isCommercial = vehicle.isCommercial
            hasTrailer = vehicle.hasTrailer
            etcTransponderAvailability = vehicle.etcTransponderAvailability
            // Hazmat classes and the ADR tunnel code are read only from CargoCapable vehicles;
            // other vehicles keep the empty set and null.
            if (vehicle is CargoCapable) {
                hazmatClasses = vehicle.hazmatClasses
                adrTunnelRestrictionCode = vehicle.adrTunnelRestrictionCode
            }
            // Each engine is wrapped in its own data object, which later checks and applies engine
            // property updates and is copied separately by deepCopy.
            vehicle.electricEngine?.let {
                electricEngineData = ElectricEngineData(it)
            }
            vehicle.combustionEngine?.let {
                combustionEngineData = CombustionEngineData(it)
            }
            // When the vehicle has no signals, the safe calls assign null to every signal field,
            // which matches the defaults, so buildVehicleSignals later yields null again.
            vehicle.vehicleSignals.also { signals ->
                totalDrivenDistance = signals?.totalDrivenDistance
                driveMode = signals?.driveMode
                regenerativeBrakingMode = signals?.regenerativeBrakingMode
                outsideTemperature = signals?.outsideTemperature
                acMode = signals?.acMode
                cabinZoneData = signals?.cabinZoneData
                tiresData = signals?.tiresData
                numberOfOpenWindows = signals?.numberOfOpenWindows
                windshieldWipersState = signals?.windshieldWipersState
                windshieldWipersPeriod = signals?.windshieldWipersPeriod
                numberOfSeatsOccupied = signals?.numberOfSeatsOccupied
            }
        }
        // The bus type is copied only from a Bus; for every other type busType stays null.
        if (vehicle is Vehicle.Bus) {
            busType = vehicle.busType
        }
    }

    /**
     * Builds the [Vehicle] using the current data. See the [Vehicle] documentation for more information.
     *
     * @return The [Vehicle] built using the [VehicleData] information.
     */
    @Suppress("CyclomaticComplexMethod")
    public fun buildVehicle(): Vehicle {
        // Each builder chooses which stored fields its subtype receives. Hazmat classes and the
        // ADR code reach only Van and Truck, and busType reaches only Bus. Any type value not
        // listed falls back to a pedestrian.
        return when (vehicleType) {
            VehicleType.Pedestrian -> buildPedestrian()
            VehicleType.Bicycle -> buildBicycle()
            VehicleType.Car -> buildCar()
            VehicleType.Motorcycle -> buildMotorcycle()
            VehicleType.Van -> buildVan()
            VehicleType.Taxi -> buildTaxi()
            VehicleType.Bus -> buildBus()
            VehicleType.Truck -> buildTruck()
            else -> buildPedestrian()
        }
    }

    /**
     * Merge incoming [VehicleProperty]s into existing ones from the [VehicleData]. See the [VehicleProperty] documentation for more information.
     *
     * @param vehicleProperties Vehicle properties with the latest data.
     * @return A new [VehicleData] object with merged properties.
     */
    public fun merge(vehicleProperties: List<VehicleProperty>): VehicleData {
        // Validation reads the receiver's current fields before anything is copied, so a rejected
        // list throws without creating or changing any data.
        when (val validProperties = areUpdatedPropertiesValid(vehicleProperties)) {
            is Either.Left -> {
                // The message is the value of the ErrorMessage from the last failing property.
                // None of the list is applied, not even its valid entries.
                throw IllegalArgumentException(validProperties.leftValue.value)
            }
            else -> {
                // Applying to a deep copy leaves the receiver and its engine data objects
                // unmodified. Properties are applied in list order, so with two WeightProperty
                // entries the later one ends up in the result.
                val newVehicleData = deepCopy()
                newVehicleData.updateProperties(vehicleProperties)
                return newVehicleData
            }
        }
    }

    /**
     * Validates the [newVehicleProperties] before they are merged into a copy of the current [VehicleData].
     *
     * @param newVehicleProperties The [VehicleProperty]s with the latest data.
     * @return Either the ErrorMessage of the last invalid property or nothing.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun areUpdatedPropertiesValid(newVehicleProperties: List<VehicleProperty>): Either<ErrorMessage, Unit> {
        // Every property is checked: a failing check returns an ErrorMessage, and a passing one
        // falls through to the trailing null, which mapNotNull drops. Example: a Car with a stored
        // null height receiving [HeightProperty, BusTypeProperty] collects VehicleHeight, then
        // BusType because the type is not Bus; lastOrNull then reports BusType.
        val errorInProperties = newVehicleProperties.mapNotNull { property ->
            when (property) {
                is MaxSpeedProperty -> {
                    // we allow to changing from any value to another value
                }
                is IsCommercialProperty -> {
                    // This property is gated only on the vehicle type: it is refused whenever
                    // isMotorized does not accept the stored type. The trailer, transponder and
                    // signal checks below use the same guard.
                    if (isMotorized(vehicleType).not()) {
                        return@mapNotNull ErrorMessage.CommercialVehicle
                    }
                }
                is WeightProperty -> {
                    // Dimension properties may only replace a value that is already set, so a null
                    // stored weight makes the update fail. Merge therefore cannot introduce a
                    // dimension; the axle, trailer, length, width, height and gross weight cases
                    // follow the same rule.
                    if (vehicleWeight == null) {
                        return@mapNotNull ErrorMessage.VehicleWeight
                    }
                }
                is AxleWeightProperty -> {
                    if (axleWeight == null) {
                        return@mapNotNull ErrorMessage.AxleWeight
                    }
                }
                is NumberOfAxlesProperty -> {
                    if (numberOfAxles == null) {
                        return@mapNotNull ErrorMessage.NumberOfAxles
                    }
                }
                is TrailerWeightProperty -> {
                    if (trailerWeight == null) {
                        return@mapNotNull ErrorMessage.TrailerWeight
                    }
                }
                is HasTrailerProperty -> {
                    if (isMotorized(vehicleType).not()) {
                        return@mapNotNull ErrorMessage.HasTrailer
                    }
                }
                is EtcTransponderAvailabilityProperty -> {
                    if (isMotorized(vehicleType).not()) {
                        return@mapNotNull ErrorMessage.HasEtcTransponder
                    }
                }
                is LengthProperty -> {
                    if (length == null) {
                        return@mapNotNull ErrorMessage.VehicleLength
                    }
                }
                is WidthProperty -> {
                    if (width == null) {
                        return@mapNotNull ErrorMessage.VehicleWidth
                    }
                }
                is HeightProperty -> {
                    if (height == null) {
                        return@mapNotNull ErrorMessage.VehicleHeight
                    }
                }
                is GrossCombinedWeightProperty -> {
                    if (grossCombinedWeight == null) {
                        return@mapNotNull ErrorMessage.GrossCombinedWeight
                    }
                }
                is ElectricEngineProperties -> {
                    // Electric engine updates are checked by the existing engine data, and a
                    // missing electric engine data object yields an error instead.
                    when (val result = areElectricEngineUpdatedPropertiesValid(property.properties)) {
                        is Either.Left -> return@mapNotNull result.leftValue
                        else -> {}
                    }
                }
                is CombustionEngineProperties -> {
                    // Combustion engine updates are checked the same way, and a missing combustion
                    // engine data object also produces a Left here.
                    when (val result = areCombustionEngineUpdatedPropertiesValid(property.properties)) {
                        is Either.Left -> return@mapNotNull result.leftValue
                        else -> {}
                    }
                }
                is HazmatClassesProperty -> {
                    // Hazmat classes depend on the type being cargo capable, not on a stored
                    // value, so the default empty set can be replaced.
                    if (isCargoCapable(vehicleType).not()) {
                        return@mapNotNull ErrorMessage.HazmatClasses
                    }
                }
                is AdrTunnelRestrictionCodeProperty -> {
                    // Unlike hazmat classes, the ADR code can only be updated when a non-null code
                    // is already stored.
                    if (adrTunnelRestrictionCode == null) {
                        return@mapNotNull ErrorMessage.AdrTunnelRestrictionCode
                    }
                }
                is BusTypeProperty -> {
                    // A bus type is only accepted when the stored type is Bus, matching
                    // buildVehicle, which passes busType only to Vehicle.Bus.
                    if (vehicleType != VehicleType.Bus) {
                        return@mapNotNull ErrorMessage.BusType
                    }
                }
                is TotalDrivenDistanceProperty -> {
                    // Each signal property, from total driven distance through seats occupied, is
                    // gated only on the type. Unlike dimensions, a signal can therefore be set for
                    // the first time through merge.
                    if (isMotorized(vehicleType).not()) {
                        return@mapNotNull ErrorMessage.TotalDrivenDistance
                    }
                }
                is DriveModeProperty -> {
                    if (isMotorized(vehicleType).not()) {
                        return@mapNotNull ErrorMessage.DriveMode
                    }
                }
                is RegenerativeBrakingModeProperty -> {
                    if (isMotorized(vehicleType).not()) {
                        return@mapNotNull ErrorMessage.RegenerativeBrakingMode
                    }
                }
                is OutsideTemperatureProperty -> {
                    if (isMotorized(vehicleType).not()) {
                        return@mapNotNull ErrorMessage.OutsideTemperature
                    }
                }
                is AcModeProperty -> {
                    if (isMotorized(vehicleType).not()) {
                        return@mapNotNull ErrorMessage.AcMode
                    }
                }
                is CabinZoneDataProperty -> {
                    if (isMotorized(vehicleType).not()) {
                        return@mapNotNull ErrorMessage.CabinZoneData
                    }
                }
                is NumberOfOpenWindowsProperty -> {
                    if (isMotorized(vehicleType).not()) {
                        return@mapNotNull ErrorMessage.NumberOfOpenWindows
                    }
                }
                is WindshieldWipersStateProperty -> {
                    if (isMotorized(vehicleType).not()) {
                        return@mapNotNull ErrorMessage.WindshieldWipersState
                    }
                }
                is WindshieldWipersPeriodProperty -> {
                    if (isMotorized(vehicleType).not()) {
                        return@mapNotNull ErrorMessage.WindshieldWipersPeriod
                    }
                }
                is TiresDataProperty -> {
                    if (isMotorized(vehicleType).not()) {
                        return@mapNotNull ErrorMessage.TiresData
                    }
                }
                is NumberOfSeatsOccupiedProperty -> {
                    if (isMotorized(vehicleType).not()) {
                        return@mapNotNull ErrorMessage.NumberOfSeatsOccupied
                    }
                }
                is CurrentSpeedProperty -> {
                    // Current speed is refused only for pedestrians and bicycles; any other type
                    // accepts it, whether or not a speed is already stored.
                    if (vehicleType in listOf(VehicleType.Pedestrian, VehicleType.Bicycle)) {
                        return@mapNotNull ErrorMessage.CurrentSpeed
                    }
                }
                else -> {
                    // Any property type not listed above becomes UnknownUpdate, so a list that
                    // passes holds only types that updateProperties handles.
                    return@mapNotNull ErrorMessage.UnknownUpdate
                }
            }
            null
        }.lastOrNull()

        // Left carries a single error even when several properties failed; the earlier errors are
        // discarded.
        return if (errorInProperties != null) {
            Either.left(errorInProperties)
        } else {
            Either.right(Unit)
        }
    }

    // When maxSpeed is null, the no-argument constructor is used rather than passing null, so the
    // constructor's own default applies.
    private fun buildPedestrian(): Vehicle {
        return maxSpeed?.let { speed ->
            Vehicle.Pedestrian(speed)
        } ?: Vehicle.Pedestrian()
    }

    // Same fallback as buildPedestrian: the stored max speed if present, otherwise the
    // constructor's default.
    private fun buildBicycle(): Vehicle {
        return maxSpeed?.let { speed ->
            Vehicle.Bicycle(speed)
        } ?: Vehicle.Bicycle()
    }

    // The motorized builders pass maxSpeed and currentSpeed through even when null. Engines,
    // dimensions, model and signals are rebuilt from the flat fields, and each becomes null when
    // its source data is missing.
    private fun buildMotorcycle(): Vehicle {
        return Vehicle.Motorcycle(
            maxSpeed = maxSpeed,
            isCommercial = isCommercial,
            electricEngine = electricEngineData?.buildElectricEngine(),
            combustionEngine = combustionEngineData?.buildCombustionEngine(),
            dimensions = buildVehicleDimensions(),
            modelId = modelId,
            vehicleModel = buildVehicleModel(),
            hasTrailer = hasTrailer,
            etcTransponderAvailability = etcTransponderAvailability,
            vehicleSignals = buildVehicleSignals(),
            currentSpeed = currentSpeed,
        )
    }

    // Car gets the same arguments as Motorcycle and Taxi, so stored hazmat classes, ADR code and
    // bus type are kept in the data but not passed on.
    private fun buildCar(): Vehicle {
        return Vehicle.Car(
            maxSpeed = maxSpeed,
            isCommercial = isCommercial,
            electricEngine = electricEngineData?.buildElectricEngine(),
            combustionEngine = combustionEngineData?.buildCombustionEngine(),
            dimensions = buildVehicleDimensions(),
            modelId = modelId,
            vehicleModel = buildVehicleModel(),
            hasTrailer = hasTrailer,
            etcTransponderAvailability = etcTransponderAvailability,
            vehicleSignals = buildVehicleSignals(),
            currentSpeed = currentSpeed,
        )
    }

    // Van and Truck are the only builders here that also receive hazmatClasses and
    // adrTunnelRestrictionCode.
    private fun buildVan(): Vehicle {
        return Vehicle.Van(
            maxSpeed = maxSpeed,
            isCommercial = isCommercial,
            electricEngine = electricEngineData?.buildElectricEngine(),
            combustionEngine = combustionEngineData?.buildCombustionEngine(),
            dimensions = buildVehicleDimensions(),
            hazmatClasses = hazmatClasses,
            adrTunnelRestrictionCode = adrTunnelRestrictionCode,
            modelId = modelId,
            vehicleModel = buildVehicleModel(),
            hasTrailer = hasTrailer,
            etcTransponderAvailability = etcTransponderAvailability,
            vehicleSignals = buildVehicleSignals(),
            currentSpeed = currentSpeed,
        )
    }

    // Taxi mirrors Car, so switching between these two types keeps every passed field.
    private fun buildTaxi(): Vehicle {
        return Vehicle.Taxi(
            maxSpeed = maxSpeed,
            isCommercial = isCommercial,
            electricEngine = electricEngineData?.buildElectricEngine(),
            combustionEngine = combustionEngineData?.buildCombustionEngine(),
            dimensions = buildVehicleDimensions(),
            modelId = modelId,
            vehicleModel = buildVehicleModel(),
            hasTrailer = hasTrailer,
            etcTransponderAvailability = etcTransponderAvailability,
            vehicleSignals = buildVehicleSignals(),
            currentSpeed = currentSpeed,
        )
    }

    // Same arguments as Van, including hazmat classes and the ADR tunnel code.
    private fun buildTruck(): Vehicle {
        return Vehicle.Truck(
            maxSpeed = maxSpeed,
            isCommercial = isCommercial,
            electricEngine = electricEngineData?.buildElectricEngine(),
            combustionEngine = combustionEngineData?.buildCombustionEngine(),
            dimensions = buildVehicleDimensions(),
            hazmatClasses = hazmatClasses,
            adrTunnelRestrictionCode = adrTunnelRestrictionCode,
            modelId = modelId,
            vehicleModel = buildVehicleModel(),
            hasTrailer = hasTrailer,
            etcTransponderAvailability = etcTransponderAvailability,
            vehicleSignals = buildVehicleSignals(),
            currentSpeed = currentSpeed,
        )
    }

    // Bus additionally receives busType, which is null unless it came from a Bus or an accepted
    // BusTypeProperty.
    private fun buildBus(): Vehicle {
        return Vehicle.Bus(
            maxSpeed = maxSpeed,
            isCommercial = isCommercial,
            electricEngine = electricEngineData?.buildElectricEngine(),
            combustionEngine = combustionEngineData?.buildCombustionEngine(),
            dimensions = buildVehicleDimensions(),
            modelId = modelId,
            vehicleModel = buildVehicleModel(),
            hasTrailer = hasTrailer,
            etcTransponderAvailability = etcTransponderAvailability,
            busType = busType,
            vehicleSignals = buildVehicleSignals(),
            currentSpeed = currentSpeed,
        )
    }

    // Overwrites the matching field for each property, in list order, and replaces lists and sets
    // wholesale instead of editing them. It must run only after areUpdatedPropertiesValid has
    // passed, which ensures engine data exists for engine updates. The when has no else branch, so
    // a property type not listed would simply be skipped.
    private fun updateProperties(vehicleProperties: List<VehicleProperty>) {
        // Engine property lists are forwarded to the stored engine data, which updates itself in
        // place. merge calls this on a deep copy so that change does not reach the original.
        vehicleProperties.forEach { property ->
            when (property) {
                is WeightProperty -> this@VehicleData.vehicleWeight = property.weight
                is AxleWeightProperty -> this@VehicleData.axleWeight = property.axleWeight
                is NumberOfAxlesProperty -> this@VehicleData.numberOfAxles = property.numberOfAxles
                is TrailerWeightProperty -> this@VehicleData.trailerWeight = property.trailerWeight
                is HasTrailerProperty -> this@VehicleData.hasTrailer = property.hasTrailer
                is EtcTransponderAvailabilityProperty -> this@VehicleData.etcTransponderAvailability =
                    property.etcTransponderAvailability
                is LengthProperty -> this@VehicleData.length = property.length
                is WidthProperty -> this@VehicleData.width = property.width
                is HeightProperty -> this@VehicleData.height = property.height
                is GrossCombinedWeightProperty -> this@VehicleData.grossCombinedWeight =
                    property.grossCombinedWeight
                is MaxSpeedProperty -> this@VehicleData.maxSpeed = property.maxSpeed
                is IsCommercialProperty -> this@VehicleData.isCommercial = property.isCommercial
                is ElectricEngineProperties -> this@VehicleData.electricEngineData?.updateProperties(
                    property.properties,
                )
                is CombustionEngineProperties -> this@VehicleData.combustionEngineData?.updateProperties(
                    property.properties,
                )
                is AdrTunnelRestrictionCodeProperty -> this@VehicleData.adrTunnelRestrictionCode =
                    property.adrTunnelRestrictionCode
                is HazmatClassesProperty -> this@VehicleData.hazmatClasses = property.hazmatClasses
                is BusTypeProperty -> this@VehicleData.busType = property.busType
                is TotalDrivenDistanceProperty -> this@VehicleData.totalDrivenDistance =
                    property.totalDrivenDistance
                is DriveModeProperty -> this@VehicleData.driveMode = property.driveMode
                is RegenerativeBrakingModeProperty -> this@VehicleData.regenerativeBrakingMode =
                    property.regenerativeBrakingMode
                is OutsideTemperatureProperty -> this@VehicleData.outsideTemperature = property.temperature
                is AcModeProperty -> this@VehicleData.acMode = property.acMode
                is CabinZoneDataProperty -> this@VehicleData.cabinZoneData = property.cabinZonesData
                is NumberOfOpenWindowsProperty -> this@VehicleData.numberOfOpenWindows = property.numberOfOpenWindows
                is WindshieldWipersStateProperty -> this@VehicleData.windshieldWipersState = property.windshieldWipersState
                is WindshieldWipersPeriodProperty -> this@VehicleData.windshieldWipersPeriod = property.windshieldWipersPeriod
                is TiresDataProperty -> this@VehicleData.tiresData = property.tiresData
                is NumberOfSeatsOccupiedProperty -> this@VehicleData.numberOfSeatsOccupied = property.numberOfSeatsOccupied
                is CurrentSpeedProperty -> this@VehicleData.currentSpeed = property.currentSpeed
            }
        }
    }

    // Returns null instead of an all-null VehicleSignals when no signal is set, so a vehicle built
    // without signals comes back with null signals.
    private fun buildVehicleSignals(): VehicleSignals? {
        if (hasAnyVehicleSignal().not()) {
            return null
        }
        return VehicleSignals(
            totalDrivenDistance = totalDrivenDistance,
            driveMode = driveMode,
            regenerativeBrakingMode = regenerativeBrakingMode,
            outsideTemperature = outsideTemperature,
            acMode = acMode,
            cabinZoneData = cabinZoneData,
            numberOfOpenWindows = numberOfOpenWindows,
            windshieldWipersState = windshieldWipersState,
            windshieldWipersPeriod = windshieldWipersPeriod,
            tiresData = tiresData,
            numberOfSeatsOccupied = numberOfSeatsOccupied,
        )
    }

    // True as soon as any of the eleven signal fields is non-null; currentSpeed is stored
    // separately and does not count.
    private fun hasAnyVehicleSignal() =
        totalDrivenDistance != null ||
            driveMode != null ||
            regenerativeBrakingMode != null ||
            outsideTemperature != null ||
            acMode != null ||
            cabinZoneData != null ||
            numberOfOpenWindows != null ||
            windshieldWipersState != null ||
            windshieldWipersPeriod != null ||
            tiresData != null ||
            numberOfSeatsOccupied != null

    // One non-null dimension is enough to build VehicleDimensions, and the others are passed as
    // null. Example: with only height set, the result has height and seven null fields.
    private fun buildVehicleDimensions(): VehicleDimensions? {
        return if (hasAnyVehicleDimension()) {
            VehicleDimensions(
                weight = vehicleWeight,
                axleWeight = axleWeight,
                length = length,
                width = width,
                height = height,
                numberOfAxles = numberOfAxles,
                grossCombinedWeight = grossCombinedWeight,
                trailerWeight = trailerWeight,
            )
        } else {
            null
        }
    }

    // The model is all-or-nothing: with manufacturer and model set but modelYear null, this
    // returns null.
    private fun buildVehicleModel(): VehicleModel? {
        // The !! operators below are needed because mutable properties cannot be smart-cast after
        // this null check.
        return if (manufacturer != null && model != null && modelYear != null) {
            VehicleModel(
                manufacturer = manufacturer!!,
                model = model!!,
                modelYear = modelYear!!,
            )
        } else {
            null
        }
    }

    // Data class copy duplicates only top-level references. Because updateProperties changes
    // engine data objects in place, those are copied explicitly; every other field is shared and
    // is only ever reassigned, not modified.
    private fun deepCopy(): VehicleData {
        return this.copy(
            electricEngineData = electricEngineData?.copy(),
            combustionEngineData = combustionEngineData?.copy(),
        )
    }

    // Covers the same eight fields that buildVehicleDimensions passes, so a dimension set through
    // merge makes dimensions appear.
    private fun hasAnyVehicleDimension() =
        vehicleWeight != null ||
            axleWeight != null ||
            numberOfAxles != null ||
            length != null ||
            width != null ||
            height != null ||
            trailerWeight != null ||
            grossCombinedWeight != null

    // Returns the engine data's own verdict, or Left with ErrorMessage.ElectricEngine when no
    // electric engine data is stored.
    private fun areElectricEngineUpdatedPropertiesValid(properties: List<ElectricEngineProperty>): Either<ErrorMessage, Unit> {
        return electricEngineData?.areUpdatedPropertiesValid(properties)
            ?: return Either.left(ErrorMessage.ElectricEngine)
    }

    // Returns the combustion engine data's own verdict, or a Left error when no combustion engine
    // data is stored.
    private fun areCombustionEngineUpdatedPropertiesValid(properties: List<CombustionEngineProperty>): Either<ErrorMessage, Unit> {
        return combustionEngineData?.areUpdatedPropertiesValid(properties)
            ?: return Either.left(ErrorMessage.ElectricEngine)
    }

    public companion object {
        /**
         * Compares two [VehicleData] instances and returns a list of [PropertyId] representing
         * the properties that are different between them.
         *
         * @param left The first [VehicleData] instance to compare.
         * @param right The second [VehicleData] instance to compare.
         * @return A list of [PropertyId] representing the properties that are different between the
         *         `left` and `right` instances of [VehicleData].
         */
        public fun diff(left: VehicleData, right: VehicleData): List<PropertyId> {
            // Checks run in a fixed order, and each check that finds a difference appends its
            // PropertyId, so the list follows this order with engine differences at the end.
            // Identical snapshots give an empty list.
            val diff = mutableListOf<PropertyId>()

            // Fields are compared with equals, so null against a value counts as a difference, and
            // standard sets and lists compare by content.
            if (left.vehicleType != right.vehicleType) {
                diff += PropertyId.Type
            }

            if (left.vehicleWeight != right.vehicleWeight) {
                diff += PropertyId.Weight
            }

            if (left.axleWeight != right.axleWeight) {
                diff += PropertyId.AxleWeight
            }

            if (left.numberOfAxles != right.numberOfAxles) {
                diff += PropertyId.NumberOfAxles
            }

            if (left.length != right.length) {
                diff += PropertyId.Length
            }

            if (left.trailerWeight != right.trailerWeight) {
                diff += PropertyId.TrailerWeight
            }

            if (left.hasTrailer != right.hasTrailer) {
                diff += PropertyId.HasTrailer
            }

            if (left.etcTransponderAvailability != right.etcTransponderAvailability) {
                diff += PropertyId.EtcTransponderAvailability
            }

            if (left.width != right.width) {
                diff += PropertyId.Width
            }

            if (left.height != right.height) {
                diff += PropertyId.Height
            }

            if (left.grossCombinedWeight != right.grossCombinedWeight) {
                diff += PropertyId.GrossCombinedWeight
            }

            if (left.maxSpeed != right.maxSpeed) {
                diff += PropertyId.MaxSpeed
            }

            if (left.isCommercial != right.isCommercial) {
                diff += PropertyId.IsCommercial
            }

            // Sets compare by content regardless of order, so the same hazmat classes in another
            // insertion order produce no entry.
            if (left.hazmatClasses != right.hazmatClasses) {
                diff += PropertyId.HazmatClasses
            }

            if (left.adrTunnelRestrictionCode != right.adrTunnelRestrictionCode) {
                diff += PropertyId.AdrTunnelRestrictionCode
            }

            if (left.busType != right.busType) {
                diff += PropertyId.BusType
            }

            if (left.outsideTemperature != right.outsideTemperature) {
                diff += PropertyId.OutsideTemperature
            }
            if (left.totalDrivenDistance != right.totalDrivenDistance) {
                diff += PropertyId.TotalDrivenDistance
            }
            if (left.driveMode != right.driveMode) {
                diff += PropertyId.DriveMode
            }
            if (left.regenerativeBrakingMode != right.regenerativeBrakingMode) {
                diff += PropertyId.RegenerativeBrakingMode
            }
            if (left.outsideTemperature != right.outsideTemperature) {
                diff += PropertyId.OutsideTemperature
            }
            if (left.acMode != right.acMode) {
                diff += PropertyId.AcMode
            }
            if (left.cabinZoneData != right.cabinZoneData) {
                diff += PropertyId.CabinZoneData
            }
            if (left.tiresData != right.tiresData) {
                diff += PropertyId.TiresData
            }
            if (left.numberOfOpenWindows != right.numberOfOpenWindows) {
                diff += PropertyId.NumberOfOpenWindows
            }

            if (left.windshieldWipersState != right.windshieldWipersState) {
                diff += PropertyId.WindshieldWipersState
            }

            if (left.windshieldWipersPeriod != right.windshieldWipersPeriod) {
                diff += PropertyId.WindshieldWipersPeriod
            }

            if (left.numberOfSeatsOccupied != right.numberOfSeatsOccupied) {
                diff += PropertyId.NumberOfSeatsOccupied
            }

            // currentSpeed is compared like any other field, so a snapshot that differs only in
            // speed still yields a non-empty list.
            if (left.currentSpeed != right.currentSpeed) {
                diff += PropertyId.CurrentSpeed
            }

            // Engine comparison is delegated to the engine data companions, which receive possibly
            // null values, and their results are appended.
            ElectricEngineData.diff(left.electricEngineData, right.electricEngineData).also {
                diff += it
            }
            CombustionEngineData.diff(left.combustionEngineData, right.combustionEngineData).also {
                diff += it
            }

            return diff
        }
    }
}
