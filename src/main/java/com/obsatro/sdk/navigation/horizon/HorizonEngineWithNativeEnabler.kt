package com.obsatro.sdk.navigation.horizon

/**
 * A horizon engine backed by a native instance whose handle other native components can use.
 */
internal interface HorizonEngineWithNativeEnabler {
    /**
     * Returns the handle of the native horizon instance.
     */
    fun getNativeHandle(): Long
}
