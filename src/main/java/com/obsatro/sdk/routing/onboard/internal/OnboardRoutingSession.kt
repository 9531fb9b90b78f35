/*
 * Holds what onboard routing shares: store access, a clock, optional traffic and the map access
 * mode. It also holds a lazily built routing client and planner, each created with this session.
 */
package com.obsatro.sdk.routing.onboard.internal

import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.routing.offline.OfflineRoutePlanner
import com.obsatro.sdk.traffic.Traffic

internal class OnboardRoutingSession(
    store: StoreAccessProvider,
    val timeProvider: SystemClockTimeProvider,
    val traffic: Traffic?,
) : AutoCloseable {
    var mapAccessType = OfflineRoutePlanner.MapAccessType.NdsClassicDirectMapAccess
    val routingClient = lazy(OnboardRoutingClientCreator(store, this))
    val planner = lazy(OnboardRoutingEngineFactory(this))

    override fun close() {
        // Reading value creates the client if it was never built, only to close it.
        routingClient.value.close()
    }

    companion object {
        val TAG = OnboardRoutingSession::class
    }
}
