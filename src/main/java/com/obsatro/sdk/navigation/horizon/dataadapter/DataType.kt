/*
 * Wraps an Int code as an inline value class, with four predefined kinds.
 */
package com.obsatro.sdk.navigation.horizon.dataadapter

@JvmInline
value class DataType(private val value: Int) {
    companion object {
        val SafetyLocation = DataType(0)
        val Hazard = DataType(1)
        val Traffic = DataType(2)
        val RouteTraffic = DataType(3)
    }
}
