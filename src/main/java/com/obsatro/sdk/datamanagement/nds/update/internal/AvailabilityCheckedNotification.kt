/*
 * Packages the outcome of one map update availability check as a no-argument callable that reports
 * it to every listener of the native listener when it is invoked.
 */
package com.obsatro.sdk.datamanagement.nds.update.internal

import com.obsatro.sdk.datamanagement.nds.update.NativeMapUpdateAvailabilityCheckListener

internal class AvailabilityCheckedNotification(
    private val nativeListener: NativeMapUpdateAvailabilityCheckListener,
    private val updatesAvailable: Boolean?,
    private val lastCheckTime: Long?,
) : () -> Unit {
    /**
     * Both nullable values are passed on as they are, including null.
     */
    override fun invoke() {
        nativeListener.listeners.forEach { listener ->
            listener.onUpdatesAvailabilityChecked(
                updatesAvailable = updatesAvailable,
                lastSuccessTimestamp = lastCheckTime,
            )
        }
    }
}
