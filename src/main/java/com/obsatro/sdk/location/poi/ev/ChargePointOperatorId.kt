package com.obsatro.sdk.location.poi.ev

import com.obsatro.sdk.location.InternalEvEnumerationApi

/**
 * Identifier of a charge point operator.
 *
 * @property id the identifier.
 */
@InternalEvEnumerationApi
public data class ChargePointOperatorId(val id: String)
