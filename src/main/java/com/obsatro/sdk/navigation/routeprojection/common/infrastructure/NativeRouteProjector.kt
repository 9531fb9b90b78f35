/*
 * Projects route points onto map sections through a native object that is reached by a binder
 * handle, with one lock guarding all of its state. adaptTo must run first: it creates the handle
 * from the store's factory id and keeps the store access, and until then the queries return false
 * or -1 and project returns an empty list. project locks the store and records its global version
 * number. It then converts the points and any previous section, asks the binder for a projection
 * and extracts sections from a start distance. hasMapChanged later compares the store's version
 * against that recorded number. After close, every public method except close throws
 * IllegalStateException.
 */
package com.obsatro.sdk.navigation.routeprojection.common.infrastructure

import com.obsatro.sdk.datamanagement.datastore.StoreAccess
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.mapreferences.MapPosition
import com.obsatro.sdk.mapreferences.MapReferences
import com.obsatro.sdk.navigation.routeprojection.ProjectedRouteSection
import com.obsatro.sdk.navigation.routeprojection.common.binding.DefaultNativeRouteProjectionBinder
import com.obsatro.sdk.navigation.routeprojection.common.domain.RouteProjector
import com.obsatro.sdk.navigation.routeprojection.common.internal.NativeRouteProjectionBinder
import com.obsatro.sdk.routing.route.RoutePoint

public class NativeRouteProjector internal constructor(
    private val nativeRouteProjectionBinder: NativeRouteProjectionBinder = DefaultNativeRouteProjectionBinder()
) : RouteProjector {

    private val lock = Any()
    /**
     * Zero means no native object exists; adaptTo sets it and close resets it to zero.
     */
    private var nativeObjectHandle = 0L
    /**
     * Stays 0 until the first successful project, so hasMapChanged reports a change for any store
     * version above 0.
     */
    private var lastGlobalVersionNumber: ULong = 0u

    private var dataStoreAccess: StoreAccess? = null

    private var isClosed = false

    public override fun adaptTo(storeAccess: StoreAccess) {
        synchronized(lock) {
            checkNotClosed()
            // An earlier handle is destroyed before it is replaced, so the previous native object
            // is released and not overwritten.
            if (nativeObjectHandle != 0L) {
                nativeRouteProjectionBinder.destroyHandle(nativeObjectHandle)
            }
            dataStoreAccess = storeAccess
            nativeObjectHandle = nativeRouteProjectionBinder.createHandle(storeAccess.factoryHandleId)
        }
    }

    public override fun close() {
        synchronized(lock) {
            // Marking closed first makes later calls fail, and zeroing the handle stops a second
            // close from destroying it twice.
            isClosed = true
            if (nativeObjectHandle != 0L) {
                nativeRouteProjectionBinder.destroyHandle(nativeObjectHandle)
                nativeObjectHandle = 0L
            }
        }
    }

    public override fun hasMapChanged(): Boolean = synchronized(lock) {
        checkNotClosed()
        // Without store access this returns false. The store lock is released by use once the
        // comparison is done.
        dataStoreAccess?.lock()?.use {
            it.globalVersionNumber() > lastGlobalVersionNumber
        } ?: false
    }

    public override fun indexOfInvalidMapPosition(mapPositions: List<MapPosition>): Int = synchronized(lock) {
        checkNotClosed()
        dataStoreAccess?.lock()?.use {
            // mapNotNull drops positions that cannot be converted, so the index refers to the
            // converted list: inputs [a, b, c] with b unconvertible become [a', c'], and index 1
            // then means c.
            val transformedMapPositions = mapPositions.mapNotNull { mapPosition ->
                it.toUnifiedMapPosition(mapPosition)
            }
            it.indexOfInvalidMapPosition(transformedMapPositions)
        } ?: -1
    }

    /**
     * Returns false when there is no store access or the references cannot be converted.
     */
    public override fun isValidMapReferences(mapReferences: MapReferences): Boolean {
        checkNotClosed()
        return dataStoreAccess?.lock()?.use {
            val unifiedMapReferences = it.toUnifiedMapReferences(mapReferences)
            unifiedMapReferences?.let { mapReferences ->
                it.isValidMapReferences(mapReferences)
            }
        } ?: false
    }

    public override fun project(points: List<RoutePoint>, lastProjectedSection: ProjectedRouteSection?): List<ProjectedRouteSection> =
        synchronized(lock) {
            checkNotClosed()
            // With no handle, the error is logged and an empty list is returned instead of calling
            // the binder.
            if (nativeObjectHandle == 0L) {
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.ERROR,
                        "NativeRouteProjector is not initialized",
                        null
                    )
                }
                emptyList()
            } else {
                // A missing store access yields an empty list. Otherwise the version read here is
                // the one hasMapChanged compares against.
                dataStoreAccess?.lock()?.use { dataStore ->
                    lastGlobalVersionNumber = dataStore.globalVersionNumber()

                    val unifiedRouteProjectionRequest = points.toRouteProjectionRequest()
                    val unifiedLastProjectedSection = lastProjectedSection?.let { it.toUnifiedProto(dataStore) }

                    val singleShotRouteProjection = nativeRouteProjectionBinder.projectRoute(
                        address = nativeObjectHandle,
                        request = unifiedRouteProjectionRequest,
                        lastProjectedSection = unifiedLastProjectedSection,
                    )

                    // If the previous section ended at 1200, extraction starts at 1200. With no
                    // previous section it starts at the first point's routeOffset, and with no
                    // points either it passes null.
                    val startDistance = lastProjectedSection?.let { it.endOffset }
                        ?: points.firstOrNull()?.let { it.routeOffset }
                    singleShotRouteProjection.extractRouteSections(startDistance, dataStore)

                } ?: emptyList()
            }
        }

    private fun checkNotClosed() {
        // check throws IllegalStateException with this message.
        check(!isClosed) { "Instance has been closed." }
    }

    public companion object {
        private val TAG = NativeRouteProjector::class
    }
}
