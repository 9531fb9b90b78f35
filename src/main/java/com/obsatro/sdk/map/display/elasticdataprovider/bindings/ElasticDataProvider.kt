/*
 * Wraps a native data provider, held through a Long handle, and exposes its optional prefetcher,
 * online data store and mode locker as Kotlin objects. Each public constructor calls a companion
 * factory that logs and creates the native instance for its configuration type. The primary
 * constructor's field initializers and init block then run and register the telemetry listener.
 * Only after that does the constructor body read the component handles from the native instance.
 * Tile and asset requests pass the handle to native code, and close tears everything down.
 */
package com.obsatro.sdk.map.display.elasticdataprovider.bindings

import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.elasticdataprovider.bindings.configuration.GrpcConfiguration
import com.obsatro.sdk.map.display.elasticdataprovider.bindings.configuration.OfflineOnlyConfiguration
import com.obsatro.sdk.map.display.elasticdataprovider.bindings.configuration.OnlineFirstConfiguration
import com.obsatro.sdk.map.display.elasticdataprovider.bindings.configuration.OnlineOnlyConfiguration
import com.obsatro.sdk.map.display.elasticdataprovider.bindings.datastore.OnlineDataStore
import com.obsatro.sdk.map.display.elasticdataprovider.bindings.telemetry.TelemetryNotifier

/**
 * The primary constructor is private, so instances come only from the three configuration-specific
 * constructors; nativeObjectHandle is a var so close can zero it.
 */
class ElasticDataProvider private constructor(
    private var nativeObjectHandle: Long,
    val grpcConfiguration: GrpcConfiguration
) : AutoCloseable {
    /**
     * The instance of the [ModeLocker] or `null` if it is not enabled.
     */
    var modeLocker: ModeLocker? = null
        private set

    /**
     * The instance of the [Prefetcher] or `null` if it is not enabled.
     */
    var prefetcher: Prefetcher? = null
        private set

    /**
     * The instance of the [OnlineDataStore] or `null` if it is not enabled.
     */
    var onlineMapDataStore: OnlineDataStore? = null
        private set

    /** Instance of telemetry notifier */
    internal val telemetryNotifier = TelemetryNotifier()

    /**
     * This runs inside the primary constructor after telemetryNotifier is set, because property
     * initializers and init blocks execute in declaration order; moving this block above that
     * property would call activateTelemetry while the notifier is still null.
     */
    init {
        activateTelemetry()
    }

    constructor(
        configuration: OnlineOnlyConfiguration
    ) : this(createOnlineOnlyEdp(configuration), configuration.grpcConfiguration) {
        // Component handles are read from the native instance that the delegated constructor
        // already created, so these assignments must follow that call.
        prefetcher = Prefetcher(
            doGetPrefetcherNativeObjectHandle(nativeObjectHandle)
        )
        onlineMapDataStore = OnlineDataStore(
            doGetOnlineDataStoreNativeObjectHandle(nativeObjectHandle)
        )
        modeLocker = null
    }

    constructor(
        configuration: OnlineFirstConfiguration
    ) : this(createOnlineFirstEdp(configuration), configuration.grpcConfiguration) {
        prefetcher = Prefetcher(
            doGetPrefetcherNativeObjectHandle(nativeObjectHandle)
        )
        onlineMapDataStore = OnlineDataStore(
            doGetOnlineDataStoreNativeObjectHandle(nativeObjectHandle)
        )
        // Online-first is the only mode that sets all three components.
        modeLocker = ModeLocker(
            doGetModeLockerNativeObjectHandle(nativeObjectHandle)
        )
    }

    constructor(
        configuration: OfflineOnlyConfiguration
    ) : this(createOfflineOnlyEdp(configuration), configuration.grpcConfiguration) {
        // Offline-only mode sets none of the components, so callers must null-check all three
        // properties.
        prefetcher = null
        onlineMapDataStore = null
        modeLocker = null
    }

    /**
     * Activates telemetry
     */
    @Synchronized
    fun activateTelemetry() {
        // A zero notifier handle is treated as having no native listener, so registration is
        // skipped instead of passing 0 to native code.
        if (telemetryNotifier.nativeHandle != 0L) {
            doAddTelemetryListener(nativeObjectHandle, telemetryNotifier.nativeHandle)
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun close() {
        // Order matters: the listener is removed while both the provider handle and the notifier
        // handle are still live, then the notifier is closed, then the native provider is
        // destroyed, and the handle is zeroed last.
        deactivateTelemetry()
        telemetryNotifier.close()
        destroyInstance(nativeObjectHandle)
        nativeObjectHandle = 0L
    }

    /**
     * Deactivates telemetry
     */
    @Synchronized
    fun deactivateTelemetry() {
        // This uses the same zero-handle guard as activateTelemetry; both methods are
        // synchronized, so registration and removal on one instance do not interleave.
        if (telemetryNotifier.nativeHandle != 0L) {
            doRemoveTelemetryListener(nativeObjectHandle, telemetryNotifier.nativeHandle)
        }
    }

    fun registerInterestInAsset(
        url: String,
        callback: RegisteringInterestInAssetCallback
    ): AssetResourceHandle {
        // The returned handle is built by native code from the current provider handle.
        return doRegisterInterestInAsset(nativeObjectHandle, url, callback)
    }

    fun registerInterestInTile(
        url: String,
        allowCaching: Boolean,
        callback: RegisteringInterestInTileCallback
    ): ResourceHandle {
        return doRegisterInterestInTile(nativeObjectHandle, url, allowCaching, callback)
    }

    private external fun doAddTelemetryListener(edpNativeObjectHandle: Long, telemetryListenerHandle: Long)

    private external fun doGetPrefetcherNativeObjectHandle(edpNativeObjectHandle: Long): Long

    private external fun doGetModeLockerNativeObjectHandle(edpNativeObjectHandle: Long): Long

    private external fun doGetOnlineDataStoreNativeObjectHandle(edpNativeObjectHandle: Long): Long

    private external fun doRegisterInterestInTile(
        edpNativeObjectHandle: Long,
        url: String,
        allowCaching: Boolean,
        callback: RegisteringInterestInTileCallback
    ): ResourceHandle

    private external fun doRegisterInterestInAsset(
        edpNativeObjectHandle: Long,
        url: String,
        callback: RegisteringInterestInAssetCallback
    ): AssetResourceHandle

    private external fun doRemoveTelemetryListener(edpNativeObjectHandle: Long, telemetryListenerHandle: Long)

    private external fun destroyInstance(edpNativeObjectHandle: Long)

    companion object {
        private val TAG = ElasticDataProvider::class

        // This runs when the companion is first initialized, before any external function here can
        // be called, so the native library is loaded before the factories below use it.
        init {
            NativeLibraryLoader.load("tomtom-navsdk")
        }

        /**
         * Creates a native [ElasticDataProvider] instance in Online Only mode.
         */
        private fun createOnlineOnlyEdp(configuration: OnlineOnlyConfiguration): Long {
            // Logs the configuration's string form before creating the native instance; the other
            // two factories repeat this pattern.
            Logger.i(TAG) { "Constructing `ElasticDataProvider` instance with ${configuration}" }
            return createOnlineOnlyInstance(configuration)
        }

        /**
         * Creates a native [ElasticDataProvider] instance in Online First mode.
         */
        private fun createOnlineFirstEdp(configuration: OnlineFirstConfiguration): Long {
            Logger.i(TAG) { "Constructing `ElasticDataProvider` instance with ${configuration}" }
            return createOnlineFirstInstance(configuration)
        }

        /**
         * Creates a native [ElasticDataProvider] instance in Offline Only mode.
         */
        private fun createOfflineOnlyEdp(configuration: OfflineOnlyConfiguration): Long {
            Logger.i(TAG) { "Constructing `ElasticDataProvider` instance with ${configuration}" }
            return createOfflineOnlyInstance(configuration)
        }

        private external fun createOnlineOnlyInstance(configuration: OnlineOnlyConfiguration): Long
        private external fun createOnlineFirstInstance(configuration: OnlineFirstConfiguration): Long
        private external fun createOfflineOnlyInstance(configuration: OfflineOnlyConfiguration): Long
    }
}
