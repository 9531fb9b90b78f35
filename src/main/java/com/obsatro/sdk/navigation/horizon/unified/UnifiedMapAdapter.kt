/*
 * Adapts a native unified platform service to the horizon engine map adapter interface, creating
 * the service once at construction and releasing it on close.
 */
package com.obsatro.sdk.navigation.horizon.unified

import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.datamanagement.datastore.featuretoggle.ExperimentalUnifiedDataStoreApi
import com.obsatro.sdk.navigation.horizon.HorizonEngineMapAdapter

@ExperimentalUnifiedDataStoreApi
internal class UnifiedMapAdapter(
    storeAccessProvider: StoreAccessProvider,
    useOnboardSafetyLocations: Boolean = false,
    useImplicitMapUpdates: Boolean = false,
) : HorizonEngineMapAdapter {

    /**
     * Both flags are passed through as given; with the defaults, onboard safety locations and
     * implicit map updates are both off.
     */
    private var nativePlatformService = NativeUnifiedPlatformService(
        storeAccessProvider.storeAccess,
        useOnboardSafetyLocations,
        useImplicitMapUpdates,
    )

    /**
     * The handle is not cached here; each read asks the service again.
     */
    override val nativeHandle: Long
        get() = nativePlatformService.getNativeHandle()

    override fun requestMapRelease() {
        throw NotImplementedError("Not yet implemented")
    }

    override fun pollMapReleaseStatus(): Boolean {
        throw NotImplementedError("Not yet implemented")
    }

    override fun grantMapAccess(mapHandleId: Long) {
        throw NotImplementedError("Not yet implemented")
    }

    override fun close() =
        nativePlatformService.close()
}
