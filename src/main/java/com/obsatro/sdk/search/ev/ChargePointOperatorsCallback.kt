package com.obsatro.sdk.search.ev

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.BetaEvEnumerationApi
import com.obsatro.sdk.search.common.error.SearchFailure

/**
 * A callback to be notified about the charge point operators fetch process results.
 */
@BetaEvEnumerationApi
fun interface ChargePointOperatorsCallback : Callback<ChargePointOperatorsResponse, SearchFailure>
