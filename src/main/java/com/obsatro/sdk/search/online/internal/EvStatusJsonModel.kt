/*
 * Carries a status as a bare JSON string; the companion names four known values, and any other
 * string decodes too because the wrapper does not check it.
 */
package com.obsatro.sdk.search.online.internal

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class EvStatusJsonModel(val value: String) {
    companion object {
        val Available = EvStatusJsonModel("Available")
        val Occupied = EvStatusJsonModel("Occupied")
        val OutOfService = EvStatusJsonModel("OutOfService")
        val Reserved = EvStatusJsonModel("Reserved")
    }
}
