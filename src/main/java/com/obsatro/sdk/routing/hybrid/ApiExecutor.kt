/*
 * Runs one planning request against the hybrid planner's main and alternate route planners through
 * a flow executor built from the execution policy, so callers write a single transformation and
 * the policy decides how both planners are used.
 */
package com.obsatro.sdk.routing.hybrid

import com.obsatro.sdk.common.coroutines.flows.FlowExecutorFactory
import com.obsatro.sdk.common.coroutines.flows.executors.execute
import com.obsatro.sdk.routing.RoutePlanner
import kotlinx.coroutines.flow.Flow

internal class ApiExecutor(
    executionPolicy: ExecutionPolicy,
    private val planner: HybridRoutePlanner
) {
    private val flowExecutor = FlowExecutorFactory.create(executionPolicy.toFlowExecutionPolicy())

    fun <T> execute(
        transformation: (RoutePlanner) -> Flow<T>
    ): Flow<T> =
        flowExecutor.execute(
            planner.routePlanner,
            planner.alternateRoutePlanner,
            transformation
        )
}
