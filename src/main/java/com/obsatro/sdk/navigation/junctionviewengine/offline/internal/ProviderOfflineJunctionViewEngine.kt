/*
 * Generates junction views from a StoreAccessProvider, binding the native client to the provider's
 * store access once, at construction. There is no access grant or release tracking, so generation
 * always returns success wrapping the service's list. close releases the service and then the
 * client on its first call only, and generation after that throws IllegalStateException.
 */
package com.obsatro.sdk.navigation.junctionviewengine.offline.internal

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.junctionview.JunctionViewInformation
import com.obsatro.sdk.navigation.junctionview.JunctionViewEngine
import com.obsatro.sdk.navigation.junctionview.JunctionViewFailure
import com.obsatro.sdk.navigation.junctionviewengine.common.JunctionViewService
import com.obsatro.sdk.navigation.junctionviewengine.common.NativeJunctionViewClient

/**
 * A [JunctionViewEngine] implementation for use with [StoreAccessProvider].
 *
 * @param dataStore The [StoreAccessProvider] for providing map data.
 */
internal class ProviderOfflineJunctionViewEngine(
    dataStore: StoreAccessProvider,
) : JunctionViewEngine {

    /**
     * Set once by close; checked by generateJunctionViews.
     */
    private var closed = false

    private val junctionViewClient = NativeJunctionViewClient()
    private val junctionViewService: JunctionViewService = JunctionViewService(junctionViewClient)

    init {
        // storeAccess is read once here. The client stays bound to that value for the engine's
        // lifetime.
        junctionViewClient.adaptTo(dataStore.storeAccess)
    }

    override fun close() {
        if (closed) {
            return
        }
        // The service is closed before the client it was built on.
        junctionViewService.close()
        junctionViewClient.close()
        closed = true
    }

    public override fun generateJunctionViews(
        navigationSnapshot: NavigationSnapshot,
    ): Result<List<JunctionViewInformation>, JunctionViewFailure> {
        check(!closed) { "Instance has been closed." }
        // This path has no failure case. Any failure must come from the service throwing.
        return Result.success(junctionViewService.generateJunctionViews(navigationSnapshot))
    }
}
