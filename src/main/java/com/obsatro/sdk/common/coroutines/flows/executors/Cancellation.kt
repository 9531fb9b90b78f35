package com.obsatro.sdk.common.coroutines.flows.executors

/**
 * The collection of the flow was cancelled.
 */
internal object Cancellation : JobStatus
