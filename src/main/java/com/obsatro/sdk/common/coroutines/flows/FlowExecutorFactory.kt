/*
 * Maps each FlowExecutionPolicy to a newly built executor, so every create call returns a fresh
 * instance.
 */
package com.obsatro.sdk.common.coroutines.flows

import com.obsatro.sdk.common.coroutines.flows.executors.FallbackExecutor
import com.obsatro.sdk.common.coroutines.flows.executors.FlowExecutor
import com.obsatro.sdk.common.coroutines.flows.executors.ParallelExecutor
import com.obsatro.sdk.common.coroutines.flows.executors.ParallelFallbackExecutor

object FlowExecutorFactory {
    fun create(policy: FlowExecutionPolicy): FlowExecutor =
        when (policy) {
            FlowExecutionPolicy.Fallback -> FallbackExecutor()
            FlowExecutionPolicy.Parallel -> ParallelExecutor()
            FlowExecutionPolicy.ParallelFallback -> ParallelFallbackExecutor()
            else -> throw IllegalArgumentException("Unknown FlowExecutionPolicy ${policy::class.simpleName}")
        }
}
