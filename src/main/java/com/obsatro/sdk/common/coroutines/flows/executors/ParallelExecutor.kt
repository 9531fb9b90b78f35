package com.obsatro.sdk.common.coroutines.flows.executors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

/**
 * A [FlowExecutor] that collects both flows at the same time and emits the values of both as they
 * arrive. A failure of either flow fails the resulting flow.
 */
class ParallelExecutor : FlowExecutor {
    override fun <T> execute(primaryFlow: Flow<T>, secondaryFlow: Flow<T>): Flow<T> =
        merge(primaryFlow, secondaryFlow)
}
