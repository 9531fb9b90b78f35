/*
 * Chooses the routing engine by the runtime type of the store: an NdsStore yields an
 * OnboardRoutingClient that also takes the owner's map access type, and a NavigationTileStore
 * yields an OfflineRoutePlanner2. Both wrap a NativeOfflineRoutingClient built from the owner's
 * traffic, its time provider and the same store. Any other store type throws
 * IllegalArgumentException. Each invoke builds new engine and native client instances.
 */
package com.obsatro.sdk.routing.onboard.internal

import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStore
import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.directions.binding.NativeOfflineRoutingClient
import com.obsatro.sdk.logging.logger.Logger

/**
 * Creates the routing client matching the chosen [StoreAccessProvider].
 */
internal class OnboardRoutingClientCreator(
    private val store: StoreAccessProvider,
    private val owner: OnboardRoutingSession
) : () -> OnboardRoutingEngine {
    /**
     * The branch depends only on the concrete class of store, which is fixed at construction, so
     * every call on one creator takes the same branch.
     */
    override fun invoke(): OnboardRoutingEngine =
        when (store) {
            is NdsStore -> {
                Logger.i(OnboardRoutingSession::class) { "Creating OnboardRoutingClient using NDS store for routing" }
                OnboardRoutingClient(
                    store,
                    NativeOfflineRoutingClient(
                        owner.traffic,
                        owner.timeProvider,
                        store
                    ),
                    owner.mapAccessType
                )
            }

            is NavigationTileStore -> {
                Logger.i(OnboardRoutingSession::class) {
                    "Creating NdsLiveRoutingClient using NavigationTile store for routing"
                }
                OfflineRoutePlanner2(
                    store,
                    NativeOfflineRoutingClient(
                        owner.traffic,
                        owner.timeProvider,
                        store
                    ),
                )
            }

            else -> throw IllegalArgumentException("Unknown store type: ${store.javaClass.simpleName}")
        }
}
