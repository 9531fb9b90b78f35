/*
 * Turns a PlaceDetails into display strings for a search result: a title taken from the most
 * specific non-blank field, and an address line.
 */
package com.obsatro.sdk.search.ui.utils

import com.obsatro.sdk.search.ui.model.PlaceDetails

internal object SearchResultFormatter {
    private const val SEARCH_RESULT_ADDRESS_FORMAT = "%s, %s"

    private fun getFormattedAddress(placeDetails: PlaceDetails): String {
        return String.format(SEARCH_RESULT_ADDRESS_FORMAT, placeDetails.city, placeDetails.country)
    }

    fun getLocationTitle(placeDetails: PlaceDetails): String? {
        // Fields are tried from most to least specific (name, address, street, city subdivision,
        // city, then the subdivisions, then country); e.g. a blank name, a null address and street
        // "Main St" give "Main St", and country is returned as is, even when blank or null.
        return placeDetails.name.takeIf { !it.isNullOrBlank() }
            ?: (placeDetails.address.takeIf { !it.isNullOrBlank() }
                ?: (placeDetails.street.takeIf { !it.isNullOrBlank() }
                    ?: (placeDetails.citySubdivision.takeIf { !it.isNullOrBlank() }
                        ?: (placeDetails.city.takeIf { !it.isNullOrBlank() }
                            ?: (placeDetails.countryTertiarySubdivision.takeIf { !it.isNullOrBlank() }
                                ?: (placeDetails.countrySecondarySubdivision.takeIf { !it.isNullOrBlank() }
                                    ?: placeDetails.countrySubdivision.takeIf { !it.isNullOrBlank() }
                                    ?: placeDetails.country))))))
    }

    fun getLocationAddress(placeDetails: PlaceDetails): String {
        // A blank or null address falls back to city and country joined by a comma, e.g. "Paris,
        // France".
        return placeDetails.address.takeIf { !it.isNullOrBlank() } ?: getFormattedAddress(placeDetails)
    }
}
