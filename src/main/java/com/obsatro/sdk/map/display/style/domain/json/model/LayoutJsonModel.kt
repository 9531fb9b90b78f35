package com.obsatro.sdk.map.display.style.domain.json.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The layout of a style layer, as far as the map changes it.
 */
@Serializable
internal data class LayoutJsonModel(
    val visibility: VisibilityType,
) {
    @Serializable
    enum class VisibilityType {
        @SerialName("visible")
        VISIBLE,

        @SerialName("none")
        NONE,
    }
}
