package com.obsatro.sdk.search.model.summary

import com.obsatro.sdk.location.GeoBias

/**
 * Information about an autocomplete query.
 *
 * @property query The query provided by the user.
 * @property geoBias The position and radius used to bias the results, if given.
 */
public data class AutocompleteSummary(
    val query: String,
    val geoBias: GeoBias? = null,
)
