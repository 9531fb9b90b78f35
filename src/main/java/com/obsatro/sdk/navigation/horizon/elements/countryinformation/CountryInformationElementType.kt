package com.obsatro.sdk.navigation.horizon.elements.countryinformation

import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType

/**
 * This class represents the type of [CountryInformationElement].
 */
public object CountryInformationElementType : HorizonElementType {
    /**
     * Singleton object, so equality is by identity; toString only names the type.
     */
    override fun toString(): String = "CountryInformationElementType"
}
