package com.obsatro.sdk.search.model.result

/**
 * A segment of an [AutocompleteResult]: plain text, a brand or a POI category.
 *
 * @see AutocompleteSegmentPlainText
 * @see AutocompleteSegmentBrand
 * @see AutocompleteSegmentPoiCategory
 */
public interface AutocompleteSegment
