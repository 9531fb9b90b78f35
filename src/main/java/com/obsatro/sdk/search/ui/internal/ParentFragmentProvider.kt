package com.obsatro.sdk.search.ui.internal

import androidx.fragment.app.Fragment

/**
 * Returns the fragment's parent each time it is called; requireParentFragment throws when no
 * parent is attached.
 */
internal class ParentFragmentProvider(private val fragment: EvSearchFragment) : () -> Fragment {
    override fun invoke() = fragment.requireParentFragment()
}
