package com.obsatro.sdk.navigation.horizon.elements.poi

import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType

/**
 * PoiElementType class provides the object defining the class identifier for this element.
 */
public object PoiElementType : HorizonElementType {
    /**
     * Returns a fixed name because the singleton holds no state to print.
     */
    override fun toString(): String = "PoiElementType"
}
