package com.obsatro.sdk.search.poidetails

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.ExperimentalEvPoiDetailsApi
import com.obsatro.sdk.search.common.error.SearchFailure

/**
 * Callback for EV POI details result.
 */
@ExperimentalEvPoiDetailsApi
interface EvPoiDetailsCallback : Callback<EvPoiDetailsResponse, SearchFailure>
