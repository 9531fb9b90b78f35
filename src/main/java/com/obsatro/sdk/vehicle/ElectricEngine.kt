package com.obsatro.sdk.vehicle

import com.obsatro.quantity.Energy

/**
 * Data model representing the electric engine of a vehicle.
 *
 * @property consumption The electric engine consumption
 * @property efficiency The electric engine efficiency
 * @property chargeLevel Vehicle's charge level
 * @property chargingParameters Represents vehicle charging parameters for an electric engine.
 */
public data class ElectricEngine(
    val consumption: ElectricVehicleConsumption? = null,
    val efficiency: ElectricVehicleEfficiency? = null,
    val chargeLevel: ChargeLevel? = null,
    val chargingParameters: ChargingParameters? = null
) {

    /**
     * Nominal maximum charge capacity of electric engine.
     */
    @ExperimentalVehicleDataApi
    public var nominalMaximumCharge: Energy? = null
        /**
         * Declared outside the primary constructor, these experimental properties take no part in
         * the generated equals, hashCode, toString or copy, and copy() returns them as null.
         */
        private set

    /**
     * Indicates whether the engine's charging type is plug-in or self-charging.
     */
    @ExperimentalVehicleDataApi
    public var engineChargingType: ElectricEngineChargingType? = null
        private set

    /**
     * Electric engine state of charge.
     */
    @ExperimentalVehicleDataApi
    public var batteryStatus: BatteryStatus? = null
        private set

    /**
     * If engine of the vehicle is a plug-in engine,
     * this is true if the charging port is connected to a charging provider.
     */
    @ExperimentalVehicleDataApi
    public var chargingPortConnected: Boolean? = null
        private set

    /**
     * @param consumption The electric engine consumption data.
     * @param efficiency The electric engine efficiency.
     * @param chargeLevel Vehicle's charge level.
     * @param chargingParameters Represents vehicle charging parameters for an electric engine.
     * @param nominalMaximumCharge Nominal maximum charge capacity of electric engine.
     * @param engineChargingType Type of engine. For self-charging engine, charging parameters should be empty.
     * @param batteryStatus Electric engine state of charge.
     * @param chargingPortConnected If engine of the vehicle is a plug-in engine, determines if its charging port is connected to a charging provider.
     */
    @ExperimentalVehicleDataApi
    public constructor(
        consumption: ElectricVehicleConsumption? = null,
        efficiency: ElectricVehicleEfficiency? = null,
        chargeLevel: ChargeLevel? = null,
        chargingParameters: ChargingParameters? = null,
        nominalMaximumCharge: Energy? = null,
        engineChargingType: ElectricEngineChargingType? = null,
        batteryStatus: BatteryStatus? = null,
        chargingPortConnected: Boolean? = null
    ) : this(consumption, efficiency, chargeLevel, chargingParameters) {
        // Rejects only SelfCharging combined with non-null charging parameters, throwing
        // IllegalArgumentException. A null or PlugIn type accepts any parameters. This runs after
        // the primary constructor has stored chargingParameters.
        require(
            engineChargingType != ElectricEngineChargingType.SelfCharging || chargingParameters == null
        ) {
            "Charging parameters should not be set for self-charging engines."
        }
        // Private setters make this constructor the only place these properties get values. The
        // primary constructor leaves them null.
        this.nominalMaximumCharge = nominalMaximumCharge
        this.engineChargingType = engineChargingType
        this.batteryStatus = batteryStatus
        this.chargingPortConnected = chargingPortConnected
    }
}
