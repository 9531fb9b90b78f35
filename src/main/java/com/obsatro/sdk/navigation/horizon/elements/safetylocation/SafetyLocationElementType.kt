package com.obsatro.sdk.navigation.horizon.elements.safetylocation

import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType

/**
 * This class represents the type of [SafetyLocationElement].
 */
public object SafetyLocationElementType : HorizonElementType {
    /**
     * Singleton object, so equality is by identity; toString only names the type.
     */
    override fun toString(): String = "SafetyLocationElementType"
}
