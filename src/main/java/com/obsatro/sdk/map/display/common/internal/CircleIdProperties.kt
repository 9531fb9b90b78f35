package com.obsatro.sdk.map.display.common.internal

internal class CircleIdProperties(private val circleId: Long) : (MutableMap<String, String>) -> Unit {

    override fun invoke(properties: MutableMap<String, String>) {
        // Replaces any existing "circleId" entry with the id in decimal form.
        properties.put("circleId", circleId.toString())
    }
}
