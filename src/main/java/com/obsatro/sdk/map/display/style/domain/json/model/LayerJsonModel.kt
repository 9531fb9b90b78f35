package com.obsatro.sdk.map.display.style.domain.json.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A layer of a style in its JSON form.
 */
@Serializable
internal data class LayerJsonModel(
    @SerialName("id")
    val name: String,
    val source: String,
    val layout: LayoutJsonModel,
    val metadata: JsonElement,
    val type: String,
    @SerialName("source-layer")
    val sourceLayer: String,
)
