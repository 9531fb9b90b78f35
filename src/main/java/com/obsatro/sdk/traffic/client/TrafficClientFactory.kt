package com.obsatro.sdk.traffic.client

import android.content.Context

import com.obsatro.sdk.datamanagement.hybridnavigationdata.HybridNavigationDataStore
import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStore
import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.location.LocationProvider
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.traffic.ExperimentalTrafficApi
import com.obsatro.sdk.traffic.Traffic

import java.util.Locale

/**
 * Each method logs one INFO line and then hands its arguments straight to a TrafficClient entry
 * point. The modes differ only in which entry point is called and which store fills the offline
 * and online slots. Methods taking a TrafficTpegConfiguration take no separate API key, because
 * the key is carried inside that configuration.
 */
object TrafficClientFactory {
    /**
     * Creates an instance of the Traffic SDK in legacy mode.
     *
     * @param context The context of the application.
     * @param apiKey Traffic API key.
     * @param ndsStore Legacy NDS store reference.
     * @param locationProvider The location provider that will be used to get last known location.
     * @param locale Preferred locale for the incidents text description.
     */
    @JvmStatic
    fun create(
        context: Context,
        apiKey: String,
        ndsStore: NdsStore,
        locationProvider: LocationProvider,
        locale: Locale,
    ): Traffic {
        // When INFO is disabled, the write call is skipped entirely. The same guard comes before
        // every creation below.
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                TrafficClientFactory::class,
                LogLevel.INFO,
                "Creating TrafficClient in legacy mode with default configuration.",
                null,
            )
        }
        // Legacy mode goes through createLegacyMode rather than create. createOfflineMode accepts
        // the same NdsStore, so swapping one method for the other silently changes which
        // construction path runs.
        return TrafficClient.createLegacyMode(
            context = context,
            apiKey = apiKey,
            ndsStore = ndsStore,
            locationProvider = locationProvider,
            locale = locale,
        )
    }

    /**
     * Creates an instance of the Traffic SDK in legacy mode with a customized TPEG configuration.
     *
     * @param context The context of the application.
     * @param trafficTpegConfiguration Configuration class for the incidents parameters.
     * @param ndsStore Legacy NDS store reference.
     * @param locationProvider The location provider that will be used to get last known location.
     * @param locale Preferred locale for the incidents text description.
     */
    @JvmStatic
    fun createWithTpegProvider(
        context: Context,
        trafficTpegConfiguration: TrafficTpegConfiguration,
        ndsStore: NdsStore,
        locationProvider: LocationProvider,
        locale: Locale,
    ): Traffic {
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                TrafficClientFactory::class,
                LogLevel.INFO,
                "Creating TrafficClient in legacy mode.",
                null,
            )
        }
        // The legacy TPEG path passes the NDS store as a single tileStore, with no offline/online
        // split, unlike the non-legacy TPEG methods below.
        return TrafficClient.createLegacyModeWithTpegProvider(
            context = context,
            trafficTpegConfiguration = trafficTpegConfiguration,
            ndsStore = ndsStore,
            locationProvider = locationProvider,
            locale = locale,
        )
    }

    /**
     * Creates an instance of the Traffic SDK in offline mode.
     *
     * @param context The context of the application.
     * @param apiKey Traffic API key.
     * @param ndsStore NDS store reference.
     * @param locationProvider The location provider that will be used to get last known location.
     * @param locale Preferred locale for the incidents text description.
     */
    @JvmStatic
    fun createOfflineMode(
        context: Context,
        apiKey: String,
        ndsStore: NdsStore,
        locationProvider: LocationProvider,
        locale: Locale,
    ): Traffic {
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                TrafficClientFactory::class,
                LogLevel.INFO,
                "Creating TrafficClient in offline mode with default configuration.",
                null,
            )
        }
        // In offline mode the NDS store fills the offline slot and the online slot is explicitly
        // null, so no online tile store is supplied to this client.
        return TrafficClient.create(
            context = context,
            apiKey = apiKey,
            ndsStore = ndsStore,
            tileStore = null,
            locationProvider = locationProvider,
            locale = locale,
        )
    }

    /**
     * Creates an instance of the Traffic SDK in offline mode with a customized TPEG configuration.
     *
     * @param context The context of the application.
     * @param trafficTpegConfiguration Configuration class for the incidents parameters.
     * @param ndsStore NDS store reference.
     * @param locationProvider The location provider that will be used to get last known location.
     * @param locale Preferred locale for the incidents text description.
     */
    @JvmStatic
    fun createOfflineModeWithTpegProvider(
        context: Context,
        trafficTpegConfiguration: TrafficTpegConfiguration,
        ndsStore: NdsStore,
        locationProvider: LocationProvider,
        locale: Locale,
    ): Traffic {
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                TrafficClientFactory::class,
                LogLevel.INFO,
                "Creating TrafficClient in offline mode.",
                null,
            )
        }
        // This uses the same slot split as createOfflineMode, but through the TPEG entry point.
        // The API key comes from trafficTpegConfiguration.apiKey.
        return TrafficClient.createWithTpegProvider(
            context = context,
            trafficTpegConfiguration = trafficTpegConfiguration,
            ndsStore = ndsStore,
            tileStore = null,
            locationProvider = locationProvider,
            locale = locale,
        )
    }

    /**
     * Creates an instance of the Traffic SDK in online mode.
     *
     * @param context The context of the application.
     * @param apiKey Traffic API key.
     * @param dataStore Navigation tile store reference.
     * @param locationProvider The location provider that will be used to get last known location.
     * @param locale Preferred locale for the incidents text description.
     */
    @JvmStatic
    fun createOnlineMode(
        context: Context,
        apiKey: String,
        dataStore: NavigationTileStore,
        locationProvider: LocationProvider,
        locale: Locale,
    ): Traffic {
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                TrafficClientFactory::class,
                LogLevel.INFO,
                "Creating TrafficClient in online mode with default configuration.",
                null,
            )
        }
        // Online mode mirrors offline mode with the slots reversed: the offline slot is null and
        // the NavigationTileStore fills the online slot.
        return TrafficClient.create(
            context = context,
            apiKey = apiKey,
            ndsStore = null,
            tileStore = dataStore,
            locationProvider = locationProvider,
            locale = locale,
        )
    }

    /**
     * Creates an instance of the Traffic SDK in online mode with a customized TPEG configuration.
     *
     * @param context The context of the application.
     * @param trafficTpegConfiguration Configuration class for the incidents parameters.
     * @param dataStore Navigation tile store reference.
     * @param locationProvider The location provider that will be used to get last known location.
     * @param locale Preferred locale for the incidents text description.
     */
    @JvmStatic
    fun createOnlineModeWithTpegProvider(
        context: Context,
        trafficTpegConfiguration: TrafficTpegConfiguration,
        dataStore: NavigationTileStore,
        locationProvider: LocationProvider,
        locale: Locale,
    ): Traffic {
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                TrafficClientFactory::class,
                LogLevel.INFO,
                "Creating TrafficClient in online mode.",
                null,
            )
        }
        // This uses the same slot assignment as createOnlineMode, through the TPEG entry point.
        return TrafficClient.createWithTpegProvider(
            context = context,
            trafficTpegConfiguration = trafficTpegConfiguration,
            ndsStore = null,
            tileStore = dataStore,
            locationProvider = locationProvider,
            locale = locale,
        )
    }

    /**
     * Creates an instance of the Traffic SDK in hybrid mode.
     *
     * @param context The context of the application.
     * @param apiKey Traffic API key.
     * @param dataStore Hybrid data store reference.
     * @param locationProvider The location provider that will be used to get last known location.
     * @param locale Preferred locale for the incidents text description.
     */
    @JvmStatic
    fun createHybridMode(
        context: Context,
        apiKey: String,
        dataStore: HybridNavigationDataStore,
        locationProvider: LocationProvider,
        locale: Locale,
    ): Traffic {
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                TrafficClientFactory::class,
                LogLevel.INFO,
                "Creating TrafficClient in hybrid mode with default configuration.",
                null,
            )
        }
        // Hybrid mode is the only case that fills both slots, taking them from the two stores held
        // by the HybridNavigationDataStore. offlineStore goes to the offline slot and tileStore to
        // the online slot, and that pairing must be kept if either property changes.
        return TrafficClient.create(
            context = context,
            apiKey = apiKey,
            ndsStore = dataStore.offlineStore,
            tileStore = dataStore.tileStore,
            locationProvider = locationProvider,
            locale = locale,
        )
    }

    /**
     * Creates an instance of the Traffic SDK in hybrid mode with a customized TPEG configuration.
     *
     * @param context The context of the application.
     * @param trafficTpegConfiguration Configuration class for the incidents parameters.
     * @param dataStore Hybrid data store reference.
     * @param locationProvider The location provider that will be used to get last known location.
     * @param locale Preferred locale for the incidents text description.
     */
    @JvmStatic
    fun createHybridModeWithTpegProvider(
        context: Context,
        trafficTpegConfiguration: TrafficTpegConfiguration,
        dataStore: HybridNavigationDataStore,
        locationProvider: LocationProvider,
        locale: Locale,
    ): Traffic {
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                TrafficClientFactory::class,
                LogLevel.INFO,
                "Creating TrafficClient in hybrid mode.",
                null,
            )
        }
        // This uses the same pairing of offlineStore and tileStore as createHybridMode.
        return TrafficClient.createWithTpegProvider(
            context = context,
            trafficTpegConfiguration = trafficTpegConfiguration,
            ndsStore = dataStore.offlineStore,
            tileStore = dataStore.tileStore,
            locationProvider = locationProvider,
            locale = locale,
        )
    }

    /**
     * Creates an instance of the Traffic SDK for RDS-TMC.
     *
     * @param context The context of the application.
     * @param source An implementation of [RdsTmcTrafficProvider] that provides TMC messages for traffic.
     * @param ndsStore Legacy NDS store reference.
     * @param locationProvider The location provider that will be used to get last known location.
     * @param locale Preferred locale for the incidents text description.
     */
    @ExperimentalTrafficApi
    @JvmStatic
    fun createWithRdsTmcProvider(
        context: Context,
        source: RdsTmcTrafficProvider,
        ndsStore: NdsStore,
        locationProvider: LocationProvider,
        locale: Locale,
    ): Traffic {
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                TrafficClientFactory::class,
                LogLevel.INFO,
                "Creating TrafficClient in legacy mode for RDS-TMC.",
                null,
            )
        }

        // Traffic messages come from source, so no API key or TPEG configuration is involved. As
        // in the legacy TPEG path, the NDS store is passed as tileStore.
        return TrafficClient.createWithRdsTmcProvider(
            context = context,
            source = source,
            ndsStore = ndsStore,
            locationProvider = locationProvider,
            locale = locale,
        )
    }
}
