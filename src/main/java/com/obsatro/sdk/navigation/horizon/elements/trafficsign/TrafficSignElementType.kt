package com.obsatro.sdk.navigation.horizon.elements.trafficsign

import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType

/**
 * This class represents the type of [TrafficSignElement].
 */
public object TrafficSignElementType : HorizonElementType {
    /**
     * Singleton object, so equality is by identity; toString only names the type.
     */
    override fun toString(): String = "TrafficSignElementType"
}
