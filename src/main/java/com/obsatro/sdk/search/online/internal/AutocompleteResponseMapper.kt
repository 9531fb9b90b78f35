/*
 * Converts a decoded autocomplete JSON model into the public AutocompleteResponse. The summary's
 * query is copied as is. A geo bias is built only when both the bias and its radius are present.
 * Each result's segments are matched on their lowercased type, so "PlainText" and "plaintext" are
 * treated alike. Plain text and brand segments map directly, category segments need a category id,
 * and segments of any other type are dropped. Missing result or segment lists become empty lists,
 * never null.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoBias
import com.obsatro.sdk.location.poi.Brand
import com.obsatro.sdk.location.poi.CategoryId
import com.obsatro.sdk.location.poi.PoiCategory
import com.obsatro.sdk.location.poi.StandardCategoryId
import com.obsatro.sdk.search.autocomplete.AutocompleteResponse
import com.obsatro.sdk.search.model.result.AutocompleteResult
import com.obsatro.sdk.search.model.result.AutocompleteSegmentBrand
import com.obsatro.sdk.search.model.result.AutocompleteSegmentPlainText
import com.obsatro.sdk.search.model.result.AutocompleteSegmentPoiCategory
import com.obsatro.sdk.search.model.summary.AutocompleteSummary

/**
 * Maps the autocomplete JSON model to an [AutocompleteResponse], skipping segments of unknown type.
 */
internal fun AutocompleteSearchResponseJsonModel.toAutocompleteResponse(): AutocompleteResponse =
    AutocompleteResponse(
        summary = summary.let {
            // The geo bias stays null when either the bias or its radius is absent; a radius of
            // 500 becomes Distance.meters(500.0) around the mapped position.
            AutocompleteSummary(
                query = it.query,
                geoBias = (
                    it.geoBias?.let { geoBiasJsonModel ->
                        geoBiasJsonModel.radius?.let { radius ->
                            GeoBias(
                                position = SearchModelMapper.toGeoPoint(geoBiasJsonModel.position),
                                radius = Distance.meters(radius.toDouble()),
                            )
                        }
                    }
                    )
            )
        },
        results = results?.map { result ->
            AutocompleteResult(
                segments = result.segments?.mapNotNull { segment ->
                    when (segment.type.lowercase()) {
                        "plaintext" -> AutocompleteSegmentPlainText(segment.value)
                        "brand" -> AutocompleteSegmentBrand(Brand(segment.value))
                        "category" -> {
                            // A category segment without a category id is dropped from the list by
                            // returning null from mapNotNull, so no category is ever built without
                            // an id.
                            PoiCategory(
                                id = segment.categoryId?.let {
                                    // The id is converted with toInt and is always wrapped as a
                                    // standard category id.
                                    CategoryId(standard = StandardCategoryId(it.toInt()))
                                } ?: return@mapNotNull null,
                                name = segment.value,
                            ).let {
                                // A segment with no name gets an empty matched alternative name
                                // rather than null.
                                AutocompleteSegmentPoiCategory(
                                    poiCategory = it,
                                    matchedAlternativeName = segment.name.orEmpty(),
                                )
                            }
                        }

                        else -> null
                    }
                } ?: emptyList(),
            )
        } ?: emptyList(),
    )
