package com.obsatro.sdk.common.coroutines.flows

/**
 * Policy that selects which executor [FlowExecutorFactory] creates.
 */
sealed class FlowExecutionPolicy {
    /**
     * Each object maps to exactly one executor in FlowExecutorFactory.create.
     */
    object Fallback : FlowExecutionPolicy()

    object Parallel : FlowExecutionPolicy()

    object ParallelFallback : FlowExecutionPolicy()
}
