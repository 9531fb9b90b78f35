package com.obsatro.sdk.search.poicategories

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.common.error.SearchFailure

/**
 * A callback to get notified about the results of the POI category request.
 */
public interface PoiCategoryCallback : Callback<PoiCategoryResponse, SearchFailure>
