/*
 * Provides validation helpers for vehicle charging and consumption settings.
 * chargingConnectorsOverlap checks every unordered connector pair through connectorPairOverlaps,
 * which relies on voltageRangesOverlap. validateSpeedConsumptionMap checks a speed-to-consumption
 * table for value range, size and shape, and require throws IllegalArgumentException at the first
 * rule that fails.
 */
package com.obsatro.sdk.vehicle

import com.obsatro.quantity.Force
import com.obsatro.quantity.FuelConsumption
import com.obsatro.quantity.Quantity
import com.obsatro.quantity.Speed
import com.obsatro.quantity.UnitBase

/**
 * Returns true at the first overlapping pair, after at most n(n-1)/2 comparisons. An empty or
 * single-element list returns false.
 */
internal fun chargingConnectorsOverlap(connectors: List<ChargingConnector>): Boolean {
    for (i in connectors.indices) {
        for (j in (i + 1) until connectors.size) {
            if (connectorPairOverlaps(connectors[i], connectors[j])) return true
        }
    }
    return false
}

/**
 * A pair overlaps only when the current types match, at least one plug type is shared, and either
 * range is null or the two voltage ranges intersect. A missing range therefore conflicts with any
 * voltage.
 */
private fun connectorPairOverlaps(connector1: ChargingConnector, connector2: ChargingConnector): Boolean {
    if (connector1.currentType != connector2.currentType) {
        return false
    }
    val matchingPlugTypes = connector1.plugTypes.filter { connector2.plugTypes.contains(it) }
    if (matchingPlugTypes.isEmpty()) {
        return false
    }
    val voltageRange1 = connector1.voltageRange
    val voltageRange2 = connector2.voltageRange
    return (voltageRange1 == null || voltageRange2 == null || voltageRangesOverlap(voltageRange1, voltageRange2))
}

/**
 * The comparisons are strict, so ranges that only touch at an endpoint, such as 200..400 and
 * 400..800, do not overlap.
 */
private fun voltageRangesOverlap(range1: VoltageRange, range2: VoltageRange): Boolean =
    range1.maxVoltage > range2.minVoltage && range2.maxVoltage > range1.minVoltage

internal fun <UnitType : UnitBase, QuantityType : Quantity<QuantityType, UnitType>> validateSpeedConsumptionMap(
    speedConsumption: Map<Speed, QuantityType>,
) {
    // Normalises a value to a per-100-km number: kWh/100km for Force and l/100km for
    // FuelConsumption. Any other quantity type throws.
    val consumptionPer100km: (QuantityType) -> Double = { consumption ->
        when (consumption) {
            is Force -> consumption.inKilowattHoursPer100Kilometers()
            is FuelConsumption -> consumption.inLitersPer100Kilometers()
            else -> throw IllegalArgumentException("Unsupported consumption quantity.")
        }
    }
    val consumptionAllowedRange = MIN_CONSUMPTION_PER_100KM..MAX_CONSUMPTION_PER_100KM
    // The range check runs before the size check. An empty map passes `all` and is then rejected
    // by the size requirement.
    val allConsumptionValuesInAllowedRange = speedConsumption.all {
        consumptionPer100km(it.value) in consumptionAllowedRange
    }
    require(allConsumptionValuesInAllowedRange) {
        "All consumption values must be between $MIN_CONSUMPTION_PER_100KM and $MAX_CONSUMPTION_PER_100KM (in " +
            "l/100km or kWh/100km)."
    }
    require(speedConsumption.size in MIN_MAP_SIZE..MAX_MAP_SIZE) {
        "There must be between $MIN_MAP_SIZE and $MAX_MAP_SIZE speed/consumption pairs."
    }
    // If we only have a single value, there are no constraints to check
    if (speedConsumption.size == 1) {
        return
    }
    // Only the two highest speeds are compared here: consumption at the top speed must not drop
    // below that of the next speed.
    val orderedSpeeds = speedConsumption.keys.sorted()
    val maximumSpeed = orderedSpeeds.last()
    val consumptionAtMaximumSpeed = speedConsumption[maximumSpeed]!!
    val consumptionAtPreviousMaximumSpeed = speedConsumption[orderedSpeeds[orderedSpeeds.size - 2]]!!
    require(consumptionAtPreviousMaximumSpeed <= consumptionAtMaximumSpeed) {
        "The consumption specified for the largest speed must be greater than or equal to that of the penultimate " +
            "largest speed."
    }
    val minimumSpeed = orderedSpeeds[0]
    val secondSpeed = orderedSpeeds[1]
    val consumptionAtMinimumSpeed = speedConsumption[minimumSpeed]!!
    val consumptionAtSecondSpeed = speedConsumption[secondSpeed]!!
    // Linearly extrapolates the two lowest points back to zero speed. For example, 5 at 10 km/h
    // and 15 at 20 km/h give a factor of (0-10)/(20-10) = -1, so 5 + 10 × -1 = -5, and the map is
    // rejected.
    val interpolationFactor = (Speed.ZERO - minimumSpeed) / (secondSpeed - minimumSpeed)
    val extrapolatedConsumptionAtZeroSpeed =
        consumptionAtMinimumSpeed + (consumptionAtSecondSpeed - consumptionAtMinimumSpeed) * interpolationFactor
    val extrapolatedConsumptionPer100km = consumptionPer100km(extrapolatedConsumptionAtZeroSpeed)
    require(extrapolatedConsumptionPer100km >= 0.0) {
        "Consumption values specified for the two smallest speeds must not lead to a negative consumption rate for " +
            "any smaller speed."
    }
}

/**
 * These bounds use the same per-100-km units as consumptionPer100km and apply as an inclusive
 * range.
 */
private const val MAX_CONSUMPTION_PER_100KM: Double = 100000.0
private const val MIN_CONSUMPTION_PER_100KM: Double = 0.01
private const val MIN_MAP_SIZE: Int = 1
private const val MAX_MAP_SIZE: Int = 25
