/*
 * Bridges route projection calls to native code. Each request and the optional previous section
 * are serialized to protobuf bytes and passed with a native handle address, and the bytes that
 * come back are parsed into a ProjectedRoute. The native library is loaded once, when the
 * companion object initializes.
 */
package com.obsatro.sdk.navigation.routeprojection.common.binding

import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.navigation.routeprojection.common.internal.NativeRouteProjectionBinder
import com.obsatro.sdk.navigation.routeprojection.protos.Routeprojection

internal class DefaultNativeRouteProjectionBinder() : NativeRouteProjectionBinder {

    override fun createHandle(factoryHandleId: Long): Long = createNative(factoryHandleId)

    override fun destroyHandle(address: Long) {
        destroyNative(address)
    }

    override fun projectRoute(
        address: Long,
        request: Routeprojection.RouteProjectionRequest,
        lastProjectedSection: Routeprojection.ProjectedRouteSection?
    ): Routeprojection.ProjectedRoute {
        val requestBytes = request.toByteArray()
        // A missing previous section reaches native code as a null array, not as an empty one.
        val lastProjectedSectionBytes = lastProjectedSection?.toByteArray()
        return Routeprojection.ProjectedRoute.parseFrom(
            projectRouteNative(address, requestBytes, lastProjectedSectionBytes)
        )
    }

    private external fun createNative(factoryHandleId: Long): Long

    private external fun destroyNative(address: Long)

    private external fun projectRouteNative(
        address: Long,
        request: ByteArray,
        lastProjectedSection: ByteArray?
    ): ByteArray

    companion object {
        /**
         * Loading the library in the companion initializer makes it available before any external
         * function of this class runs.
         */
        init {
            NativeLibraryLoader.load("tomtom-navsdk")
        }
    }
}
