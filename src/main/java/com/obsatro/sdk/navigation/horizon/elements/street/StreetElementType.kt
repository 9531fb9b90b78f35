package com.obsatro.sdk.navigation.horizon.elements.street

import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType

/**
 * This class represents the type of [StreetElement].
 */
public object StreetElementType : HorizonElementType {
    /**
     * Singleton object, so equality is by identity; toString only names the type.
     */
    override fun toString(): String = "StreetElementType"
}
