/*
 * Cancels the native search held by the owner's client, ignoring the cause it is handed. It throws
 * if that client has already been closed.
 */
package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.search.offline.infrastructure.OnboardNativeClient
import kotlin.concurrent.read

internal class CancelNativeSearch(
    private val owner: OfflineSearchService
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        // The cast throws ClassCastException if the owner's client is not an OfflineSearchClient.
        with((owner.client as OfflineSearchClient).nativeClient) {
            // The null check, the zero check and the cancel call all run under one read lock, so
            // they see the same handle while no write lock is held.
            lock.read {
                // A handle of 0 means no native search is running.
                if (checkNotNull(clientHandle) {
                        "Cannot interact with the Onboard Search Client because it has been closed."
                    } != 0L
                ) {
                    OnboardNativeClient.cancel(clientHandle!!)
                }
            }
        }
    }
}
