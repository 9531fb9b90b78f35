package com.obsatro.sdk.search.ui.internal

/**
 * Dismisses the fragment whenever it is called; the options view it receives is ignored.
 */
internal class OptionsDismissListener(private val fragment: EvSearchFragment) : (EvSearchOptionsView) -> Unit {
    override fun invoke(options: EvSearchOptionsView) {
        fragment.dismiss()
    }
}
