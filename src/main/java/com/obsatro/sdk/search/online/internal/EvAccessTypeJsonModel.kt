/*
 * Wraps an EV access type string that serializes as a bare JSON string. The companion names four
 * known values, but any other string is still accepted and kept as it is.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class EvAccessTypeJsonModel(public val value: String) {

    /** Known access type values. */
    public companion object {
        public val Public: EvAccessTypeJsonModel = EvAccessTypeJsonModel("Public")
        public val Authorized: EvAccessTypeJsonModel = EvAccessTypeJsonModel("Authorized")
        public val Restricted: EvAccessTypeJsonModel = EvAccessTypeJsonModel("Restricted")
        public val Private: EvAccessTypeJsonModel = EvAccessTypeJsonModel("Private")
    }
}
