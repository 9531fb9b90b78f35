/*
 * Callable that forwards a lane path generation statistic to the owner's navigation telemetry
 * client for reporting.
 */
package com.obsatro.sdk.navigation.navigation.internal

internal class LanePathStatisticAction(
    private val owner: NavigationComponents,
) : (LanePathGenerationStatistic) -> Unit {
    override fun invoke(lanePathGenerationStatistic: LanePathGenerationStatistic) {
        owner.navigationTelemetryClient.reportLanePathGenerationStatistic(
            lanePathGenerationStatistic,
        )
    }
}
