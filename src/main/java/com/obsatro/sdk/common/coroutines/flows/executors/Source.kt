package com.obsatro.sdk.common.coroutines.flows.executors

/**
 * The flow an element comes from when a [FlowExecutor] runs two flows.
 */
enum class Source {
    /**
     * The primary flow.
     */
    PRIMARY,

    /**
     * The secondary (fallback) flow.
     */
    SECONDARY,
}
