package com.obsatro.sdk.vehicle

/**
 * Wraps one String behind a private constructor, so the entries below are the only instances.
 * Equality compares the wrapped text, so entries with the same text are equal. The electric and
 * combustion versions of AuxiliaryPower, SpeedConsumption, VelocityChangeEfficiencyProperty and
 * AltitudeChangeEfficiencyProperty share text. Comparing or matching by value cannot tell those
 * pairs apart.
 */
@JvmInline
value class ErrorMessage private constructor(val value: String) {

    /**
     * The type name inside each message is typed by hand and need not match the entry name.
     * FuelTypes says "FuelTypesProperty" and ElectricAuxiliaryPower says "AuxiliaryPower".
     * Renaming an entry leaves its message unchanged. The Unknown entries, EnergyAndEfficiency,
     * UnknownPropertySet and ModelIdUsedForNonMotorizedVehicle are whole sentences built without
     * the fragments below.
     */
    companion object {

        /**
         * These fragments are const, so they are inlined into each template at compile time.
         * Unlike plain vals, moving them below the entries cannot leave them unset while the
         * companion initializes. The trailing space lets the type name follow directly. UPDATE_PRE
         * + "VehicleWeight" + UPDATE_POST gives "Can't update vehicle property of type
         * VehicleWeight, previously not set."
         */
        private const val UPDATE_PRE: String = "Can't update vehicle property of type "
        /**
         * Starts with a comma and ends with a period so it attaches straight after the type name.
         * CurrentSpeed uses UPDATE_PRE but supplies its own ending instead of this one.
         */
        private const val UPDATE_POST: String = ", previously not set."
        /**
         * A capability name follows with no closing period, giving "Can't set vehicle properties,
         * vehicle type is not Motorized". Only Motorized and CargoCapable use it.
         */
        private const val SET_PRE: String = "Can't set vehicle properties, vehicle type is not "

        /**
         * Can't update vehicle property of type CommercialVehicle, previously not set.
         */
        val CommercialVehicle = ErrorMessage("${UPDATE_PRE}CommercialVehicle$UPDATE_POST")

        /**
         * Can't update vehicle property of type VehicleWeight, previously not set.
         */
        val VehicleWeight = ErrorMessage("${UPDATE_PRE}VehicleWeight$UPDATE_POST")

        /**
         * Can't update vehicle property of type AxleWeight, previously not set.
         */
        val AxleWeight = ErrorMessage("${UPDATE_PRE}AxleWeight$UPDATE_POST")

        /**
         * Can't update vehicle property of type NumberOfAxles, previously not set.
         */
        val NumberOfAxles = ErrorMessage("${UPDATE_PRE}NumberOfAxles$UPDATE_POST")

        /**
         * Can't update vehicle property of type TrailerWeight, previously not set.
         */
        val TrailerWeight = ErrorMessage("${UPDATE_PRE}TrailerWeight$UPDATE_POST")

        /**
         * Can't update vehicle property of type HasTrailer, previously not set.
         */
        val HasTrailer = ErrorMessage("${UPDATE_PRE}HasTrailer$UPDATE_POST")

        /**
         * Can't update vehicle property of type HasEtcTransponder, previously not set.
         */
        val HasEtcTransponder = ErrorMessage("${UPDATE_PRE}HasEtcTransponder$UPDATE_POST")

        /**
         * Can't update vehicle property of type VehicleLength, previously not set.
         */
        val VehicleLength = ErrorMessage("${UPDATE_PRE}VehicleLength$UPDATE_POST")

        /**
         * Can't update vehicle property of type VehicleWidth, previously not set.
         */
        val VehicleWidth = ErrorMessage("${UPDATE_PRE}VehicleWidth$UPDATE_POST")

        /**
         * Can't update vehicle property of type VehicleHeight, previously not set.
         */
        val VehicleHeight = ErrorMessage("${UPDATE_PRE}VehicleHeight$UPDATE_POST")

        /**
         * Can't update vehicle property of type GrossCombinedWeight, previously not set.
         */
        val GrossCombinedWeight = ErrorMessage("${UPDATE_PRE}GrossCombinedWeight$UPDATE_POST")

        /**
         * Can't update vehicle property of type HazmatClasses, previously not set.
         */
        val HazmatClasses = ErrorMessage("${UPDATE_PRE}HazmatClasses$UPDATE_POST")

        /**
         * Can't update vehicle property of type AdrTunnelRestrictionCode, previously not set.
         */
        val AdrTunnelRestrictionCode = ErrorMessage("${UPDATE_PRE}AdrTunnelRestrictionCode$UPDATE_POST")

        /**
         * Can't update vehicle property of type BusType, previously not set.
         */
        val BusType = ErrorMessage("${UPDATE_PRE}BusType$UPDATE_POST")

        /**
         * Unknown update vehicle property.
         */
        val UnknownUpdate = ErrorMessage("Unknown update vehicle property.")

        /**
         * Can't update vehicle property of type ElectricEngine, previously not set.
         */
        val ElectricEngine = ErrorMessage("${UPDATE_PRE}ElectricEngine$UPDATE_POST")

        /**
         * Can't update vehicle property of type CombustionEngine, previously not set.
         */
        val CombustionEngine = ErrorMessage("${UPDATE_PRE}CombustionEngine$UPDATE_POST")

        /**
         * Can't update vehicle property of type CurrentCharge, previously not set.
         */
        val CurrentCharge = ErrorMessage("${UPDATE_PRE}CurrentCharge$UPDATE_POST")

        /**
         * Can't update vehicle property of type MaxCharge, previously not set.
         */
        val MaxCharge = ErrorMessage("${UPDATE_PRE}MaxCharge$UPDATE_POST")

        /**
         * Can't update vehicle property of type NominalMaximumCharge, previously not set.
         */
        val NominalMaximumCharge = ErrorMessage("${UPDATE_PRE}NominalMaximumCharge$UPDATE_POST")

        /**
         * Can't update vehicle property of type ChargingPortConnected, previously not set.
         */
        val ChargingPortConnected = ErrorMessage("${UPDATE_PRE}ChargingPortConnected$UPDATE_POST")

        /**
         * Can't update vehicle property of type AltitudeChangeEnergyProperty, previously not set.
         */
        val AltitudeChangeEnergyProperty =
            ErrorMessage("${UPDATE_PRE}AltitudeChangeEnergyProperty$UPDATE_POST")

        /**
         * Can't update vehicle property of type AuxiliaryPower, previously not set.
         */
        val ElectricAuxiliaryPower = ErrorMessage("${UPDATE_PRE}AuxiliaryPower$UPDATE_POST")

        /**
         * Can't update vehicle property of type SpeedConsumption, previously not set.
         */
        val SpeedConsumption = ErrorMessage("${UPDATE_PRE}SpeedConsumption$UPDATE_POST")

        /**
         * Can't update vehicle property of type VelocityChangeEfficiencyProperty, previously not set.
         */
        val ElectricVelocityChangeEfficiencyProperty =
            ErrorMessage("${UPDATE_PRE}VelocityChangeEfficiencyProperty$UPDATE_POST")

        /**
         * Can't update vehicle property of type AltitudeChangeEfficiencyProperty, previously not set.
         */
        val ElectricAltitudeChangeEfficiencyProperty =
            ErrorMessage("${UPDATE_PRE}AltitudeChangeEfficiencyProperty$UPDATE_POST")

        /**
         * Unknown electric engine update property.
         */
        val UnknownElectricEngineUpdate = ErrorMessage("Unknown electric engine update property.")

        /**
         * Can't update vehicle property of type ChargingType, previously not set.
         */
        val ChargingType = ErrorMessage("${UPDATE_PRE}ChargingType$UPDATE_POST")

        /**
         * Can't update vehicle property of type ChargingConnectors, previously not set.
         */
        val ChargingConnectors = ErrorMessage("${UPDATE_PRE}ChargingConnectors$UPDATE_POST")

        /**
         * Can't update vehicle property of type BatteryCurve, previously not set.
         */
        val BatteryCurve = ErrorMessage("${UPDATE_PRE}BatteryCurve$UPDATE_POST")

        /**
         * Can't update vehicle property of type ChargingTimeOffset, previously not set.
         */
        val ChargingTimeOffset = ErrorMessage("${UPDATE_PRE}ChargingTimeOffset$UPDATE_POST")

        /**
         * Can't update vehicle property of type BatteryChargeLevels, previously not set.
         */
        val BatteryChargeLevels = ErrorMessage("${UPDATE_PRE}BatteryChargeLevels$UPDATE_POST")

        /**
         * Can't update vehicle property of type EstimatedBatteryInPercent, previously not set.
         */
        val EstimatedBatteryInPercent = ErrorMessage("${UPDATE_PRE}EstimatedBatteryInPercent$UPDATE_POST")

        /**
         * Can't update vehicle property of type DisplayedBatteryInPercent, previously not set.
         */
        val DisplayedBatteryInPercent = ErrorMessage("${UPDATE_PRE}DisplayedBatteryInPercent$UPDATE_POST")

        /**
         * Can't update vehicle property of type EstimatedRemainingRange, previously not set.
         */
        val EstimatedRemainingRange = ErrorMessage("${UPDATE_PRE}EstimatedRemainingRange$UPDATE_POST")

        /**
         * Can't update vehicle property of type BatteryTemperature, previously not set.
         */
        val BatteryTemperature = ErrorMessage("${UPDATE_PRE}BatteryTemperature$UPDATE_POST")

        /**
         * Can't update vehicle property of type MeasuredAuxiliaryConsumptionProperty, previously not set.
         */
        val MeasuredAuxiliaryConsumptionProperty =
            ErrorMessage("${UPDATE_PRE}MeasuredAuxiliaryConsumptionProperty$UPDATE_POST")

        /**
         * Can't update vehicle property of type CurrentFuel, previously not set.
         */
        val CurrentFuel = ErrorMessage("${UPDATE_PRE}CurrentFuel$UPDATE_POST")

        /**
         * Can't update vehicle property of type FuelEnergyDensity, previously not set.
         */
        val FuelEnergyDensity = ErrorMessage("${UPDATE_PRE}FuelEnergyDensity$UPDATE_POST")

        /**
         * Can't update vehicle property of type AuxiliaryPower, previously not set.
         */
        val CombustionAuxiliaryPower = ErrorMessage("${UPDATE_PRE}AuxiliaryPower$UPDATE_POST")

        /**
         * Can't update vehicle property of type SpeedConsumption, previously not set.
         */
        val CombustionSpeedConsumption = ErrorMessage("${UPDATE_PRE}SpeedConsumption$UPDATE_POST")

        /**
         * Can't update vehicle property of type VelocityChangeEfficiencyProperty, previously not set.
         */
        val CombustionVelocityChangeEfficiencyProperty =
            ErrorMessage("${UPDATE_PRE}VelocityChangeEfficiencyProperty$UPDATE_POST")

        /**
         * Can't update vehicle property of type AltitudeChangeEfficiencyProperty, previously not set.
         */
        val CombustionAltitudeChangeEfficiencyProperty =
            ErrorMessage("${UPDATE_PRE}AltitudeChangeEfficiencyProperty$UPDATE_POST")

        /**
         * Can't update vehicle property of type FuelTypesProperty, previously not set.
         */
        val FuelTypes = ErrorMessage("${UPDATE_PRE}FuelTypesProperty$UPDATE_POST")

        /**
         * Unknown combustion engine update property.
         */
        val UnknownCombustionEngineUpdate = ErrorMessage("Unknown combustion engine update property.")

        /**
         * Can't update vehicle property of type TotalDrivenDistanceProperty, previously not set.
         */
        val TotalDrivenDistance = ErrorMessage("${UPDATE_PRE}TotalDrivenDistanceProperty$UPDATE_POST")

        /**
         * Can't update vehicle property of type DriveModeProperty, previously not set.
         */
        val DriveMode = ErrorMessage("${UPDATE_PRE}DriveModeProperty$UPDATE_POST")

        /**
         * Can't update vehicle property of type RegenerativeBrakingModeProperty, previously not set.
         */
        val RegenerativeBrakingMode = ErrorMessage("${UPDATE_PRE}RegenerativeBrakingModeProperty$UPDATE_POST")

        /**
         * Can't update vehicle property of type OutsideTemperature, previously not set.
         */
        val OutsideTemperature = ErrorMessage("${UPDATE_PRE}OutsideTemperature$UPDATE_POST")

        /**
         * Can't update vehicle property of type AcModeProperty, previously not set.
         */
        val AcMode = ErrorMessage("${UPDATE_PRE}AcModeProperty$UPDATE_POST")

        /**
         * Can't update vehicle property of type CabinZoneDataProperty, previously not set.
         */
        val CabinZoneData = ErrorMessage("${UPDATE_PRE}CabinZoneDataProperty$UPDATE_POST")

        /**
         * Can't update vehicle property of type TiresDataProperty, previously not set.
         */
        val TiresData = ErrorMessage("${UPDATE_PRE}TiresDataProperty$UPDATE_POST")

        /**
         * Can't update vehicle property of type NumberOfOpenWindowsProperty, previously not set.
         */
        val NumberOfOpenWindows = ErrorMessage("${UPDATE_PRE}NumberOfOpenWindowsProperty$UPDATE_POST")

        /**
         * Can't update vehicle property of type WindshieldWipersStateProperty, previously not set.
         */
        val WindshieldWipersState = ErrorMessage("${UPDATE_PRE}WindshieldWipersStateProperty$UPDATE_POST")

        /**
         * Can't update vehicle property of type WindshieldWipersPeriodProperty, previously not set.
         */
        val WindshieldWipersPeriod = ErrorMessage("${UPDATE_PRE}WindshieldWipersPeriodProperty$UPDATE_POST")

        /**
         * Can't update vehicle property of type NumberOfSeatsOccupiedProperty, previously not set.
         */
        val NumberOfSeatsOccupied = ErrorMessage("${UPDATE_PRE}NumberOfSeatsOccupiedProperty$UPDATE_POST")

        /**
         * Can't update vehicle property of type CurrentSpeedProperty, it is not implemented for pedestrian and bicycle yet
         */
        val CurrentSpeed =
            ErrorMessage("${UPDATE_PRE}CurrentSpeedProperty, it is not implemented for pedestrian and bicycle yet")

        /**
         * Can't set vehicle properties, vehicle type is not Motorized
         */
        val Motorized = ErrorMessage("${SET_PRE}Motorized")

        /**
         * Can't set vehicle properties, vehicle type is not CargoCapable
         */
        val CargoCapable = ErrorMessage("${SET_PRE}CargoCapable")

        /**
         * Unknown property set
         */
        val UnknownPropertySet = ErrorMessage("Unknown property set")

        /**
         * The altitude change energy cannot be used together with the altitude change efficiency and the velocity change efficiency.
         */
        val EnergyAndEfficiency =
            ErrorMessage("The altitude change energy cannot be used together with the altitude change efficiency and the velocity change efficiency.")

        /**
         * Model ID can be used only with motorized vehicle types!
         */
        val ModelIdUsedForNonMotorizedVehicle = ErrorMessage("Model ID can be used only with motorized vehicle types!")

    }

}
