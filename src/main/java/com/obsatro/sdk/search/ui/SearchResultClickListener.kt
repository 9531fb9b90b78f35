package com.obsatro.sdk.search.ui

import com.obsatro.sdk.search.ui.model.PlaceDetails

/**
 * Gets notified when a search result is clicked.
 */
public fun interface SearchResultClickListener {
    /**
     * Called with the details of the clicked result.
     */
    public fun onClick(placeDetails: PlaceDetails)
}
