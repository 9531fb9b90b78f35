package com.obsatro.sdk.navigation.horizon.elements.railwaycrossing

import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType

/**
 * This class represents the type of [RailwayCrossingElement].
 */
public object RailwayCrossingElementType : HorizonElementType {
    /**
     * Singleton object, so equality is by identity; toString only names the type.
     */
    override fun toString(): String = "RailwayCrossingElementType"
}
