package com.obsatro.sdk.navigation.horizon.elements.trafficlight

import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType

/**
 * This class represents the type of [TrafficLightElement].
 */
public object TrafficLightElementType : HorizonElementType {
    /**
     * Singleton object, so equality is by identity; toString only names the type.
     */
    override fun toString(): String = "TrafficLightElementType"
}
