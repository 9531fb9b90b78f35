package com.obsatro.sdk.search.geometrydata

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.common.error.SearchFailure

/**
 * A callback to get notified about the results of the geometry data request.
 */
public interface GeometryDataCallback : Callback<GeometryDataResponse, SearchFailure>
