/*
 * Pairs a host with a path and gives them value equality, hashing and a readable toString; unlike
 * its neighbours it carries no serialization annotation.
 */
package com.obsatro.sdk.routing.online.internal

internal class RequestInfo(
    val host: String,
    val path: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestInfo) return false

        if (host != other.host) return false
        if (path != other.path) return false

        return true
    }

    override fun hashCode(): Int {
        var result = host.hashCode()
        result = 31 * result + path.hashCode()
        return result
    }

    override fun toString(): String = "RequestInfo(host=$host, path=$path)"
}
