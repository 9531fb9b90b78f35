package com.obsatro.sdk.search.ui.model

/**
 * Represents a search suggestion.
 *
 * This data class represents a suggestion that can be used for search purposes.
 * It contains information such as the image resource ID, title, subtitle, and query.
 *
 * @param imageResId The resource ID of the suggestion image.
 * @param title The title of the suggestion.
 * @param subtitle The subtitle of the suggestion.
 * @param query The query associated with the suggestion.
 */
data class SearchSuggestion(val imageResId: Int, val title: String, val subtitle: String, val query: String)
