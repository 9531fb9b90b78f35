package com.obsatro.sdk.map.display.style.domain

/**
 * A style in its main and, when there is one, its dark variant. Layer changes apply to both.
 */
internal data class CompoundStyle(
    val main: Style,
    val dark: Style?,
) {
    /**
     * The layers of both variants, so that a change reaches the layers of the variant shown.
     */
    val layers: List<Layer>
        get() = main.layers + dark?.layers.orEmpty()

    fun getStyleVariant(darkMode: Boolean): Style = if (darkMode) dark ?: main else main

    /**
     * Whether the style has a dark variant of its own.
     */
    fun hasDarkVariant(): Boolean = dark != null

    fun findLayers(predicate: (Layer) -> Boolean): List<Layer> = main.findLayers(predicate)

    /**
     * The layers drawing terrain shading.
     */
    fun findHillShadingLayers(): List<Layer> = findLayers { it.type == LayerType.HILLSHADE }

    /**
     * The layers drawing from sources with lane-level detail.
     */
    fun findLaneLevelLayers(): List<Layer> = findLayers { main.sources[it.source]?.supportLanes == true }

    /**
     * The layers drawing the device location.
     */
    fun findLocationLayers(): List<Layer> = findLayers { it.source == LOCATION_SOURCE || it.name.startsWith(LOCATION_SOURCE) }

    fun withVisibleLayers(layerIds: List<LayerId>): CompoundStyle = CompoundStyle(
        main = main.withVisibleLayers { it.id in layerIds },
        dark = dark?.withVisibleLayers { it.id in layerIds },
    )

    fun withHiddenLayers(layerIds: List<LayerId>): CompoundStyle = CompoundStyle(
        main = main.withHiddenLayers { it.id in layerIds },
        dark = dark?.withHiddenLayers { it.id in layerIds },
    )

    private companion object {
        const val LOCATION_SOURCE = "device-location"
    }
}
