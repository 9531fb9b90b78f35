/*
 * Maps a compound style to the IDs of the layers that a given selector picks, keeping the
 * selector's order and any duplicate IDs.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.style.domain.CompoundStyle
import com.obsatro.sdk.map.display.style.domain.Layer
import com.obsatro.sdk.map.display.style.domain.LayerId

internal class LayerIdsMapper(
    private val transform: CompoundStyle.() -> Iterable<Layer>,
) : (CompoundStyle) -> List<LayerId> {

    override fun invoke(style: CompoundStyle): List<LayerId> =
        transform(style).map { it.id }
}
