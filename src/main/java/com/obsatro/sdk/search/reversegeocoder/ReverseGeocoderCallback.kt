package com.obsatro.sdk.search.reversegeocoder

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.common.error.SearchFailure

/**
 * A callback to get notified about the results of the reverse geocoding.
 */
public interface ReverseGeocoderCallback : Callback<ReverseGeocoderResponse, SearchFailure>
