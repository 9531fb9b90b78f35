/*
 * Collects the owner's styleLoadedFlow, handing each value to a StyleLoadedMetricsCollector built
 * on the same owner and wrapped in a StateFlowCollector.
 */
package com.obsatro.sdk.map.display.common.internal

internal class FlowCollectionLambda(private val owner: StyleLoadedMetricsCollector2) {
    suspend fun invoke() {
        owner.styleLoadedFlow.collect(StateFlowCollector(StyleLoadedMetricsCollector(owner)))
    }
}
