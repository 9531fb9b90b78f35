/*
 * Wraps a connectivity kind, where each Type carries an integer code that LogNetworkTraffic maps
 * to the wire enum by number.
 */
package com.obsatro.dcas.client.core.messages

class Connectivity(
    val type: Type = Type.UNDEFINED
) {

    override fun toString(): String {
        return "Type('$type')"
    }

    enum class Type(val type: Int) {
        UNDEFINED(0),
        CELLULAR(1),
        WIFI(2),
        WIRED(3)
    }
}
