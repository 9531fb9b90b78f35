/*
 * Builds lane guidance lists through native JNI functions, exchanging protobuf-serialized bytes.
 * Construction creates a native wrapper from the adapter's map access handle and keeps its handle.
 * generateLaneGuidanceList serializes the request, passes it with that handle to the native side
 * and parses the returned bytes. close destroys the wrapper. The companion object loads the native
 * library on class initialization, before any instance can call an external function.
 */
package com.obsatro.sdk.navigation.lanepathgenerator.common

import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.guidance.LaneGuidanceList
import com.obsatro.sdk.navigation.lanepathgenerator.common.domain.LaneGuidanceBuilder
import com.obsatro.sdk.navigation.lanepathgenerator.common.internal.LaneLevelNavigationRequest
import com.obsatro.sdk.navigation.lanepathgenerator.common.internal.fromProto
import com.obsatro.sdk.navigation.lanepathgenerator.common.internal.toProto

internal class NativeLaneGuidanceBuilder(mapAdapter: MapAdapter) : LaneGuidanceBuilder {

    /**
     * Holds the native wrapper handle; 0 before creation and after close.
     */
    private var nativeLaneGuidanceWrapperHandle: Long = 0L

    init {
        // A zero map handle is rejected with IllegalArgumentException before any native call, so
        // no wrapper is created.
        if (mapAdapter.nativeMapAccessHandle != 0L) {
            nativeLaneGuidanceWrapperHandle = createWithUnifiedMapAccess(mapAdapter.nativeMapAccessHandle)
        } else {
            throw IllegalArgumentException("Native handle is null")
        }
    }

    override fun close() {
        destroy(nativeLaneGuidanceWrapperHandle)
        nativeLaneGuidanceWrapperHandle = 0L
    }

    override fun generateLaneGuidanceList(request: LaneLevelNavigationRequest): LaneGuidanceList? {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                logTag,
                LogLevel.DEBUG,
                "GenerateLaneGuidanceList. LaneLevelNavigationRequest: $request",
                null,
            )
        }

        // The logged duration covers both the native call and protobuf parsing.
        val startTime = System.currentTimeMillis()

        return nativeGenerateLaneGuidanceList(
            nativeHandle = nativeLaneGuidanceWrapperHandle,
            laneLevelNavigationRequest = request.toProto()
                .toByteArray(),
        ).let {
            // An empty byte array from the native side means no guidance. It returns null without
            // being parsed.
            if (it.isEmpty()) {
                if (Logger.isLoggable(LogLevel.DEBUG)) {
                    Logger.__writeln_internal_do_not_use__(
                        logTag,
                        LogLevel.DEBUG,
                        "GenerateLaneGuidanceList returned empty list",
                        null,
                    )
                }
                return null
            }

            // apply logs the elapsed time and returns the parsed list unchanged.
            return it.fromProto().apply {
                if (Logger.isLoggable(LogLevel.DEBUG)) {
                    Logger.__writeln_internal_do_not_use__(
                        logTag,
                        LogLevel.DEBUG,
                        "GenerateLaneGuidanceList took ${System.currentTimeMillis() - startTime}ms",
                        null,
                    )
                }
            }
        }
    }

    @Suppress("FunctionParameterNaming")
    private external fun nativeGenerateLaneGuidanceList(
        nativeHandle: Long,
        laneLevelNavigationRequest: ByteArray,
    ): ByteArray

    @Suppress("FunctionParameterNaming")
    private external fun createWithUnifiedMapAccess(unifiedStoreAccess: Long): Long

    @Suppress("FunctionParameterNaming")
    private external fun destroy(nativeHandle: Long)

    private companion object {
        private val logTag = NativeLaneGuidanceBuilder::class
        // Runs once, when the class is initialized, so the library is loaded before the first
        // createWithUnifiedMapAccess call.
        init {
            NativeLibraryLoader.load(libraryName = "tomtom-navsdk")
        }
    }
}
