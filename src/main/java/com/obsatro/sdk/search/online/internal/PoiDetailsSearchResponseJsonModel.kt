/*
 * JSON shape of a POI details response: the request summary plus the POI detail results.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.search.online.internal.PoiDetailsResultJsonModel
import kotlinx.serialization.Serializable

@Serializable
internal data class PoiDetailsSearchResponseJsonModel(
    val summary: SearchRequestSummaryJsonModel,
    val results: List<PoiDetailsResultJsonModel>,
)
