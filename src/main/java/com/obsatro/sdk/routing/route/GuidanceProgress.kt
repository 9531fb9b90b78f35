package com.obsatro.sdk.routing.route

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.common.ExperimentalIncrementalGuidanceApi

/**
 * Guidance progress for incremental guidance scenarios.
 *
 * @param token The token of the route.
 * @param offset The offset from the route.
 */
@ExperimentalIncrementalGuidanceApi
public class GuidanceProgress internal constructor(
    public val token: GuidanceProgressToken?,
    public val offset: Distance,
) {
    override fun toString(): String = "GuidanceProgress(token=$token, offset=$offset)"

    /**
     * Both token and offset must match. A null token equals only another null token.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GuidanceProgress

        if (token != other.token) return false
        if (offset != other.offset) return false

        return true
    }

    override fun hashCode(): Int {
        // A null token contributes 0, so hashCode stays defined and agrees with equals.
        var result = token?.hashCode() ?: 0
        result = 31 * result + offset.hashCode()
        return result
    }
}
