package com.obsatro.sdk.navigation.horizon.elements.generalroadproperties

import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType

/**
 * This class represents the type of [GeneralRoadPropertiesElement].
 */
public object GeneralRoadPropertiesElementType : HorizonElementType {
    /**
     * Singleton object, so equality is by identity; toString only names the type.
     */
    override fun toString(): String = "GeneralRoadPropertiesElementType"
}
