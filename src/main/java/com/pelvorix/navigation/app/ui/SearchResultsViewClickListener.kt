/*
 * Declares callbacks for a tapped place, with an optional search result, and for a button.
 */
package com.pelvorix.navigation.app.ui

import com.pelvorix.navigation.app.PTVPlace
import com.obsatro.sdk.search.model.result.SearchResult

interface SearchResultsViewClickListener {
    fun onResultClick(place: PTVPlace, searchResult: SearchResult?)
    fun onButtonClick()
}
