package com.obsatro.sdk.navigation.telemetry

import com.obsatro.quantity.Energy

/**
 * How the energy consumption of a merged route compares, as reported to telemetry.
 *
 * @property consumptionOfMergedRoute The consumption of the merged route.
 * @property consumptionOfAvoidedDelaysOnMergedRoute The consumption of the merged route after the
 * adjustments of its legs.
 * @property expectedConsumptionOfSecondRoute The consumption the replanned route was expected to have.
 */
public data class ConsumptionMergingSummary(
    val consumptionOfMergedRoute: Energy,
    val consumptionOfAvoidedDelaysOnMergedRoute: Energy,
    val expectedConsumptionOfSecondRoute: Energy,
)
