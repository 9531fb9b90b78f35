/*
 * Bridges a native regions-along-polyline query to a Kotlin Callback. A native handle is created
 * at construction. Native code calls invoke() with serialized MapRegionIdsOrError bytes, and the
 * parsed result is posted for delivery. After that the handle is released and the object removes
 * itself from savedCallbacks, the shared list that keeps it reachable while the query runs.
 */
package com.obsatro.sdk.datamanagement.nds.update

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.common.TaskHandler
import com.obsatro.sdk.datamanagement.nds.update.internal.RegionsAlongPolylineResultDelivery
import com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

@AccessedByNative
internal class NativeRegionsAlongPolylineCallback(
    val callback: Callback<RegionsAlongPolyline, MapUpdateError>,
    val savedCallbacks: CopyOnWriteArrayList<NativeRegionsAlongPolylineCallback>,
    val isCancelled: AtomicBoolean,
) {
    /**
     * Calls initialize() during construction and passes this object to native code, so the handle
     * exists before any result can arrive.
     */
    internal var nativeHandle = initialize(this)
    private val taskHandler: TaskHandler = TaskHandler()

    @Suppress("unused") // to suppress lint warning as this is called from JNI
    fun invoke(protoMapRegionsOrError: ByteArray) {
        val mapRegionsOrError = MapUpdate.MapRegionIdsOrError.parseFrom(protoMapRegionsOrError)
        taskHandler.post(
            RegionsAlongPolylineResultDelivery(
                this,
                mapRegionsOrError,
            ),
        )
        // Release happens after posting. The delivery task keeps its own reference to this object,
        // so it does not depend on the native handle.
        deinitialize(nativeHandle)
        nativeHandle = 0
        savedCallbacks.remove(this)
    }

    private external fun initialize(thisObject: NativeRegionsAlongPolylineCallback): Long
    private external fun deinitialize(handle: Long)
}
