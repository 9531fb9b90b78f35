package com.obsatro.sdk.navigation.horizon

/**
 * A vehicle horizon backed by a native instance.
 */
internal interface VehicleHorizonWithNativeHandle {
    /**
     * Returns the address of the native instance; 0 once closed.
     */
    fun getAddress(): Long
}
