package com.obsatro.sdk.common.coroutines.flows.executors

/**
 * The flow failed.
 *
 * @property error The exception the flow failed with.
 */
internal data class Failure(val error: Throwable) : JobStatus
