package com.obsatro.sdk.search.ev

import com.obsatro.sdk.location.poi.ev.EMobilityServiceProvider
import com.obsatro.sdk.search.BetaEvEnumerationApi

/**
 * EMobilityServiceProvidersResult is a class that holds the e-mobility service providers information for the specified Country Info.
 *
 * @param countryInfo The specified country info.
 * @param eMobilityServiceProviders The list of existing e-Mobility providers on the specified countryInfo.
 */
@BetaEvEnumerationApi
class EMobilityServiceProvidersResult internal constructor(val countryInfo: CountryInfo, val eMobilityServiceProviders: List<EMobilityServiceProvider>) {
    /**
     * Construction fails with IllegalArgumentException on an empty list, so a country with no
     * providers never appears as a result entry.
     */
    init {
        require(eMobilityServiceProviders.isNotEmpty()) {
            "eMobilityServiceProviders must not be empty."
        }
    }
}
