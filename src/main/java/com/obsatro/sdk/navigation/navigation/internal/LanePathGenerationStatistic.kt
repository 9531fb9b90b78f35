/*
 * Counts lane path generation outcomes.
 */
package com.obsatro.sdk.navigation.navigation.internal

internal data class LanePathGenerationStatistic(
    val numberOfSuccessGeneration: Int,
    val failedLaneScenarios: Set<Any>,
) {
    val totalGeneration: Int = numberOfSuccessGeneration + failedLaneScenarios.size

    /**
     * Integer division truncates: 2 successes and 1 failure give 100/3 = 33; a zero total yields
     * 0.
     */
    val failurePercentage: Int = if (totalGeneration != 0) (failedLaneScenarios.size * 100) / totalGeneration else 0
}
