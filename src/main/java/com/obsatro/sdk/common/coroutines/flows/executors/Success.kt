package com.obsatro.sdk.common.coroutines.flows.executors

/**
 * The flow completed normally.
 */
internal object Success : JobStatus
