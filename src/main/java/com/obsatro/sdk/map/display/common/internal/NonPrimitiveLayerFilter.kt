/*
 * Returns a new list of the layers whose isPrimitive is false, in input order. Empty input gives
 * an empty list.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.style.domain.Layer

internal object NonPrimitiveLayerFilter : (List<Layer>) -> List<Layer> {

    override fun invoke(layers: List<Layer>): List<Layer> {
        val result = ArrayList<Layer>()
        for (element in layers) {
            if (!element.isPrimitive) {
                result.add(element)
            }
        }
        return result
    }
}
