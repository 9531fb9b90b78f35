package com.obsatro.sdk.search.ev

import com.obsatro.sdk.search.BetaEvEnumerationApi

/**
 * EMobilityServiceProvidersResponse is a class that holds the response of e-mobility service providers.
 *
 * @property results The list of e-Mobility providers requested for the defined countries info
 */
@BetaEvEnumerationApi
class EMobilityServiceProvidersResponse internal constructor(
    val results: List<EMobilityServiceProvidersResult> = emptyList(),
)
