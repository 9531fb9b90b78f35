/*
 * Serializes as a bare string; the companion gives the two known entry types, and other strings
 * still decode.
 */
package com.obsatro.sdk.search.online.internal

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class EntryTypeJsonModel(val entryType: String) {
    companion object {
        val Main = EntryTypeJsonModel("main")
        val Minor = EntryTypeJsonModel("minor")
    }
}
