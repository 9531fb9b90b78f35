package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * The kind of a map code, as the online search service names it. Encoded as the bare string, so unknown values decode too.
 */
@Serializable
@JvmInline
internal value class MapCodeTypeJsonModel(val value: String) {
    companion object {
        val Local = MapCodeTypeJsonModel("Local")
        val Alternative = MapCodeTypeJsonModel("Alternative")
        val International = MapCodeTypeJsonModel("International")
    }
}
