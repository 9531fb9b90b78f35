package com.obsatro.sdk.search.ev

import com.obsatro.sdk.search.BetaEvEnumerationApi

/**
 * ChargePointOperatorsResponse is a class that holds the response of charge point operators.
 *
 * @property results The list of charge point operators requested for the defined countries info
 */
@BetaEvEnumerationApi
class ChargePointOperatorsResponse internal constructor(
    val results: List<ChargePointOperatorsResult> = emptyList(),
)
