/*
 * Public entry point that creates the NDS-backed engine only on the first generateJunctionViews
 * call. The store listener is therefore registered only then. close reaches the inner engine only
 * if it was created, so closing an unused wrapper never touches the store.
 */
package com.obsatro.sdk.navigation.junctionviewengine.offline.internal

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.junctionview.JunctionViewInformation
import com.obsatro.sdk.navigation.junctionview.JunctionViewEngine
import com.obsatro.sdk.navigation.junctionview.JunctionViewFailure

/**
 * A [JunctionViewEngine] implementation for use with [com.obsatro.sdk.datamanagement.nds.NdsStore].
 *
 * @param ndsStore The [NdsStore] for providing map data.
 */
public class NdsStoreJunctionViewEngine(
    private val ndsStore: NdsStore,
) : JunctionViewEngine {

    /**
     * The default lazy is synchronized, so concurrent first calls share a single engine.
     */
    private val lazyEngine = lazy {
        NdsOfflineJunctionViewEngine(ndsStore)
    }

    override fun close() {
        if (lazyEngine.isInitialized()) {
            lazyEngine.value.close()
        }
    }

    /**
     * If the inner engine was created and closed, this throws. If close ran before any use, this
     * creates a fresh engine.
     */
    public override fun generateJunctionViews(
        navigationSnapshot: NavigationSnapshot,
    ): Result<List<JunctionViewInformation>, JunctionViewFailure> = lazyEngine.value.generateJunctionViews(navigationSnapshot)
}
