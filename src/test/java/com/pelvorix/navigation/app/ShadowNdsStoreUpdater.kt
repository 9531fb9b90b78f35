package com.pelvorix.navigation.app

import com.obsatro.sdk.datamanagement.nds.update.MapAccessSyncClient
import com.obsatro.sdk.datamanagement.nds.update.MapOperationTaskNotifier
import com.obsatro.sdk.datamanagement.nds.update.MapStructureObserver
import com.obsatro.sdk.datamanagement.nds.update.NativeMapUpdateAvailabilityCheckListener
import com.obsatro.sdk.datamanagement.nds.update.NativeUpdateListener
import com.obsatro.sdk.datamanagement.nds.update.NdsStoreUpdater
import com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for the native map updater of the SDK's native library (not on this machine) where
 * NdsStoreUpdater calls it: the updater gets a handle; the map structure observer and the map
 * operation notifier it registers are kept, so that a test hands them the region graph and the
 * operations' progress as the native library does (serialised MapUpdate messages); the map
 * operations scheduled are kept as the native side receives them. The updater's other native
 * functions answer their defaults (robolectric.properties).
 */
@Implements(NdsStoreUpdater::class)
internal class ShadowNdsStoreUpdater {

    companion object {
        var observer: MapStructureObserver? = null
        var notifier: MapOperationTaskNotifier? = null
        val scheduled = mutableListOf<MapUpdate.MapOperations.MapOperation>()
    }

    @Implementation
    protected fun initialize(
        mapUpdateConfiguration: ByteArray,
        nativeUpdateListener: NativeUpdateListener?,
        mapAccessSyncClient: MapAccessSyncClient,
        nativeMapUpdateAvailabilityCheckListener: NativeMapUpdateAvailabilityCheckListener?,
    ): Long = 1L

    @Implementation
    protected fun registerMapOperationTaskListener(nativeHandle: Long, mapOperationTaskNotifier: MapOperationTaskNotifier) {
        notifier = mapOperationTaskNotifier
    }

    @Implementation
    protected fun registerMapStructureObserver(updaterHandle: Long, observer: MapStructureObserver) {
        Companion.observer = observer
    }

    @Implementation
    protected fun scheduleMapOperations(nativeHandle: Long, operations: ByteArray) {
        scheduled += MapUpdate.MapOperations.parseFrom(operations).mapOperationsList
    }
}
