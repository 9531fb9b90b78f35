/*
 * Wraps an integer code for the kind of map matcher, with three fixed values starting at zero for
 * Unknown.
 */
package com.obsatro.sdk.navigation.mapmatching.common.telemetry

@JvmInline
internal value class MapMatcherType(private val value: Int) {
    companion object {
        val Unknown = MapMatcherType(0)
        val PathMatcher = MapMatcherType(1)
        val GSMM = MapMatcherType(2)
    }
}
