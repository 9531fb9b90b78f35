package com.obsatro.sdk.navigation.horizon.elements.pathgeometry

import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType

/**
 * This class represents the type of [PathGeometryElement].
 */
public object PathGeometryElementType : HorizonElementType {
    /**
     * Singleton object, so equality is by identity; toString only names the type.
     */
    override fun toString(): String = "PathGeometryElementType"
}
