package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.style.domain.CompoundStyle
import com.obsatro.sdk.map.display.style.domain.Layer
import com.obsatro.sdk.map.display.style.domain.LayerId

/**
 * Gives the ids of the layers the provider picks from a style, as the set of layers to hide.
 */
internal class HiddenLayersProvider(
    private val provider: (CompoundStyle) -> List<Layer>,
) : (CompoundStyle) -> Set<LayerId> {

    override fun invoke(style: CompoundStyle): Set<LayerId> =
        provider(style).mapTo(mutableSetOf()) { it.id }
}
