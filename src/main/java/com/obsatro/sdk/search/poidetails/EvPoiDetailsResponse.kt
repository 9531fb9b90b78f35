package com.obsatro.sdk.search.poidetails

import com.obsatro.sdk.search.ExperimentalEvPoiDetailsApi
import com.obsatro.sdk.search.model.result.EvPoiDetail

/**
 * Class holding the EV POI details result.
 *
 * @property evPoiDetails Set of resulting [EvPoiDetail].
 */
@ExperimentalEvPoiDetailsApi
class EvPoiDetailsResponse(
    val evPoiDetails: Set<EvPoiDetail>
)
