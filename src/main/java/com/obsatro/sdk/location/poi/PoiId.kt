package com.obsatro.sdk.location.poi

/**
 * Identifier of a point of interest within its [source].
 *
 * @property id the identifier.
 * @property source where the point of interest comes from, which decides who can resolve [id].
 */
public data class PoiId(
    val id: String,
    val source: Source,
)
