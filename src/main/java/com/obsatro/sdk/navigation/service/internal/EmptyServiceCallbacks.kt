/*
 * Implements ServiceMessenger with empty bodies, so start, stop, intent and message calls are
 * accepted and have no effect at all.
 */
package com.obsatro.sdk.navigation.service.internal

import android.content.Intent
import com.obsatro.sdk.navigation.service.ServiceMessenger

internal class EmptyServiceCallbacks : ServiceMessenger {
    override fun sendStart() {
        // Do nothing
    }

    override fun sendStop() {
        // Do nothing
    }

    override fun sendIntent(intent: Intent) {
        // Do nothing
    }

    override fun sendMessage(contentText: String) {
        // Do nothing
    }
}
