package com.obsatro.sdk.search.ui

import com.obsatro.sdk.search.ui.model.PlaceDetails

/**
 * Interface for listening to events within the [SearchFragment].
 */
public interface SearchFragmentListener {
    /**
     * Called when the command should be inserted to search bar.
     *
     * @param command Command string that should be inserted to search bar.
     */
    public fun onCommandInsert(command: String)

    /**
     * Called when search bar state changes.
     *
     * @param input The new text input of the search bar.
     */
    public fun onSearchQueryChanged(input: String)

    /**
     * Called when back button is clicked.
     */
    public fun onSearchBackButtonClick()

    /**
     * Called when a search result is clicked.
     *
     * @param placeDetails The [PlaceDetails] that was clicked.
     */
    public fun onSearchResultClick(placeDetails: PlaceDetails)

    /**
     * Called when a search error has happened.
     *
     * @param throwable The [Throwable] describing search error.
     */
    public fun onSearchError(throwable: Throwable)

    /**
     * Called when search results are updated.
     *
     * @param placeDetails The [List] of [PlaceDetails] instances representing the updated search results.
     */
    public fun onSearchResultsUpdate(placeDetails: List<PlaceDetails>) {}

    /**
     * Called when EV search results list is updated.
     */
    public fun onEvSearchResultsUpdate(placeDetails: List<PlaceDetails>) {}
}
