/*
 * Writes the polygon id as a decimal string under "polygonId", so 42 becomes "42" and any earlier
 * value is replaced.
 */
package com.obsatro.sdk.map.display.common.internal

internal class PolygonIdPropertiesSetter(
    private val polygonId: Long,
) : (MutableMap<String, Any?>) -> Unit {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties["polygonId"] = polygonId.toString()
    }
}
