package com.obsatro.sdk.search.ui

import com.obsatro.sdk.search.ui.model.SearchSuggestion

/**
 * Gets notified when the search suggestion is clicked.
 */
public fun interface SearchSuggestionClickListener {
    /**
     * Called with the suggestion shown, or null if none was set.
     */
    public fun onClick(suggestion: SearchSuggestion?)
}
