package com.obsatro.sdk.search.ui

/**
 * Gets notified about the input of a [SearchView].
 */
public interface SearchViewListener {
    /**
     * Called when the whole query equals one of the configured commands.
     */
    public fun onCommandInsert(command: String)

    /**
     * Called when the user clears the query with the delete button.
     */
    public fun onSearchQueryCancel()

    /**
     * Called whenever the query changes.
     */
    public fun onSearchQueryChanged(input: String)
}
