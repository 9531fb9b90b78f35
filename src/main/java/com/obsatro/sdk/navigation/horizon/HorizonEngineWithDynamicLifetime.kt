package com.obsatro.sdk.navigation.horizon

/**
 * A horizon engine whose inner engine can be replaced while it is in use.
 */
internal interface HorizonEngineWithDynamicLifetime {
    /**
     * Registers a listener for replacements of the inner engine.
     */
    fun registerLifetimeListener(listener: HorizonEngineLifetimeListener)

    /**
     * Unregisters a listener registered with [registerLifetimeListener].
     */
    fun unregisterLifetimeListener(listener: HorizonEngineLifetimeListener)
}
