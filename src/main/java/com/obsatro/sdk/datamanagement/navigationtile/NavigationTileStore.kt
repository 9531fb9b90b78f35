/*
 * Builds the object that serves navigation tile data and owns the backend that does the work. The
 * companion factories assemble a configuration. The constructor then rewrites the base URL
 * according to feature toggles, posts a configuration telemetry event, validates the result, and
 * picks either NdsLiveStoreAccess or OffboardNavigationTileStoreAccess as storeAccess. After
 * construction, every operation (clearing, expiring, fetcher creation, position and route updates,
 * close) is forwarded to that single storeAccess. Reset notifications travel from the chosen
 * access through a callback into resetListeners. Only the NdsLive callback latches
 * wasDataSourceReset, so listeners registered later are notified on registration.
 */
package com.obsatro.sdk.datamanagement.navigationtile

import android.content.Context
import com.obsatro.sdk.common.httpframework.HttpFramework
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.datamanagement.datasource.DataSourceResetListener
import com.obsatro.sdk.datamanagement.datasource.DataSourceResetNotifier
import com.obsatro.sdk.datamanagement.datastore.DataAvailabilityChecker
import com.obsatro.sdk.datamanagement.datastore.OnDemandDataFetcher
import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.datamanagement.datastore.UpdatableDataStore
import com.obsatro.sdk.datamanagement.navigationtile.CacheStorageConfiguration.Companion.MINIMUM_REQUIRED_DISK_SIZE
import com.obsatro.sdk.datamanagement.navigationtile.CachingConfiguration.Companion.DEFAULT_CACHE_STORAGE_CONFIGURATION
import com.obsatro.sdk.datamanagement.navigationtile.CachingConfiguration.Companion.DEFAULT_NDSLIVE_CACHE_MEMORY_MAX_SIZE
import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStoreConfiguration.Companion.NAVIGATION_TILES_BASE_URL
import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStoreConfiguration.Companion.NAVIGATION_TILES_TOMTOM_MAPS_PLATFORM_BASE_URL
import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStoreConfiguration.Companion.NDS_LIVE_GENESIS_BASE_URL
import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStoreConfiguration.Companion.NDS_LIVE_ORBIS_BASE_URL
import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStoreConfiguration.Companion.NDS_LIVE_ORBIS_LOL_URL
import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStoreConfiguration.Companion.NDS_LIVE_ORBIS_SOUTH_KOREA_URL
import com.obsatro.sdk.datamanagement.navigationtile.featuretoggle.NdsLiveFeature
import com.obsatro.sdk.datamanagement.navigationtile.telemetry.NavigationTileStoreTelemetryClient
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.NdsLiveOrbisLolEndpointFeature
import com.obsatro.sdk.featuretoggle.NdsLiveOrbisSouthKoreaEndpointFeature
import com.obsatro.sdk.featuretoggle.TomTomOrbisMapFeature
import com.obsatro.sdk.location.GeoCorridor
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import java.net.URL
import java.util.concurrent.CopyOnWriteArraySet

/**
 * A class to manage navigation tile data. The NavigationTileStore provides map data to navigation orchestrator when
 * performing offboard navigation.
 */
class NavigationTileStore internal constructor(
    context: Context,
    navigationTileStoreConfig: NavigationTileStoreConfiguration,
    isNdsLiveWithOrbis: Boolean,
    telemetryListener: TelemetryListener,
    timeProvider: SystemTimeProvider,
) : StoreAccessProvider, DataSourceResetNotifier, UpdatableDataStore {

    companion object {
        private val TAG = NavigationTileStore::class

        /**
         * Creates a NavigationTileStore using Navigation Tiles.
         *
         * @param context the context.
         * @param navigationTileStoreConfig the [NavigationTileStoreConfiguration] object providing store configuration options.
         */
        @JvmStatic
        fun create(
            context: Context,
            navigationTileStoreConfig: NavigationTileStoreConfiguration,
        ): NavigationTileStore {
            // Delegates to the next overload with a new TelemetryListener; that overload's default
            // supplies a SystemClockTimeProvider.
            return create(
                context = context,
                navigationTileStoreConfig = navigationTileStoreConfig,
                telemetryListener = TelemetryListener(),
            )
        }

        /**
         * Always builds the non-Orbis variant. The caller's baseUrl is therefore kept unless it
         * equals NAVIGATION_TILES_BASE_URL, and the disk-size requirement in init does not apply.
         */
        @JvmStatic
        fun create(
            context: Context,
            navigationTileStoreConfig: NavigationTileStoreConfiguration,
            telemetryListener: TelemetryListener,
            timeProvider: SystemTimeProvider = SystemClockTimeProvider(),
        ): NavigationTileStore {
            return NavigationTileStore(
                context = context,
                navigationTileStoreConfig = navigationTileStoreConfig,
                isNdsLiveWithOrbis = false,
                telemetryListener = telemetryListener,
                timeProvider = timeProvider,
            )
        }

        /**
         * Creates the NavigationTileStore using the NDS Live with Orbis provider.
         *
         * @param context The context.
         * @param apiKey API key.
         * @param geopoliticalView geopolitical view code. For example, 'IN'. For more information see the [NavigationTileStoreConfiguration.geopoliticalView]
         * @param configBlock the block to configure the [NavigationTileStoreConfiguration] object providing store configuration options.
         * For more information visit the [NavigationTileStoreConfiguration] caching configuration.
         *
         * @throws IllegalArgumentException if passed configuration parameters are not valid for NDS Live.
         */
        @JvmStatic
        fun create(
            context: Context,
            telemetryListener: TelemetryListener,
            timeProvider: SystemTimeProvider = SystemClockTimeProvider(),
            apiKey: String,
            geopoliticalView: String,
            configBlock: NavigationTileStoreConfiguration.() -> Unit = {},
        ): NavigationTileStore {
            // Starts from NDS_LIVE_ORBIS_BASE_URL and the NDS Live memory default. Because
            // configBlock runs afterwards on this same object, anything it sets overrides these
            // defaults.
            val defaultConfiguration = NavigationTileStoreConfiguration(
                apiKey = apiKey,
                baseUrl = NavigationTileStoreConfiguration.NDS_LIVE_ORBIS_BASE_URL,
                geopoliticalView = geopoliticalView,
                cachingConfiguration = CachingConfiguration(
                    storageConfiguration = DEFAULT_CACHE_STORAGE_CONFIGURATION,
                    maxMemorySize = DEFAULT_NDSLIVE_CACHE_MEMORY_MAX_SIZE,
                ),
            )
            val modifiedConfiguration = defaultConfiguration.apply(configBlock)
            // Passing isNdsLiveWithOrbis = true makes init reject the non-Orbis URLs and enforce
            // MINIMUM_REQUIRED_DISK_SIZE, which is where the documented IllegalArgumentException
            // comes from.
            return NavigationTileStore(
                context = context,
                navigationTileStoreConfig = modifiedConfiguration,
                isNdsLiveWithOrbis = true,
                telemetryListener = telemetryListener,
                timeProvider = timeProvider,
            )
        }

        /**
         * Updates the base URI in internal config.
         *
         * If the configured base URL is the Navigation Tiles URL, the config object is recreated with
         * the default NDS Live base URL when `NdsLiveFeature` is enabled, otherwise with the default
         * tile store base URL.
         */
        internal fun updateBaseUriIfRequired(
            config: NavigationTileStoreConfiguration
        ): NavigationTileStoreConfiguration {
            // URLs are compared as URIs, which avoids the host lookup that java.net.URL.equals can
            // perform. Only an exact match of NAVIGATION_TILES_BASE_URL is rewritten; any other
            // URL is returned as the same object.
            val updatedConfig: NavigationTileStoreConfiguration =
                if (config.baseUrl.toURI() != NAVIGATION_TILES_BASE_URL.toURI()) {
                    config
                } else if (FeatureToggleController.isEnabled(NdsLiveFeature)) {
                    // Only apiKey, initialLanguage, geopoliticalView, cachingConfiguration and
                    // prefetchingConfiguration are copied into the new object, alongside the
                    // replacement baseUrl.
                    NavigationTileStoreConfiguration(
                        apiKey = config.apiKey,
                        baseUrl = ndsLiveDefaultBaseUrl,
                        initialLanguage = config.initialLanguage,
                        geopoliticalView = config.geopoliticalView,
                        cachingConfiguration = config.cachingConfiguration,
                        prefetchingConfiguration = config.prefetchingConfiguration,
                    )
                } else {
                    // This is the same copy with the tile store default. Since
                    // tileStoreDefaultBaseUrl can return NAVIGATION_TILES_BASE_URL itself, the new
                    // object may carry the URL it started with.
                    NavigationTileStoreConfiguration(
                        apiKey = config.apiKey,
                        baseUrl = tileStoreDefaultBaseUrl,
                        initialLanguage = config.initialLanguage,
                        geopoliticalView = config.geopoliticalView,
                        cachingConfiguration = config.cachingConfiguration,
                        prefetchingConfiguration = config.prefetchingConfiguration,
                    )
                }
            return updatedConfig
        }

        /**
         * Re-evaluated on every read, so the toggle state at construction time decides the URL. If
         * the Orbis map toggle is on, the Orbis endpoint selection below is used; otherwise
         * NDS_LIVE_GENESIS_BASE_URL is used.
         */
        private val ndsLiveDefaultBaseUrl: URL
            get() {
                return if (FeatureToggleController.isEnabled(TomTomOrbisMapFeature)) {
                    orbisNdsLiveEndPoint
                } else {
                    NDS_LIVE_GENESIS_BASE_URL
                }
            }

        /**
         * Toggles are checked in order. If both NdsLiveOrbisLolEndpointFeature and
         * NdsLiveOrbisSouthKoreaEndpointFeature are on, the LOL URL wins; with neither on, the
         * general Orbis URL is returned.
         */
        private val orbisNdsLiveEndPoint: URL
            get() =
                when {
                    FeatureToggleController.isEnabled(NdsLiveOrbisLolEndpointFeature) -> {
                        NDS_LIVE_ORBIS_LOL_URL
                    }
                    FeatureToggleController.isEnabled(NdsLiveOrbisSouthKoreaEndpointFeature) -> {
                        NDS_LIVE_ORBIS_SOUTH_KOREA_URL
                    }
                    else -> {
                        NDS_LIVE_ORBIS_BASE_URL
                    }
                }

        /**
         * Counterpart of ndsLiveDefaultBaseUrl for the non-NDS Live path: the Orbis map toggle
         * switches to the maps-platform tiles URL, otherwise NAVIGATION_TILES_BASE_URL stays.
         */
        private val tileStoreDefaultBaseUrl: URL
            get() =
                if (FeatureToggleController.isEnabled(TomTomOrbisMapFeature)) {
                    NAVIGATION_TILES_TOMTOM_MAPS_PLATFORM_BASE_URL
                } else {
                    NAVIGATION_TILES_BASE_URL
                }
    }

    /**
     * Instance of store access.
     */
    override lateinit var storeAccess: NavigationTileStoreAccess

    /**
     * Set to true only by the NdsLive reset callback and never cleared, not even by
     * clearDataSourceResetListeners or close.
     */
    private var wasDataSourceReset: Boolean = false
    /**
     * A copy-on-write set, so each forEach in a reset callback iterates a snapshot. Listeners can
     * add or remove themselves inside onDataSourceReset, and a listener added twice is stored
     * once.
     */
    private val resetListeners = CopyOnWriteArraySet<DataSourceResetListener>()
    private val navigationTileStoreTelemetryClient =
        NavigationTileStoreTelemetryClient()

    init {
        HttpFramework.init(context)
        // Telemetry, the URL check and the store access all use this rewritten config. The disk
        // check further down reads the original argument, which gives the same result because
        // cachingConfiguration is copied unchanged.
        val updatedConfig = updateBaseUriIfRequired(navigationTileStoreConfig)
        // Posted before the require checks, so the configured event is sent even when validation
        // then throws.
        navigationTileStoreTelemetryClient.postNavigationTileStoreConfiguredEvent(
            timestamp = timeProvider.currentTimeMillis(),
            navigationTileStoreConfiguration = updatedConfig,
        )
        if (isNdsLiveWithOrbis) {
            // Example: a configBlock that sets NDS_LIVE_GENESIS_BASE_URL is not rewritten by
            // updateBaseUriIfRequired, so it fails here. A configBlock that sets
            // NAVIGATION_TILES_BASE_URL fails only if NdsLiveFeature is off, or if it is on but
            // the Orbis map toggle is off, since those rewrites still land on a rejected URL.
            require(updatedConfig.baseUrl.toURI() !in listOf(NDS_LIVE_GENESIS_BASE_URL.toURI(), NAVIGATION_TILES_BASE_URL.toURI(), NAVIGATION_TILES_TOMTOM_MAPS_PLATFORM_BASE_URL.toURI())) { "NavigationTileStoreConfiguration.baseUrl must be set to NDS Live with Orbis URL." }
        }
        // The disk-size floor is enforced only on the Orbis path. Both sizes are reduced to whole
        // mebibytes before comparing, and the message reports the current size in the same unit.
        require(
            !isNdsLiveWithOrbis ||
                navigationTileStoreConfig.cachingConfiguration.storageConfiguration.maxDiskSize.inWholeMebibytes() >= MINIMUM_REQUIRED_DISK_SIZE.inWholeMebibytes(),
        ) {
            "Cache storage 'maxDiskSize' must be greater than or equal to ${MINIMUM_REQUIRED_DISK_SIZE.inWholeMebibytes()} megabytes. " +
                "Current Size: ${navigationTileStoreConfig.cachingConfiguration.storageConfiguration.maxDiskSize.inWholeMebibytes()}MB"
        }
        // Orbis stores always get NdsLiveStoreAccess; other stores get it only while
        // NdsLiveFeature is on. Both reset callbacks notify every registered listener, but only
        // the NdsLive callback records the reset for later registrations.
        storeAccess =
            if (isNdsLiveWithOrbis || FeatureToggleController.isEnabled(NdsLiveFeature)) {
                NdsLiveStoreAccess(
                    context = context,
                    config = updatedConfig,
                    telemetryListener = telemetryListener,
                    resetNotifier = {
                        wasDataSourceReset = true
                        resetListeners.forEach { it.onDataSourceReset() }
                    },
                )
            } else {
                // The offboard access is not given any handling for prefetchedAreaAlongRoute here,
                // so a non-null value only produces this warning.
                if (updatedConfig.prefetchingConfiguration.prefetchedAreaAlongRoute != null) {
                    Logger.w(TAG) {
                        "Prefetched area along route set in NavigationTileStore configuration " +
                            "but NdsLiveFeature is not enabled - parameter will be ignored as if it were null."
                    }
                }
                OffboardNavigationTileStoreAccess(
                    context = context,
                    config = updatedConfig,
                    telemetryListener = telemetryListener,
                    resetNotifier = {
                        resetListeners.forEach { it.onDataSourceReset() }
                    },
                )
            }
        Logger.d(TAG) {
            "NavigationTileStore created for ${updatedConfig.baseUrl}"
        }
    }

    /**
     * Checker of data availability, backed by the store access.
     */
    val dataAvailabilityChecker: DataAvailabilityChecker
        get() = storeAccess

    /**
     * Forwarded to storeAccess, so the kind of fetcher follows the access chosen in init.
     */
    fun createOnDemandDataFetcher(): OnDemandDataFetcher =
        storeAccess.createOnDemandDataFetcher()

    /**
     * Close the DataStore and free up the resources.
     */
    override fun close() {
        Logger.i(TAG) { "Closing DataStore: NavigationTileStore" }
        // Only the store access is closed. resetListeners and wasDataSourceReset are left as they
        // are.
        storeAccess.close()
    }

    /**
     * The listener is added first and then replayed. After an NdsLive reset, a new listener gets
     * onDataSourceReset once immediately and again on each later reset.
     */
    override fun addDataSourceResetListener(listener: DataSourceResetListener) {
        resetListeners.add(listener)
        if (wasDataSourceReset) {
            listener.onDataSourceReset()
        }
    }

    override fun removeDataSourceResetListener(listener: DataSourceResetListener) {
        resetListeners.remove(listener)
    }

    /**
     * Clears a defined corridor of map data.
     *
     * @param corridor The [GeoCorridor] that defines an area to clear.
     */
    fun clearArea(corridor: GeoCorridor) {
        storeAccess.clearArea(corridor)
    }

    /**
     * Mark data from a defined area along the corridor as expired based on the corridor provided.
     *
     * @param corridor The [GeoCorridor] that defines an area along the corridor to expire.
     */
    fun markAreaExpired(corridor: GeoCorridor) {
        storeAccess.markAreaExpired(corridor)
    }

    /**
     * Removes every listener but keeps wasDataSourceReset, so a listener added afterwards is still
     * told about a past reset.
     */
    fun clearDataSourceResetListeners() {
        resetListeners.clear()
    }

    /**
     * Checks whether NDS.Live is enabled.
     */
    val isNdsLiveEnabled: Boolean
        get() = storeAccess is NdsLiveStoreAccess

    /**
     * Update reported location.
     */
    override fun updatePosition(position: GeoPoint) {
        // Position and route updates are passed to storeAccess without any checks; their effect
        // depends on which access was chosen.
        storeAccess.setPosition(position)
    }

    override fun updateActiveRoute(polyline: List<GeoPoint>) {
        storeAccess.setPolyline(polyline)
    }
}
