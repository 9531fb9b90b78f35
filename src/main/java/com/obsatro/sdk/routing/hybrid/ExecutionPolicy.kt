package com.obsatro.sdk.routing.hybrid

/**
 * Defines how requests to different services are orchestrated.
 */
public sealed class ExecutionPolicy {
    /**
     * Execute both services at the same time.
     */
    public object Parallel : ExecutionPolicy()

    /**
     * Execute the main service, and fall back to using the alternate service.
     */
    public object Fallback : ExecutionPolicy()
}
