package com.pelvorix.navigation.app

import com.obsatro.sdk.navigation.horizon.NativeVehicleHorizon
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for the native horizon of the SDK's native library (not on this machine) where offline
 * navigation creates it: the horizon gets a handle (the native function's default, 0, marks it
 * closed). Its other native functions answer their defaults (robolectric.properties).
 */
@Implements(NativeVehicleHorizon::class)
internal class ShadowNativeVehicleHorizon {

    @Implementation
    protected fun create(ndsMapStore: Long, horizonSettings: Array<String>): Long = 1L
}
