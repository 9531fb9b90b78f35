/*
 * Supplies the ViewModel factory on demand. It resolves the lazy store owner when first called,
 * and uses that owner's default factory if it has one, or else the fragment's.
 */
package com.obsatro.sdk.search.ui.internal

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class DefaultViewModelFactoryProducer(
    private val fragment: EvSearchFragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = viewModelLazy.value
        // An owner that is a plain ViewModelStoreOwner without a default factory falls back to the
        // fragment's own default factory.
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.run { defaultViewModelProviderFactory }
            ?: fragment.defaultViewModelProviderFactory
    }
}
