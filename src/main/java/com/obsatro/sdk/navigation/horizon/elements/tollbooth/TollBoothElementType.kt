package com.obsatro.sdk.navigation.horizon.elements.tollbooth

import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType

/**
 * This class represents the type of [TollBoothElement].
 */
public object TollBoothElementType : HorizonElementType {
    /**
     * Singleton object, so equality is by identity; toString only names the type.
     */
    override fun toString(): String = "TollBoothElementType"
}
