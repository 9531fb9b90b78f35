package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.marker.domain.MarkerId

/**
 * Writes the marker id into feature properties as "markerId", in decimal form.
 */
internal class MarkerIdProperties(private val markerId: MarkerId) : (MutableMap<String, Any?>) -> Unit {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties["markerId"] = markerId.value.toString()
    }
}
