package com.obsatro.sdk.map.display.style.domain.json.model

import kotlinx.serialization.Serializable

/**
 * A source of a style in its JSON form.
 */
@Serializable
internal data class SourceJsonModel(
    val tiles: List<String>,
    val supportLanes: Boolean,
)
