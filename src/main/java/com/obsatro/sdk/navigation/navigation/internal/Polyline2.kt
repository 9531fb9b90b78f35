package com.obsatro.sdk.navigation.navigation.internal

internal data class Polyline2(val polyline: List<Any?>) : ReplanEvent() {
    /**
     * The printed name is "Polyline" rather than the class name.
     */
    override fun toString(): String = "Polyline(polyline=$polyline)"
}
