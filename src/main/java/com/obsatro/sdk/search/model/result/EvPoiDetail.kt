package com.obsatro.sdk.search.model.result

import com.obsatro.sdk.location.Place
import com.obsatro.sdk.location.poi.Poi
import com.obsatro.sdk.location.poi.StandardCategoryId
import com.obsatro.sdk.location.poi.ev.AccessType
import com.obsatro.sdk.search.ExperimentalEvPoiDetailsApi

/**
 * Retrieved details of an Electric Vehicle (EV) POI.
 *
 * @property place Retrieved place base requested EV POI.
 * @property poi Retrieved base EV POI.
 * @property nearbyPoiCategories Categories of POIs near to the base EV POI.
 * @property accessType Access type for the base EV POI.
 */
@ExperimentalEvPoiDetailsApi
public class EvPoiDetail(
    public val place: Place,
    public val poi: Poi,
    public val accessType: AccessType? = null,
    public val nearbyPoiCategories: Set<StandardCategoryId> = emptySet(),
)
