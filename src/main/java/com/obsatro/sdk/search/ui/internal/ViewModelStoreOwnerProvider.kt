/*
 * Turns a parent-fragment supplier into a ViewModelStoreOwner supplier by casting the fragment it
 * returns.
 */
package com.obsatro.sdk.search.ui.internal

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val parentProvider: () -> Fragment,
) : () -> ViewModelStoreOwner {
    /**
     * The cast holds for AndroidX fragments, which implement ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = parentProvider.invoke() as ViewModelStoreOwner
}
