package com.obsatro.sdk.navigation.junctionviewengine.offline.internal

/**
 * Class creating a [HybridJunctionViewEngine].
 *
 * @property owner Object to get data store from.
 */
internal class HybridEngineFactory(
    private val owner: LazyJunctionViewEngine,
) : () -> HybridJunctionViewEngine {
    /**
     * Reads dataStore only when invoked, which is when the lazy engine is first needed.
     */
    override fun invoke(): HybridJunctionViewEngine = HybridJunctionViewEngine(owner.dataStore)
}
