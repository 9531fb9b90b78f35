package com.obsatro.sdk.search.ev

import com.obsatro.sdk.location.poi.ev.ChargePointOperator
import com.obsatro.sdk.search.BetaEvEnumerationApi

/**
 * ChargePointOperatorsResult holds the charge point operators for the specified country info.
 *
 * @property countryInfo The specified country info.
 * @property chargePointOperators The non-empty list of charge point operators for the specified country info.
 */
@BetaEvEnumerationApi
class ChargePointOperatorsResult internal constructor(val countryInfo: CountryInfo, val chargePointOperators: List<ChargePointOperator>) {
    /**
     * A result with no operators fails construction with IllegalArgumentException, so every
     * response entry names at least one operator.
     */
    init {
        require(chargePointOperators.isNotEmpty()) {
            "chargingOperators must not be empty."
        }
    }
}
