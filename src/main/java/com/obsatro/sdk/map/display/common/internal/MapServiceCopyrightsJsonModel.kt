package com.obsatro.sdk.map.display.common.internal

import kotlinx.serialization.Serializable

/**
 * Both fields have no default, so JSON without either key fails to decode.
 */
@Serializable
internal data class MapServiceCopyrightsJsonModel(
    val formatVersion: String,
    val copyrightsCaption: String,
)
