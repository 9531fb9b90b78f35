package com.obsatro.sdk.common.coroutines.flows.executors

import kotlinx.coroutines.flow.Flow

/**
 * Combines a primary and a secondary flow into one, following an execution policy.
 */
interface FlowExecutor {
    /**
     * @return The flow that combines [primaryFlow] and [secondaryFlow]. Nothing runs until it is
     * collected.
     */
    fun <T> execute(primaryFlow: Flow<T>, secondaryFlow: Flow<T>): Flow<T>
}

/**
 * Builds the primary and the secondary flow by applying [transformation] to [primary] and
 * [secondary], and combines them with this executor.
 */
fun <P, T> FlowExecutor.execute(primary: P, secondary: P, transformation: (P) -> Flow<T>): Flow<T> =
    execute(transformation(primary), transformation(secondary))
