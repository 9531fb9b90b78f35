package com.obsatro.sdk.search.autocomplete

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.common.error.SearchFailure

/**
 * A callback to get notified about the results of the autocomplete search.
 */
public interface AutocompleteCallback : Callback<AutocompleteResponse, SearchFailure>
