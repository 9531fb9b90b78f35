package com.obsatro.sdk.navigation.navigation.internal

/**
 * Forwards lane path generation statistics to the owner's telemetry client.
 */
internal class ResultForwardingAction(
    private val owner: NavigationSessionManager,
) : (LanePathGenerationStatistic) -> Unit {
    override fun invoke(it: LanePathGenerationStatistic) {
        // Each statistic is passed on unchanged, with no filtering or batching.
        owner.navigationTelemetryClient.reportLanePathGenerationStatistic(it)
    }
}
