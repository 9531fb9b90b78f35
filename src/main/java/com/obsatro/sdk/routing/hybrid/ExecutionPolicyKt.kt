/*
 * Maps each public ExecutionPolicy onto the same-named FlowExecutionPolicy that ApiExecutor uses
 * to build its flow executor.
 */
package com.obsatro.sdk.routing.hybrid

import com.obsatro.sdk.common.coroutines.flows.FlowExecutionPolicy

internal fun ExecutionPolicy.toFlowExecutionPolicy(): FlowExecutionPolicy = when (this) {
    is ExecutionPolicy.Parallel -> FlowExecutionPolicy.Parallel
    is ExecutionPolicy.Fallback -> FlowExecutionPolicy.Fallback
}
