package com.obsatro.sdk.search.ev

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.BetaEvSearchApi
import com.obsatro.sdk.search.common.error.SearchFailure

/**
 * A callback to get notified about the results of the EV search.
 */
@BetaEvSearchApi
fun interface EvSearchCallback : Callback<EvSearchResponse, SearchFailure>
