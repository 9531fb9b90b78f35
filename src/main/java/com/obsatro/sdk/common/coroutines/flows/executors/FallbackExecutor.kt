package com.obsatro.sdk.common.coroutines.flows.executors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll

/**
 * A [FlowExecutor] that collects the primary flow and, only if it fails, continues with the
 * secondary flow. Values the primary flow emitted before failing are kept. A failure of the
 * secondary flow fails the resulting flow.
 */
class FallbackExecutor : FlowExecutor {
    override fun <T> execute(primaryFlow: Flow<T>, secondaryFlow: Flow<T>): Flow<T> =
        primaryFlow.catch { emitAll(secondaryFlow) }
}
