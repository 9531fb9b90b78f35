/*
 * Declares the JNI entry points of the native traffic client and loads the library that implements
 * them. Every function is a static external in the companion object, so calls go straight to
 * native code. The create functions return a Long handle, and the other functions take that handle
 * to act on the same native client. Settings, maps, map matchers and the traffic interface also
 * cross the boundary as Long handles. Routes, positions, languages and event queries cross as
 * serialized byte arrays.
 */
package com.obsatro.sdk.traffic.client.infrastructure

import android.content.Context
import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.traffic.TrafficChangedListener
import kotlin.jvm.JvmStatic

/**
 * Proxy invoking native traffic client module.
 */
@Suppress(
    "TooManyFunctions",
    "TooManyFunctionsPublicApi",
)
/**
 * The class is abstract and has no instance members, so it only holds the static native entry
 * points in its companion.
 */
internal abstract class NativeTrafficClientProxy {
    internal companion object {
        const val NULL_HANDLE = 0

        /**
         * This initializer runs when the companion is first accessed, before any external function
         * here can be called, so the library's symbols are present when the JVM links them;
         * without it each call would throw UnsatisfiedLinkError.
         */
        init {
            NativeLibraryLoader.load("tomtom-navsdk")
        }

        /**
         * The settings arguments are passed as Long values, the same form as the handle this
         * function returns.
         */
        @JvmStatic
        external fun createWithTpegProvider(
            context: Context,
            tpegConfigBytes: ByteArray,
            callbackForReportingProviderConfig: Boolean,
            tomTomOrbisMapSettings: Long,
            legacyTrafficSettings: Long,
        ): Long

        @JvmStatic
        external fun createWithRdsTmcProvider(
            context: Context,
            rdsTmcConfiguration: Long,
            legacyTrafficSettings: Long,
        ): Long

        @JvmStatic
        external fun createLegacyModeWithTpegProvider(
            context: Context,
            providerConfig: ByteArray,
            legacyTrafficSettings: Long,
        ): Long

        /**
         * Takes the handle that a create function returned; the parameter name differs from the
         * one used by other functions, but the value has the same form.
         */
        @JvmStatic
        external fun destroy(nativeRouteReplannerHandle: Long)

        /**
         * Routes, positions and languages are passed pre-serialized as bytes, so their encoding
         * must match what the native side decodes.
         */
        @JvmStatic
        external fun updateRoutesNative(
            serializedRoutes: ByteArray,
            nativeRouteReplannerHandle: Long,
        )

        @JvmStatic
        external fun updateCurrentPositionNative(
            serializedGpsPosition: ByteArray,
            nativeRouteReplannerHandle: Long,
        )

        @JvmStatic
        external fun updateCurrentLanguageNative(
            serializedLanguage: ByteArray,
            nativeHandle: Long,
        )

        /**
         * Listener registration comes in add/remove pairs for three kinds: traffic changes,
         * traffic status and telemetry updates.
         */
        @JvmStatic
        external fun addOnTrafficChangedListenerNative(
            nativeRouteReplannerHandle: Long,
            nativeListener: TrafficChangedListener,
        )

        @JvmStatic
        external fun removeOnTrafficChangedListenerNative(
            nativeRouteReplannerHandle: Long,
            nativeListener: TrafficChangedListener,
        )

        @JvmStatic
        external fun addOnTrafficStatusChangedListenerNative(
            nativeRouteReplannerHandle: Long,
            nativeListener: NativeTrafficStatusChangedListener,
        )

        @JvmStatic
        external fun removeOnTrafficStatusChangedListenerNative(
            nativeRouteReplannerHandle: Long,
            nativeListener: NativeTrafficStatusChangedListener,
        )

        @JvmStatic
        external fun addOnTelemetryUpdatedListenerNative(
            nativeRouteReplannerHandle: Long,
            nativeListener: NativeTrafficTelemetryUpdatedListener,
        )

        @JvmStatic
        external fun removeOnTelemetryUpdatedListenerNative(
            nativeRouteReplannerHandle: Long,
            nativeListener: NativeTrafficTelemetryUpdatedListener,
        )

        @JvmStatic
        external fun notifyMapUnloadingNative(nativeHandle: Long)

        /**
         * Receives the loaded map's native handle alongside the client handle, the counterpart of
         * the unloading notification above.
         */
        @JvmStatic
        external fun notifyMapLoadedNative(
            nativeHandle: Long,
            nativeMapHandle: Long,
        )

        @JvmStatic
        external fun getTrafficInterfaceNative(nativeHandle: Long): Long

        /**
         * Queries take a serialized request and return the serialized result as bytes, which the
         * caller must decode.
         */
        @JvmStatic
        external fun getTrafficEventsNative(
            request: ByteArray,
            nativeHandle: Long,
        ): ByteArray

        @JvmStatic
        external fun getNumberOfTrafficEventsNative(nativeHandle: Long): Long

        @JvmStatic
        external fun getTrafficEventDetailsNative(
            trafficEventId: String,
            nativeHandle: Long,
        ): ByteArray

        /**
         * Needs a map matcher handle in addition to the client handle to produce map-matched
         * results.
         */
        @JvmStatic
        external fun getMapMatchedTrafficEventsNative(
            request: ByteArray,
            nativeHandle: Long,
            nativeMapMatcherHandle: Long,
        ): ByteArray
    }
}
