/*
 * A property editor that writes the route id as a string under the routeId key, replacing any
 * earlier value.
 */
package com.obsatro.sdk.map.display.common.internal

internal class RouteIdProperties(private val routeId: Long) : (MutableMap<String, Any?>) -> Unit {
    override operator fun invoke(properties: MutableMap<String, Any?>) {
        properties["routeId"] = routeId.toString()
    }
}
