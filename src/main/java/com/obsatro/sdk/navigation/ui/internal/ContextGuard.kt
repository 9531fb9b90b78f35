/*
 * Exposes its own KClass through the companion and stores nothing from the context.
 */
package com.obsatro.sdk.navigation.ui.internal

import android.content.Context

internal class ContextGuard(context: Context) {

    companion object {
        val logger = ContextGuard::class
    }
}
