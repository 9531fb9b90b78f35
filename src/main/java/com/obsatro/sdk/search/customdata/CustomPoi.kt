package com.obsatro.sdk.search.customdata

import com.obsatro.sdk.location.Place
import com.obsatro.sdk.location.poi.Poi

/**
 * A POI that the application provides to the onboard search.
 *
 * @property id The id of the POI, unique within its provider.
 * @property place The place of the POI.
 * @property poi The details of the POI.
 */
public data class CustomPoi(
    val id: String,
    val place: Place,
    val poi: Poi,
)
