package com.obsatro.sdk.traffic.client.internal

import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.location.LocationProvider
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.traffic.client.infrastructure.NativeTrafficClientProxy
import java.util.Locale

/**
 * A client for interacting with the TPEG Traffic system.
 * It forwards location updates, the language and store access changes to the native traffic client.
 *
 * IMPORTANT:
 * This client must be closed when it is no longer used, to remove its listeners and
 * release the native traffic client.
 */
internal class TpegTrafficClient(
    internal val nativeClient: InternalTrafficClient,
    private val store: NdsStore?,
    internal var locationProvider: LocationProvider,
    locale: Locale,
) : AutoCloseable {
    /**
     * Both listeners hold this client and read nativeClient from it on every callback.
     */
    private val storeAccessListener = StoreAccessListener(this)
    internal val locationUpdateListener = LocationUpdateForwarder(this)
    private var closed = false

    internal fun ensureNotClosed() {
        if (closed) {
            throw IllegalStateException("Instance has been closed")
        }
    }

    init {
        store?.sync?.addListener(storeAccessListener)
        locationProvider.addOnLocationUpdateListener(listener = locationUpdateListener)
        ensureNotClosed()
        nativeClient.ensureOpen()
        // The language is derived from the locale and sent as serialized bytes, once at
        // construction.
        NativeTrafficClientProxy.updateCurrentLanguageNative(
            locale.toLanguageProto().toByteArray(),
            nativeClient.nativeHandle,
        )
    }

    override fun close() {
        if (closed) {
            return
        }
        // Set before cleanup, so a second call returns at once even if removal throws.
        closed = true
        // A failed listener removal is logged, not rethrown. The finally block still closes the
        // native client in every case.
        try {
            store?.sync?.removeListener(storeAccessListener)
            locationProvider.removeOnLocationUpdateListener(
                listener = locationUpdateListener,
            )
        } catch (e: IllegalStateException) {
            if (Logger.isLoggable(LogLevel.ERROR)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.ERROR,
                    "Error while closing Traffic: $e",
                    null,
                )
            }
        } finally {
            nativeClient.close()
        }
    }

    internal companion object {
        val TAG = TpegTrafficClient::class
    }
}
