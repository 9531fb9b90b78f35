package com.obsatro.sdk.map.display.style

import com.obsatro.sdk.map.display.common.internal.StyleLoadingController
import com.obsatro.sdk.map.display.style.domain.LayerId

/**
 * A layer of the style the map shows.
 */
public class Layer internal constructor(
    private val id: LayerId,
    private val styleService: StyleLoadingController,
) {
    /**
     * The name the style gives the layer; empty once the layer is gone from the style.
     */
    public val name: String
        get() = styleService.styleRepository.current?.getStyleVariant(styleService.darkMode)?.findLayer(id)?.name.orEmpty()

    /**
     * Whether the layer is drawn.
     */
    public val isVisible: Boolean
        get() = styleService.styleRepository.current?.getStyleVariant(styleService.darkMode)?.findLayer(id)?.isVisible == true

    public fun show() {
        styleService.showLayers { style -> style.layers.filter { it.id == id } }
    }

    public fun hide() {
        styleService.hideLayers { style -> style.layers.filter { it.id == id } }
    }
}
