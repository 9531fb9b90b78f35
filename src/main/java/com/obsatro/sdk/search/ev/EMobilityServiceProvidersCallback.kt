package com.obsatro.sdk.search.ev

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.BetaEvEnumerationApi
import com.obsatro.sdk.search.common.error.SearchFailure

/**
 *  A callback to be notified about the e-mobility service providers fetch process results.
 */
@BetaEvEnumerationApi
fun interface EMobilityServiceProvidersCallback : Callback<EMobilityServiceProvidersResponse, SearchFailure>
