package com.obsatro.sdk.navigation.horizon.elements.hazard

import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType

/**
 * This class represents the type of [HazardElement].
 */
public object HazardElementType : HorizonElementType {
    /**
     * Singleton object, so equality is by identity; toString only names the type.
     */
    override fun toString(): String = "HazardElementType"
}
