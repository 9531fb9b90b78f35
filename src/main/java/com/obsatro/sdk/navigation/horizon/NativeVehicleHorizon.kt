/*
 * Wraps one native horizon instance, created from the map adapter's native handle with an empty
 * settings array when the object is built. Every interface method takes the same lock, checks that
 * the handle is still non-zero, and then forwards its arguments to a matching external function.
 * Byte-array requests and replies pass through without being read on this side. close destroys the
 * native instance once, zeroes the handle so later calls fail, and also closes the map adapter.
 * The private companion's init loads the native library when the class initializes, so the library
 * is present before create runs.
 */
package com.obsatro.sdk.navigation.horizon

import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import java.util.Locale

/**
 * Vehicle Horizon backed by a native horizon instance.
 */
internal class NativeVehicleHorizon(
    private val mapAdapter: HorizonEngineMapAdapter,
) : VehicleHorizon, VehicleHorizonWithNativeHandle {

    /**
     * Serializes every use of nativeHorizonHandle, so close cannot destroy the instance while
     * another thread is still inside a native call with it.
     */
    private val lock = Any()

    /**
     * Zero means closed; if create itself returned 0, every checked method would throw at once.
     */
    private var nativeHorizonHandle: Long = create(mapAdapter.nativeHandle, emptyArray())

    private fun checkNotClosed() {
        // Throws IllegalStateException, which callers see on any use after close.
        check(nativeHorizonHandle != 0L) { "Instance has been closed." }
    }

    override fun clearRoute() {
        synchronized(lock) {
            checkNotClosed()
            clearRoute(nativeHorizonHandle)
        }
    }

    override fun close() {
        synchronized(lock) {
            // Destroying only a non-zero handle and then zeroing it makes repeated close calls
            // skip the native destroy.
            if (nativeHorizonHandle != 0L) {
                destroy(nativeHorizonHandle)
                nativeHorizonHandle = 0
            }
            // Outside the if, so mapAdapter.close runs on every call to close, including repeated
            // ones.
            mapAdapter.close()
        }
    }

    /**
     * Skips checkNotClosed, so after close this returns 0 instead of throwing.
     */
    override fun getAddress(): Long = synchronized(lock) { nativeHorizonHandle }

    override fun notifyDataChanged(snapshotId: Long, type: Long, customDataTypeId: Long) {
        synchronized(lock) {
            checkNotClosed()
            onDataChanged(nativeHorizonHandle, snapshotId, type, customDataTypeId)
        }
    }

    override fun notifyDataChangedError(type: Long, customDataTypeId: Long) {
        synchronized(lock) {
            checkNotClosed()
            onDataChangedError(nativeHorizonHandle, type, customDataTypeId)
        }
    }

    override fun pollData(request: ByteArray): ByteArray {
        synchronized(lock) {
            checkNotClosed()
            return pollData(nativeHorizonHandle, request)
        }
    }

    override fun pollTelemetryData(): ByteArray {
        synchronized(lock) {
            checkNotClosed()
            // The native call takes no handle, yet the closed check still applies, so telemetry
            // cannot be polled after close.
            return pollTelemetry()
        }
    }

    override fun replyDataResponse(reply: ByteArray) {
        synchronized(lock) {
            checkNotClosed()
            replyData(nativeHorizonHandle, reply)
        }
    }

    override fun retrieveDataRequest(type: Long, customDataType: Int): ByteArray {
        synchronized(lock) {
            checkNotClosed()
            return getRequest(nativeHorizonHandle, type, customDataType)
        }
    }

    override fun retrievePrunedRectangles(type: Long, customDataType: Int): ByteArray {
        synchronized(lock) {
            checkNotClosed()
            // Widened to Long because the native getPrunedRectangles takes a Long id, while
            // getRequest keeps the Int.
            return getPrunedRectangles(nativeHorizonHandle, type, customDataType.toLong())
        }
    }

    override fun setProjectedRoute(request: ByteArray) {
        synchronized(lock) {
            checkNotClosed()
            setProjectedRoute(nativeHorizonHandle, request)
        }
    }

    override fun setRoute(request: ByteArray) {
        synchronized(lock) {
            checkNotClosed()
            setRoute(nativeHorizonHandle, request)
        }
    }

    override fun setRouteProgress(request: ByteArray) {
        synchronized(lock) {
            checkNotClosed()
            setRouteProgress(nativeHorizonHandle, request)
        }
    }

    override fun subscribe(request: ByteArray): Int {
        synchronized(lock) {
            checkNotClosed()
            return subscribe(nativeHorizonHandle, request)
        }
    }

    override fun unsubscribe(request: ByteArray) {
        synchronized(lock) {
            checkNotClosed()
            unsubscribe(nativeHorizonHandle, request)
        }
    }

    override fun update(request: ByteArray) {
        synchronized(lock) {
            checkNotClosed()
            update(nativeHorizonHandle, request)
        }
    }

    override fun updateLanguage(language: Locale) {
        synchronized(lock) {
            checkNotClosed()
            // Sent as a BCP 47 tag; for example, Locale.US becomes "en-US".
            updateLanguage(nativeHorizonHandle, language.toLanguageTag())
        }
    }

    override fun updateVehicleProfile(request: ByteArray) {
        synchronized(lock) {
            checkNotClosed()
            updateVehicleProfile(nativeHorizonHandle, request)
        }
    }

    /**
     * Overload that forwards a serialized change description instead of a snapshot id and type
     * ids.
     */
    override fun notifyDataChanged(commonDataChanged: ByteArray) {
        synchronized(lock) {
            checkNotClosed()
            onDataChanged(nativeHorizonHandle, commonDataChanged)
        }
    }

    private companion object {

        init {
            NativeLibraryLoader.load("tomtom-navsdk")
        }
    }

    private external fun clearRoute(address: Long)

    /**
     * The first argument is the map adapter's native handle and the second is a list of settings
     * strings.
     */
    private external fun create(ndsMapStore: Long, horizonSettings: Array<String>): Long

    private external fun destroy(address: Long)

    private external fun getPrunedRectangles(
        address: Long,
        providerType: Long,
        customDataTypeId: Long,
    ): ByteArray

    private external fun getRequest(
        address: Long,
        type: Long,
        customDataType: Int,
    ): ByteArray

    private external fun onDataChanged(
        address: Long,
        snapshotId: Long,
        type: Long,
        customDataTypeId: Long,
    )

    /**
     * Same native name as the id-based onDataChanged; the two are told apart only by their
     * parameter types.
     */
    private external fun onDataChanged(address: Long, commonDataChanged: ByteArray)

    private external fun onDataChangedError(
        address: Long,
        type: Long,
        customDataTypeId: Long,
    )

    private external fun pollData(address: Long, request: ByteArray): ByteArray

    private external fun pollTelemetry(): ByteArray

    private external fun replyData(address: Long, response: ByteArray)

    private external fun setProjectedRoute(address: Long, request: ByteArray)

    private external fun setRoute(address: Long, request: ByteArray)

    private external fun setRouteProgress(address: Long, request: ByteArray)

    private external fun subscribe(address: Long, request: ByteArray): Int

    private external fun unsubscribe(address: Long, request: ByteArray)

    private external fun update(address: Long, request: ByteArray)

    private external fun updateLanguage(address: Long, languageTag: String)

    private external fun updateVehicleProfile(address: Long, request: ByteArray)
}
