/*
 * Callable that answers one listener with the native listener's last success timestamp and a null
 * availability, so no new check result is reported.
 */
package com.obsatro.sdk.datamanagement.nds.update.internal

import com.obsatro.sdk.datamanagement.nds.update.MapUpdateAvailabilityCheckListener
import com.obsatro.sdk.datamanagement.nds.update.NativeMapUpdateAvailabilityCheckListener

internal class SingleListenerAvailabilityNotification(
    private val listener: MapUpdateAvailabilityCheckListener,
    private val nativeListener: NativeMapUpdateAvailabilityCheckListener,
) : () -> Unit {
    override fun invoke() {
        // The timestamp is read when invoke runs.
        listener.onUpdatesAvailabilityChecked(
            updatesAvailable = null,
            lastSuccessTimestamp = nativeListener.lastSuccessTimestamp,
        )
    }
}
