/*
 * Acts as a network-state listener function. When a state other than NOT_CONNECTED arrives while
 * the owner is started and not closed, it relaunches the pending replan request. Two locks are
 * taken in a fixed order: first the owner's monitor, then the invoker's lock.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.networkstate.NetworkStateProvider
import kotlin.concurrent.withLock
import kotlinx.coroutines.launch

/**
 * Relaunches the pending route replanning when a network state other than not connected is
 * reported while replanning is started and not closed.
 */
internal class NetworkStateCallback(
    private val navigationTileStoreOwner: RouteReplanningController,
) : (NetworkStateProvider.NetworkState) -> Unit {
    override fun invoke(networkState: NetworkStateProvider.NetworkState) {
        // Holding the owner's monitor makes the closed and started checks and the relaunch one
        // step with respect to other code that synchronizes on the owner.
        synchronized(navigationTileStoreOwner) {
            if (navigationTileStoreOwner.closed ||
                !navigationTileStoreOwner.started ||
                networkState == NetworkStateProvider.NetworkState.NOT_CONNECTED
            ) {
                return
            }
            val routeReplanningInvoker = navigationTileStoreOwner.routeReplanningInvoker
            routeReplanningInvoker.lock.withLock {
                val pendingRequest = routeReplanningInvoker.replanState
                // With no pending request, nothing is cancelled or launched, and any running
                // replan job keeps going.
                if (pendingRequest != null) {
                    // The old job is cancelled before the new one is launched. The reference is
                    // replaced under the same lock, so the invoker holds only the new job.
                    routeReplanningInvoker.replanJob?.cancel()
                    val coroutineConfig = routeReplanningInvoker.navigationCoroutineConfig
                    routeReplanningInvoker.replanJob =
                        coroutineConfig.coroutineScope.launch(coroutineConfig.backgroundDispatcher) {
                            routeReplanningInvoker.execute(pendingRequest)
                        }
                }
            }
        }
    }
}
