/*
 * Bridges the binder interface to JNI by turning each protobuf message into bytes and passing it
 * with a native handle to an external function. Responses come back as bytes and are parsed as a
 * MapMatcherResponse. The companion initializer loads the native library when the class is first
 * initialized, before any external function can run.
 */
package com.obsatro.sdk.navigation.mapmatching.common.binding

import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.navigation.mapmatching.protos.Mapmatching

internal class NativeMapMatcherBinderImpl : NativeMapMatcherBinder {
    override fun matchLocation(
        address: Long,
        request: Mapmatching.MatchLocationRequest,
    ): Mapmatching.MapMatcherResponse {
        // parseFrom throws if the returned bytes are not a valid MapMatcherResponse.
        val returnBytes = matchLocationNative(address, request.toByteArray())
        return Mapmatching.MapMatcherResponse.parseFrom(returnBytes)
    }

    override fun extrapolateLocation(
        address: Long,
        request: Mapmatching.ExtrapolateLocationRequest,
    ): Mapmatching.MapMatcherResponse {
        val returnBytes = extrapolateLocationNative(address, request.toByteArray())
        return Mapmatching.MapMatcherResponse.parseFrom(returnBytes)
    }

    /**
     * Returns the native Long unchanged, with no check on this side.
     */
    override fun createUniformDataAccessBasedWithConfig(
        factoryHandleId: Long,
        config: Mapmatching.Configuration,
    ): Long = createUniformDataAccessBasedWithConfigNative(factoryHandleId, config.toByteArray())

    /**
     * Forwards the address as is, since this class keeps no record of live handles.
     */
    override fun destroy(address: Long) {
        destroyNative(address)
    }

    private external fun matchLocationNative(
        address: Long,
        request: ByteArray,
    ): ByteArray

    private external fun extrapolateLocationNative(
        address: Long,
        request: ByteArray,
    ): ByteArray

    private external fun createUniformDataAccessBasedWithConfigNative(
        factoryHandleId: Long,
        config: ByteArray,
    ): Long

    private external fun destroyNative(address: Long)

    private companion object {
        init {
            NativeLibraryLoader.load("tomtom-navsdk")
        }
    }
}
