/*
 * Holds a mutable snapshot of a combustion engine's values and turns it back into a
 * CombustionEngine. The snapshot is filled either from an existing CombustionEngine or field by
 * field from property updates. Callers apply updates with updateProperties, or with merge, which
 * works on a copy. They then check the updates with areUpdatedPropertiesValid and rebuild the
 * entity with buildCombustionEngine. The companion diff compares two snapshots and lists the
 * PropertyIds that changed. The nested consumption and efficiency objects are built only when
 * their key values are present, so values held here can be left out of the rebuilt engine.
 */
package com.obsatro.sdk.vehicle

import com.obsatro.quantity.EnergyDensity
import com.obsatro.quantity.FuelConsumption
import com.obsatro.quantity.FuelPerTime
import com.obsatro.quantity.Speed
import com.obsatro.quantity.Volume
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.engine.AltitudeChangeEfficiencyProperty
import com.obsatro.sdk.vehicle.property.engine.CombustionEngineProperty
import com.obsatro.sdk.vehicle.property.engine.VelocityChangeEfficiencyProperty
import com.obsatro.sdk.vehicle.property.engine.combustion.AuxiliaryPowerProperty
import com.obsatro.sdk.vehicle.property.engine.combustion.CurrentFuelProperty
import com.obsatro.sdk.vehicle.property.engine.combustion.FuelEnergyDensityProperty
import com.obsatro.sdk.vehicle.property.engine.combustion.FuelTypesProperty
import com.obsatro.sdk.vehicle.property.engine.combustion.SpeedConsumptionProperty

/**
 * Every field is nullable, and null means no value has been set for it yet.
 */
internal data class CombustionEngineData(
    private var currentFuel: Volume? = null,
    private var fuelEnergyDensity: EnergyDensity? = null,
    private var auxiliaryPower: FuelPerTime? = null,
    private var speedConsumption: Map<Speed, FuelConsumption>? = null,
    private var velocityChangeEfficiency: VelocityChangeEfficiency? = null,
    private var altitudeChangeEfficiency: AltitudeChangeEfficiency? = null,
    private var fuelTypes: List<FuelType>? = null
) {
    /**
     * Flattens the entity into fields: the nested consumption and efficiency values become null
     * whenever their parent object is null.
     */
    constructor(combustionEngine: CombustionEngine) : this() {
        this.currentFuel = combustionEngine.currentFuel
        this.fuelTypes = combustionEngine.fuelTypes
        this.fuelEnergyDensity = combustionEngine.efficiency?.fuelEnergyDensity
        this.auxiliaryPower = combustionEngine.consumption?.auxiliaryPower
        this.speedConsumption = combustionEngine.consumption?.speedConsumption
        this.velocityChangeEfficiency = combustionEngine.efficiency?.velocityChange
        this.altitudeChangeEfficiency = combustionEngine.efficiency?.altitudeChange
    }

    /**
     * Updates this combustion engine data object with the given list of properties
     */
    fun updateProperties(properties: List<CombustionEngineProperty>) {
        // Properties are applied in list order, so if the same property type appears twice the
        // later value wins. Property types not matched by the when are ignored and change nothing.
        properties.forEach { property ->
            when (property) {
                is CurrentFuelProperty -> currentFuel = property.currentFuel
                is FuelEnergyDensityProperty -> fuelEnergyDensity = property.fuelEnergyDensity
                is AuxiliaryPowerProperty -> auxiliaryPower = property.fuelPerTime
                is SpeedConsumptionProperty -> speedConsumption = property.speedConsumption
                is VelocityChangeEfficiencyProperty -> velocityChangeEfficiency = property.velocityChangeEfficiency
                is AltitudeChangeEfficiencyProperty -> altitudeChangeEfficiency = property.altitudeChangeEfficiency
                is FuelTypesProperty -> fuelTypes = property.fuelTypes
            }
        }
    }

    /**
     * Verifies that every updated property has a value in this data; the error of the last
     * failing property is returned
     */
    fun areUpdatedPropertiesValid(
        properties: List<CombustionEngineProperty>
    ): Either<ErrorMessage, Unit> {
        // Each property is checked against its field after the update, and the field counts as
        // failing when it is still null. Fuel types also fail when the list is empty, because
        // isEmpty() != false is true for both null and empty. Any unmatched property type always
        // fails.
        val inconsistency = properties.mapNotNull { property ->
            when (property) {
                is CurrentFuelProperty -> currentFuel == null
                is FuelEnergyDensityProperty -> fuelEnergyDensity == null
                is AuxiliaryPowerProperty -> auxiliaryPower == null
                is SpeedConsumptionProperty -> speedConsumption == null
                is VelocityChangeEfficiencyProperty -> velocityChangeEfficiency == null
                is AltitudeChangeEfficiencyProperty -> altitudeChangeEfficiency == null
                is FuelTypesProperty -> fuelTypes?.isEmpty() != false
                else -> true
            }.takeIf { it }?.run {
                // Maps each failing property to its error. The lastOrNull call below then keeps
                // only the last failure in list order; for example, if both CurrentFuel and
                // FuelTypes fail, the result is ErrorMessage.FuelTypes.
                when (property) {
                    is CurrentFuelProperty -> ErrorMessage.CurrentFuel
                    is FuelEnergyDensityProperty -> ErrorMessage.FuelEnergyDensity
                    is AuxiliaryPowerProperty -> ErrorMessage.CombustionAuxiliaryPower
                    is SpeedConsumptionProperty -> ErrorMessage.CombustionSpeedConsumption
                    is VelocityChangeEfficiencyProperty -> ErrorMessage.CombustionVelocityChangeEfficiencyProperty
                    is AltitudeChangeEfficiencyProperty -> ErrorMessage.CombustionAltitudeChangeEfficiencyProperty
                    is FuelTypesProperty -> ErrorMessage.FuelTypes
                    else -> ErrorMessage.UnknownCombustionEngineUpdate
                }
            }
        }.lastOrNull()

        // Left carries the error, while Right(Unit) means every listed property has a usable
        // value.
        return inconsistency?.let { Either.left(it) } ?: Either.right(Unit)
    }

    /**
     * Builds a [CombustionEngine] entity from the internal data and properties
     */
    fun buildCombustionEngine() = CombustionEngine(
        consumption = buildCombustionVehicleConsumption(),
        efficiency = buildCombustionVehicleEfficiency(),
        currentFuel = currentFuel,
        fuelTypes = fuelTypes
    )

    /**
     * Returns a new instance of this data class having [properties] applied
     */
    fun merge(properties: List<CombustionEngineProperty>) =
        copy().apply { updateProperties(properties) }

    /**
     * Consumption is built when at least one of auxiliaryPower or speedConsumption is set. A
     * missing speed map becomes an empty map rather than null.
     */
    private fun buildCombustionVehicleConsumption(): CombustionVehicleConsumption? {
        val hasEnoughData = auxiliaryPower != null || speedConsumption != null
        return if (hasEnoughData) {
            CombustionVehicleConsumption(
                auxiliaryPower = auxiliaryPower,
                speedConsumption = speedConsumption ?: emptyMap()
            )
        } else {
            null
        }
    }

    /**
     * Delegates using this instance's own velocity and altitude efficiency fields.
     */
    private fun buildCombustionVehicleEfficiency(): CombustionVehicleEfficiency? {
        return buildCombustionVehicleEfficiency(velocityChangeEfficiency, altitudeChangeEfficiency)
    }

    /**
     * Efficiency is built only when fuelEnergyDensity is set. Without it, the velocity and
     * altitude change efficiencies are dropped from the built engine even when they hold values.
     */
    private fun buildCombustionVehicleEfficiency(
        velocityChangeEfficiency: VelocityChangeEfficiency?,
        altitudeChangeEfficiency: AltitudeChangeEfficiency?
    ): CombustionVehicleEfficiency? {
        // This null check is what the non-null assertion on fuelEnergyDensity below relies on.
        val hasEnoughData = fuelEnergyDensity != null
        return if (hasEnoughData) {
            CombustionVehicleEfficiency(
                velocityChange = velocityChangeEfficiency,
                altitudeChange = altitudeChangeEfficiency,
                fuelEnergyDensity = fuelEnergyDensity!!
            )
        } else {
            null
        }
    }

    companion object {
        /**
         * Returns a list of [PropertyId]'s that differ between [left] and [right]
         */
        fun diff(
            left: CombustionEngineData?,
            right: CombustionEngineData?
        ): List<PropertyId> {
            // Two missing snapshots count as no change, so not even PropertyId.CombustionEngine is
            // reported.
            if (left == null && right == null) {
                return emptyList()
            }

            return buildList {
                // Each field is compared with null-safe access. When only one snapshot is null, a
                // field is reported exactly when the other snapshot holds a non-null value for it.
                if (left?.currentFuel != right?.currentFuel) {
                    add(PropertyId.CurrentFuel)
                }
                if (left?.fuelEnergyDensity != right?.fuelEnergyDensity) {
                    add(PropertyId.FuelEnergyDensity)
                }
                if (left?.auxiliaryPower != right?.auxiliaryPower) {
                    add(PropertyId.CombustionAuxiliaryPower)
                }
                if (left?.speedConsumption != right?.speedConsumption) {
                    add(PropertyId.CombustionSpeedConsumption)
                }
                if (left?.velocityChangeEfficiency != right?.velocityChangeEfficiency) {
                    add(PropertyId.VelocityChangeEfficiency)
                }
                if (left?.altitudeChangeEfficiency != right?.altitudeChangeEfficiency) {
                    add(PropertyId.AltitudeChangeEfficiency)
                }
                if (left?.fuelTypes != right?.fuelTypes) {
                    add(PropertyId.FuelTypes)
                }
                // CombustionEngine is added as a summary id whenever any field differed or one
                // side is missing. For example, comparing null with an all-null snapshot yields
                // only [CombustionEngine].
                if (left == null || right == null || this.isNotEmpty()) {
                    add(PropertyId.CombustionEngine)
                }
            }
        }
    }
}
