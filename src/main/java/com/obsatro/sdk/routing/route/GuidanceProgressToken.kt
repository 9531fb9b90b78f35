package com.obsatro.sdk.routing.route

import com.obsatro.sdk.routing.common.ExperimentalIncrementalGuidanceApi

/**
 * Opaque token of the guidance progress, which the routing engine uses to continue incremental
 * guidance.
 *
 * @property data The bytes of the token.
 */
@ExperimentalIncrementalGuidanceApi
public class GuidanceProgressToken(public val data: ByteArray) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return data.contentEquals((other as GuidanceProgressToken).data)
    }

    override fun hashCode(): Int = data.contentHashCode()

    /**
     * The token as text: its bytes decoded as UTF-8.
     */
    override fun toString(): String = data.toString(Charsets.UTF_8)
}
