package com.obsatro.sdk.search.poidetails

import com.obsatro.sdk.search.model.result.PoiDetails

/**
 * Data class holding the search result.
 *
 * @property poiDetails Resulting [PoiDetails].
 */
data class PoiDetailsResponse(
    val poiDetails: PoiDetails
)
