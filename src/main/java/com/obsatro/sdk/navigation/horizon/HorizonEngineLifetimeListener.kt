package com.obsatro.sdk.navigation.horizon

/**
 * Listener notified when a horizon engine replaces its inner engine.
 */
internal interface HorizonEngineLifetimeListener {
    /**
     * Called before the inner engine is closed.
     */
    fun onHorizonEngineBeforeClosed()

    /**
     * Called once the new inner engine is running.
     *
     * @param engine The new inner engine.
     */
    fun onHorizonEngineAfterRestarted(engine: HorizonEngine)
}
