package com.obsatro.sdk.map.display.common.internal

/**
 * Writes whether a route line is the main route into its feature properties as "isMain".
 */
internal class RoadPropertyV2JsonModel(private val isMain: Boolean) : (MutableMap<String, Any?>) -> Unit {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties["isMain"] = isMain.toString()
    }
}
