/*
 * Delivers a regions-around-position answer to the wrapped callback: a failure when the message
 * carries an error code, otherwise the converted regions.
 */
package com.obsatro.sdk.datamanagement.nds.update.internal

import com.obsatro.sdk.datamanagement.nds.update.NativeRegionsAroundPositionCallback
import com.obsatro.sdk.datamanagement.nds.update.toMapUpdateError
import com.obsatro.sdk.datamanagement.nds.update.toRegionsAroundPosition
import com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate

internal class RegionsAroundPositionResultDelivery(
    private val callback: NativeRegionsAroundPositionCallback,
    private val mapRegionsOrError: MapUpdate.MapRegionIdsOrError,
) : () -> Unit {
    override fun invoke() {
        // Locking on the cancel flag makes the check and the delivery one step with respect to
        // other code that synchronises on it, and a cancelled callback receives nothing.
        synchronized(callback.isCancelled) {
            if (!callback.isCancelled.get()) {
                if (mapRegionsOrError.hasErrorCode()) {
                    callback.callback.onFailure(mapRegionsOrError.errorCode.toMapUpdateError())
                } else {
                    callback.callback.onSuccess(mapRegionsOrError.toRegionsAroundPosition())
                }
            }
        }
    }
}
