package com.obsatro.sdk.search.ev

import com.obsatro.sdk.search.BetaEvEnumerationApi

/**
 * Options for querying general information about charge point operators and e-mobility service providers.
 *
 * @property countriesInfo Set of distinct CountryInfo instances specifying the countries (ISO3) and
 * subdivisions (ISO2) to be queried. This allows unique combinations of countries and subdivisions,
 * ensuring no duplicates.
 */
@BetaEvEnumerationApi
class EVServiceProvidersOptions(val countriesInfo: Set<CountryInfo>) {
    /**
     * An empty set is rejected at construction; duplicates collapse through CountryInfo's equals
     * and hashCode.
     */
    init {
        require(countriesInfo.isNotEmpty()) {
            "countriesInfo must not be empty."
        }
    }
}
