package com.obsatro.sdk.navigation.horizon.elements.lowemissionzone

import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType

/**
 * This class represents the type of [LowEmissionZoneElement].
 */
public object LowEmissionZoneElementType : HorizonElementType {
    /**
     * Singleton object, so equality is by identity; toString only names the type.
     */
    override fun toString(): String = "LowEmissionZoneElementType"
}
