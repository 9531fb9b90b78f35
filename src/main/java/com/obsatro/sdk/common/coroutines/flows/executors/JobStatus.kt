package com.obsatro.sdk.common.coroutines.flows.executors

/**
 * How the collection of one of the flows of a [ParallelFallbackExecutor] ended.
 */
internal sealed interface JobStatus
