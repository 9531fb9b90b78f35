package com.obsatro.sdk.search

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.common.error.SearchFailure

/**
 * A callback to get notified about the results of the search.
 */
public interface SearchCallback : Callback<SearchResponse, SearchFailure>
