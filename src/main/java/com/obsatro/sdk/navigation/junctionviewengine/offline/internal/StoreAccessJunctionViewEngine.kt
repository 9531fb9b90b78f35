/*
 * Public entry point that creates the provider-backed engine, and so binds the native client to
 * the store access, only on the first generateJunctionViews call. close forwards to the inner
 * engine only if it exists. A call after close throws if the engine had been created; if not, a
 * new one is built.
 */
package com.obsatro.sdk.navigation.junctionviewengine.offline.internal

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.junctionview.JunctionViewInformation
import com.obsatro.sdk.navigation.junctionview.JunctionViewEngine
import com.obsatro.sdk.navigation.junctionview.JunctionViewFailure

/**
 * A [JunctionViewEngine] implementation for use with [StoreAccessProvider].
 *
 * @param dataStore The [StoreAccessProvider] for providing map data.
 */
public class StoreAccessJunctionViewEngine(
    private val dataStore: StoreAccessProvider,
) : JunctionViewEngine {

    /**
     * Synchronized lazy, so concurrent first calls build one engine.
     */
    private val lazyEngine = lazy {
        ProviderOfflineJunctionViewEngine(dataStore)
    }

    override fun close() {
        if (lazyEngine.isInitialized()) {
            lazyEngine.value.close()
        }
    }

    override fun generateJunctionViews(
        navigationSnapshot: NavigationSnapshot,
    ): Result<List<JunctionViewInformation>, JunctionViewFailure> = lazyEngine.value.generateJunctionViews(navigationSnapshot)
}
