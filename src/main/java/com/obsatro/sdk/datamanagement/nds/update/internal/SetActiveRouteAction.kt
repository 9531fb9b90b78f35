/*
 * Sends a route polyline, encoded as protobuf bytes, to the updater's native handle while holding
 * the handle's read lock.
 */
package com.obsatro.sdk.datamanagement.nds.update.internal

import com.obsatro.sdk.datamanagement.nds.update.toProtoPolyline
import com.obsatro.sdk.datamanagement.nds.update.NdsStoreUpdater
import com.obsatro.sdk.location.GeoPoint
import kotlin.concurrent.withLock

internal class SetActiveRouteAction(
    private val updater: NdsStoreUpdater,
    private val polyline: List<GeoPoint>,
) {
    operator fun invoke() {
        updater.nativeHandleLock.readLock().withLock {
            // The lock keeps the handle from changing between this check and the call; when the
            // handle is 0, the route is ignored.
            if (updater.nativeHandle != 0L) {
                updater.setActiveRoute(
                    updater.nativeHandle,
                    toProtoPolyline(polyline).toByteArray(),
                )
            }
        }
    }
}
