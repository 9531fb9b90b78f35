/*
 * Bridges a native regions-around-position query to a Kotlin Callback. A native handle is created
 * at construction, and native code calls invoke() with serialized MapRegionIdsOrError bytes. The
 * parsed result is posted to a TaskHandler for delivery. The handle is then freed and the object
 * removes itself from the shared savedCallbacks list that keeps it reachable.
 */
package com.obsatro.sdk.datamanagement.nds.update

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.common.TaskHandler
import com.obsatro.sdk.datamanagement.nds.update.internal.RegionsAroundPositionResultDelivery
import com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

@AccessedByNative
internal class NativeRegionsAroundPositionCallback(
    val callback: Callback<RegionsAroundPosition, MapUpdateError>,
    val savedCallbacks: CopyOnWriteArrayList<NativeRegionsAroundPositionCallback>,
    val isCancelled: AtomicBoolean,
) {
    /**
     * Obtained during construction by passing this object to native code.
     */
    internal var nativeHandle = initialize(this)
    private val taskHandler: TaskHandler = TaskHandler()

    @Suppress("unused") // to suppress lint warning as this is called from JNI
    fun invoke(protoMapRegionsOrError: ByteArray) {
        val mapRegionsOrError = MapUpdate.MapRegionIdsOrError.parseFrom(protoMapRegionsOrError)
        taskHandler.post(RegionsAroundPositionResultDelivery(this, mapRegionsOrError))
        deinitialize(nativeHandle)
        nativeHandle = 0
        // Removing the entry lets this object be collected after the posted delivery has run.
        savedCallbacks.remove(this)
    }

    private external fun initialize(thisObject: NativeRegionsAroundPositionCallback): Long
    private external fun deinitialize(handle: Long)
}
