/*
 * Decoded EV search response holding its results; a missing results field decodes as an empty
 * list.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.search.online.internal.EvSearchResultJsonModel

import kotlinx.serialization.Serializable

@Serializable
internal data class EvSearchResponseJsonModel(val results: List<EvSearchResultJsonModel> = listOf())
