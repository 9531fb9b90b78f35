package com.obsatro.sdk.map.display.style.domain.json.model

import kotlinx.serialization.Serializable

/**
 * The parts of a style the map changes, in their JSON form.
 */
@Serializable
internal data class StyleJsonModel(
    val layers: List<LayerJsonModel>,
    val sprite: String,
    val sources: Map<String, SourceJsonModel>,
)
