/*
 * Deserializes one autocomplete result; its segment list is null when the JSON lacks it.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.search.online.internal.AutocompleteSegmentJsonModel
import kotlinx.serialization.Serializable

@Serializable
internal data class AutocompleteResultsJsonModel(
    val segments: List<AutocompleteSegmentJsonModel>? = null,
)
