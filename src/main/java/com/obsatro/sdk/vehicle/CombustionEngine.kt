/*
 * Holds optional combustion-engine readings (consumption, efficiency, current fuel volume) and,
 * through an experimental secondary constructor, an optional list of supported fuel types. The
 * secondary constructor delegates to the primary one for the three readings, then validates the
 * fuel types and stores them in a private backing field exposed read-only. Hand-written component
 * functions, copy, equals, hashCode and toString give data-class-like behavior, but they cover
 * only the three primary properties.
 */
package com.obsatro.sdk.vehicle

import com.obsatro.quantity.Volume

/**
 * Describes the information of a combustion engine.
 *
 * @property consumption Fuel consumption information.
 * @property efficiency Combustion engine efficiency information.
 * @property currentFuel The current amount of fuel stored in the fuel tank.
 * @property fuelTypes List of supported [FuelType]s.
 */
public class CombustionEngine(
    public val consumption: CombustionVehicleConsumption? = null,
    public val efficiency: CombustionVehicleEfficiency? = null,
    public val currentFuel: Volume? = null,
) {
    /**
     * Only the secondary constructor assigns this, so instances built with the primary constructor
     * keep null here.
     */
    @ExperimentalVehicleDataApi
    private var _fuelTypes: List<FuelType>? = null

    @ExperimentalVehicleDataApi
    public val fuelTypes: List<FuelType>?
        get() = _fuelTypes

    /**
     * @throws IllegalArgumentException if `fuelTypes` is provided but is empty.
     * If fuel types are not provided then `null` value should be used.
     */
    @ExperimentalVehicleDataApi
    public constructor(
        consumption: CombustionVehicleConsumption? = null,
        efficiency: CombustionVehicleEfficiency? = null,
        currentFuel: Volume? = null,
        fuelTypes: List<FuelType>? = null,
    ) : this(consumption, efficiency, currentFuel) {
        // A null list skips the check, while an empty list throws IllegalArgumentException before
        // the field is assigned. A constructed instance therefore holds either null or a non-empty
        // list.
        fuelTypes?.let {
            require(it.isNotEmpty()) {
                "Fuel types list cannot be empty. If fuel types are not provided then null value should be used."
            }
        }
        _fuelTypes = fuelTypes
    }

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("consumption"),
    )
    public operator fun component1(): CombustionVehicleConsumption? = consumption

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("efficiency"),
    )
    public operator fun component2(): CombustionVehicleEfficiency? = efficiency

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("currentFuel"),
    )
    public operator fun component3(): Volume? = currentFuel

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("CombustionEngine(consumption, efficiency, currentFuel)"),
    )
    /**
     * Builds the result through the primary constructor, so the copy's fuelTypes is null even when
     * this instance has some.
     */
    public fun copy(
        consumption: CombustionVehicleConsumption? = this.consumption,
        efficiency: CombustionVehicleEfficiency? = this.efficiency,
        currentFuel: Volume? = this.currentFuel,
    ): CombustionEngine = CombustionEngine(consumption, efficiency, currentFuel)

    /**
     * Only the three primary properties are compared, so two instances that differ only in
     * fuelTypes are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CombustionEngine

        if (consumption != other.consumption) return false
        if (efficiency != other.efficiency) return false
        if (currentFuel != other.currentFuel) return false

        return true
    }

    /**
     * Combines the same three properties as equals with multiplier 31, counting null as 0. For
     * example, when all three are null the result is 0.
     */
    override fun hashCode(): Int {
        var result = consumption?.hashCode() ?: 0
        result = 31 * result + (efficiency?.hashCode() ?: 0)
        result = 31 * result + (currentFuel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "CombustionEngine(consumption=$consumption, efficiency=$efficiency, currentFuel=$currentFuel)"
}
