package com.obsatro.sdk.search.poidetails

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.common.error.SearchFailure

/**
 * A callback to get notified about the results of the POI details request.
 */
public interface PoiDetailsCallback : Callback<PoiDetailsResponse, SearchFailure>
