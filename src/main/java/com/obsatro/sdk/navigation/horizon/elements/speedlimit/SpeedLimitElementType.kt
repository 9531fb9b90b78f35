package com.obsatro.sdk.navigation.horizon.elements.speedlimit

import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType

/**
 * This class represents the type of [SpeedLimitElement].
 */
public object SpeedLimitElementType : HorizonElementType {
    /**
     * Singleton object, so equality is by identity; toString only names the type.
     */
    override fun toString(): String = "SpeedLimitElementType"
}
