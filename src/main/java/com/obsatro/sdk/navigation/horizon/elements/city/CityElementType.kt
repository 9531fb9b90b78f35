package com.obsatro.sdk.navigation.horizon.elements.city

import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType

/**
 * This class represents the type of [CityElement].
 */
public object CityElementType : HorizonElementType {
    /**
     * Singleton object, so equality is by identity; toString only names the type.
     */
    override fun toString(): String = "CityElementType"
}
