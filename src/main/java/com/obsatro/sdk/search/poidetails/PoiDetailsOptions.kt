package com.obsatro.sdk.search.poidetails

import com.obsatro.sdk.location.poi.PoiId
import java.util.Locale

/**
 * Data class holding options for the search operation.
 *
 * @property poiId Point of interest ID to get details for.
 * @property locale Preferred locale of the fetched POI details. If not set, the default locale of the system is used.
 */
data class PoiDetailsOptions(
    val poiId: PoiId,
    val locale: Locale = Locale.getDefault()
)
