package com.obsatro.sdk.navigation.junctionviewengine.offline.internal

import com.obsatro.sdk.datamanagement.hybridnavigationdata.HybridNavigationDataStore
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.junctionview.JunctionViewEngine

/**
 * An implementation of [JunctionViewEngine] that supports generating junction views while navigating in hybrid mode.
 *
 * @property dataStore The [HybridNavigationDataStore] instance.
 */
internal class LazyJunctionViewEngine(val dataStore: HybridNavigationDataStore) : JunctionViewEngine {

    /**
     * Built on the first generateJunctionViews call; the default lazy is synchronized, so
     * concurrent first calls create one engine.
     */
    private val lazyEngine: Lazy<HybridJunctionViewEngine> = lazy(HybridEngineFactory(this))

    override fun generateJunctionViews(
        navigationSnapshot: NavigationSnapshot,
    ) = lazyEngine.value.generateJunctionViews(navigationSnapshot)

    override fun close() {
        // Closing an engine that was never used must not create one just to close it.
        if (lazyEngine.isInitialized()) {
            lazyEngine.value.close()
        }
    }
}
