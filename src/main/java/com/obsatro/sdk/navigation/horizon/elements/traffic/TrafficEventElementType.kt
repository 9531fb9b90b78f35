package com.obsatro.sdk.navigation.horizon.elements.traffic

import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType

/**
 * This class represents the type of [TrafficEventElement].
 */
public object TrafficEventElementType : HorizonElementType {
    /**
     * Singleton object, so equality is by identity; toString only names the type.
     */
    override fun toString(): String = "TrafficEventElementType"
}
