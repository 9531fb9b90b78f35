/*
 * Treats any non-null search response as a signal to run the options view's search callback,
 * passing the view itself. Null responses are ignored.
 */
package com.obsatro.sdk.search.ui.internal

import com.obsatro.sdk.search.ev.EvSearchResponse

internal class SearchResponseListener(
    private val optionsView: EvSearchOptionsView,
) : (EvSearchResponse?) -> Unit {
    override fun invoke(response: EvSearchResponse?) {
        response?.let {
            optionsView.onSearchCallback?.invoke(optionsView)
        }
    }
}
