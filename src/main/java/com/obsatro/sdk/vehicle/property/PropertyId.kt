/*
 * Identifies each vehicle property by an Int code wrapped in a value class, so sets of changed
 * properties compare and hash by that code alone. Each VehicleProperty class shown returns its
 * PropertyId through a companion id getter. Changes reach VehicleUpdatedListener as a
 * Set<PropertyId>, and VehicleDataListenersManager sends nothing when that set is empty. toString
 * maps each code back to its constant's name.
 */
package com.obsatro.sdk.vehicle.property

/**
 * Identifies a property of a vehicle, for example in the set of properties that changed in a
 * vehicle update.
 */
@JvmInline
public value class PropertyId private constructor(private val value: Int) {

    /**
     * Branch order does not matter because each constant wraps a different code. The else catches
     * any code without a branch, so a constant added to the companion must also get a branch here
     * or it prints Invalid.
     */
    override fun toString(): String = when (this) {
        Type -> "Type"
        Weight -> "Weight"
        AxleWeight -> "AxleWeight"
        NumberOfAxles -> "NumberOfAxles"
        Length -> "Length"
        Width -> "Width"
        Height -> "Height"
        TrailerWeight -> "TrailerWeight"
        HasTrailer -> "HasTrailer"
        EtcTransponderAvailability -> "EtcTransponderAvailability"
        GrossCombinedWeight -> "GrossCombinedWeight"
        MaxSpeed -> "MaxSpeed"
        IsCommercial -> "IsCommercial"
        HazmatClasses -> "HazmatClasses"
        AdrTunnelRestrictionCode -> "AdrTunnelRestrictionCode"
        BusType -> "BusType"
        // ElectricEngine is the id of ElectricEngineProperties, which carries a list of engine
        // properties applied together. Engine properties such as
        // EstimatedBatteryPercentageProperty keep their own ids further down.
        ElectricEngine -> "ElectricEngine"
        CombustionEngine -> "CombustionEngine"
        CurrentSpeed -> "CurrentSpeed"
        TotalDrivenDistance -> "TotalDrivenDistance"
        DriveMode -> "DriveMode"
        RegenerativeBrakingMode -> "RegenerativeBrakingMode"
        OutsideTemperature -> "OutsideTemperature"
        AcMode -> "AcMode"
        CabinZoneData -> "CabinZoneData"
        TiresData -> "TiresData"
        NumberOfOpenWindows -> "NumberOfOpenWindows"
        WindshieldWipersState -> "WindshieldWipersState"
        WindshieldWipersPeriod -> "WindshieldWipersPeriod"
        NumberOfSeatsOccupied -> "NumberOfSeatsOccupied"
        CurrentCharge -> "CurrentCharge"
        MaxCharge -> "MaxCharge"
        NominalMaximumCharge -> "NominalMaximumCharge"
        AltitudeChangeEnergy -> "AltitudeChangeEnergy"
        ElectricAuxiliaryPower -> "ElectricAuxiliaryPower"
        ElectricSpeedConsumption -> "ElectricSpeedConsumption"
        VelocityChangeEfficiency -> "VelocityChangeEfficiency"
        AltitudeChangeEfficiency -> "AltitudeChangeEfficiency"
        BatteryCurve -> "BatteryCurve"
        EngineChargingType -> "EngineChargingType"
        ChargingConnectors -> "ChargingConnectors"
        ChargingTimeOffset -> "ChargingTimeOffset"
        BatteryChargeLevels -> "BatteryChargeLevels"
        EstimatedBatteryPercentage -> "EstimatedBatteryPercentage"
        DisplayedBatteryPercentage -> "DisplayedBatteryPercentage"
        EstimatedRemainingRange -> "EstimatedRemainingRange"
        BatteryTemperature -> "BatteryTemperature"
        MeasuredAuxiliaryPowerConsumption -> "MeasuredAuxiliaryPowerConsumption"
        ChargingPortConnected -> "ChargingPortConnected"
        CurrentFuel -> "CurrentFuel"
        FuelEnergyDensity -> "FuelEnergyDensity"
        CombustionAuxiliaryPower -> "CombustionAuxiliaryPower"
        CombustionSpeedConsumption -> "CombustionSpeedConsumption"
        FuelTypes -> "FuelTypes"
        else -> "Invalid"
    }

    /**
     * Codes run from 0 to 53 without gaps or repeats, so each name maps to exactly one code. A new
     * constant needs an unused code, or it would compare equal to an existing one.
     */
    public companion object {
        public val Type: PropertyId = PropertyId(0)
        public val Weight: PropertyId = PropertyId(1)
        public val AxleWeight: PropertyId = PropertyId(2)
        /**
         * NumberOfAxles, Length, Height, GrossCombinedWeight, MaxSpeed and IsCommercial are each
         * returned by the companion id of the property class with the matching name.
         */
        public val NumberOfAxles: PropertyId = PropertyId(3)
        public val Length: PropertyId = PropertyId(4)
        public val Width: PropertyId = PropertyId(5)
        public val Height: PropertyId = PropertyId(6)
        public val TrailerWeight: PropertyId = PropertyId(7)
        /**
         * HasTrailerProperty.id returns this id. That class needs the ExperimentalTrailerApi
         * opt-in, but this id does not.
         */
        public val HasTrailer: PropertyId = PropertyId(8)
        /**
         * This is the id of EtcTransponderAvailabilityProperty, whose value has its own Unknown,
         * Available and NotAvailable constants.
         */
        public val EtcTransponderAvailability: PropertyId = PropertyId(9)
        public val GrossCombinedWeight: PropertyId = PropertyId(10)
        public val MaxSpeed: PropertyId = PropertyId(11)
        public val IsCommercial: PropertyId = PropertyId(12)
        /**
         * HazmatClassesProperty carries its whole Set<HazmatClass> under this one id.
         */
        public val HazmatClasses: PropertyId = PropertyId(13)
        public val AdrTunnelRestrictionCode: PropertyId = PropertyId(14)
        public val BusType: PropertyId = PropertyId(15)
        public val ElectricEngine: PropertyId = PropertyId(16)
        public val CombustionEngine: PropertyId = PropertyId(17)
        public val CurrentSpeed: PropertyId = PropertyId(18)
        public val TotalDrivenDistance: PropertyId = PropertyId(19)
        public val DriveMode: PropertyId = PropertyId(20)
        public val RegenerativeBrakingMode: PropertyId = PropertyId(21)
        public val OutsideTemperature: PropertyId = PropertyId(22)
        public val AcMode: PropertyId = PropertyId(23)
        public val CabinZoneData: PropertyId = PropertyId(24)
        public val TiresData: PropertyId = PropertyId(25)
        public val NumberOfOpenWindows: PropertyId = PropertyId(26)
        public val WindshieldWipersState: PropertyId = PropertyId(27)
        public val WindshieldWipersPeriod: PropertyId = PropertyId(28)
        public val NumberOfSeatsOccupied: PropertyId = PropertyId(29)
        public val CurrentCharge: PropertyId = PropertyId(30)
        public val MaxCharge: PropertyId = PropertyId(31)
        public val NominalMaximumCharge: PropertyId = PropertyId(32)
        public val AltitudeChangeEnergy: PropertyId = PropertyId(33)
        public val ElectricAuxiliaryPower: PropertyId = PropertyId(34)
        public val ElectricSpeedConsumption: PropertyId = PropertyId(35)
        public val VelocityChangeEfficiency: PropertyId = PropertyId(36)
        public val AltitudeChangeEfficiency: PropertyId = PropertyId(37)
        public val BatteryCurve: PropertyId = PropertyId(38)
        public val EngineChargingType: PropertyId = PropertyId(39)
        public val ChargingConnectors: PropertyId = PropertyId(40)
        public val ChargingTimeOffset: PropertyId = PropertyId(41)
        public val BatteryChargeLevels: PropertyId = PropertyId(42)
        /**
         * EstimatedBatteryPercentageProperty and EstimatedRemainingRangeProperty (code 45) are
         * ElectricEngineProperty types, the kind listed inside ElectricEngineProperties.
         */
        public val EstimatedBatteryPercentage: PropertyId = PropertyId(43)
        public val DisplayedBatteryPercentage: PropertyId = PropertyId(44)
        public val EstimatedRemainingRange: PropertyId = PropertyId(45)
        public val BatteryTemperature: PropertyId = PropertyId(46)
        public val MeasuredAuxiliaryPowerConsumption: PropertyId = PropertyId(47)
        public val ChargingPortConnected: PropertyId = PropertyId(48)
        public val CurrentFuel: PropertyId = PropertyId(49)
        public val FuelEnergyDensity: PropertyId = PropertyId(50)
        public val CombustionAuxiliaryPower: PropertyId = PropertyId(51)
        public val CombustionSpeedConsumption: PropertyId = PropertyId(52)
        public val FuelTypes: PropertyId = PropertyId(53)
    }
}
