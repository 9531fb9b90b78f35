/*
 * Gives the view model store of a lazily resolved owner, reading it again on each call.
 */
package com.obsatro.sdk.search.ui.internal

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    /**
     * The first call resolves the lazy owner.
     */
    override fun invoke() = ownerLazy.value.viewModelStore
}
