/*
 * Writes the circle id, as a decimal string, into a property map under "circleId".
 */
package com.obsatro.sdk.map.display.common.internal

internal class CircleIdProperties(private val circleId: Long) : (MutableMap<String, Any?>) -> Unit {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties.put("circleId", circleId.toString())
    }
}
