package com.obsatro.sdk.navigation.horizon.unified

import com.obsatro.sdk.datamanagement.datastore.StoreAccess
import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.hazards.common.Hazards
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.DefaultAverageSpeedCalculator
import com.obsatro.sdk.navigation.horizon.DefaultHorizonEngine
import com.obsatro.sdk.navigation.horizon.HorizonEngine
import com.obsatro.sdk.navigation.horizon.NativeVehicleHorizon
import com.obsatro.sdk.navigation.horizon.dataadapter.HorizonDataAdapter
import com.obsatro.sdk.navigation.horizon.dataadapter.LocationDecoderPrefetchingStrategy
import com.obsatro.sdk.navigation.horizon.dataadapter.LocationDecoderWithPrefetching
import com.obsatro.sdk.navigation.horizon.dataadapter.hazards.online.OnlineHazardsDataAdapterFactory
import com.obsatro.sdk.navigation.horizon.dataadapter.safetylocations.online.OnlineSafetyLocationsDataAdapterFactory
import com.obsatro.sdk.navigation.horizon.dataadapter.traffic.TrafficDataAdapterFactory
import com.obsatro.sdk.navigation.horizon.dataprocessors.common.CustomDataType
import com.obsatro.sdk.navigation.horizon.featuretoggle.HorizonPoiFeature
import com.obsatro.sdk.navigation.horizon.telemetry.HorizonMapDataSourceObject
import com.obsatro.sdk.navigation.horizon.telemetry.MapDataSource
import com.obsatro.sdk.safetylocations.common.SafetyLocations
import com.obsatro.sdk.traffic.Traffic

import kotlin.jvm.JvmStatic

/**
 * A factory for creating instances of [HorizonEngine].
 */
public object HorizonEngineFactory {

    private const val TAG = "@Horizon"

    /**
     * Creates an instance of [HorizonEngine]. Will use the
     * [safetyLocations] and [safetyLocationsConfigurationType] to configure
     * the [SafetyLocations] data adapter according to the provided configuration.
     *
     * @param storeAccessProvider The store access provider to be used by the engine.
     * @param safetyLocations An instance of [SafetyLocations] to provide safety location events to
     * the horizon engine.
     * Pass `null` to disable safety location events from being added to the horizon.
     * @param safetyLocationsConfigurationType The configuration type for safety locations.
     * @param hazards An instance of [Hazards] to provide hazard events to the horizon engine.
     * Pass `null` to disable hazard events from being added to the horizon.
     * @param traffic An instance of [Traffic] to provide traffic events to the horizon engine.
     * Pass `null` to disable traffic events from being added to the horizon.
     * @param locationDecoderPrefetchingStrategy The prefetching strategy used by the location decoder.
     * @param averageSpeedCalculator The average speed calculator to use.
     * @param useImplicitMapUpdates Enables implicit map updates for map products.
     * @param useExtendedSafetyLocations Adds the map's onboard safety locations to the ones the
     * configuration type selects.
     * @return The created [HorizonEngine] instance.
     */
    @JvmStatic
    internal fun create(
        storeAccessProvider: StoreAccessProvider,
        safetyLocations: SafetyLocations? = null,
        safetyLocationsConfigurationType: SafetyLocationsConfigurationType =
            SafetyLocationsConfigurationType.OnlineOnly,
        hazards: Hazards? = null,
        traffic: Traffic? = null,
        locationDecoderPrefetchingStrategy: LocationDecoderPrefetchingStrategy,
        averageSpeedCalculator: DefaultAverageSpeedCalculator? = null,
        useImplicitMapUpdates: Boolean = false,
        useExtendedSafetyLocations: Boolean = false,
    ): HorizonEngine {
        // This sets a process-wide telemetry value before anything else is built, so it reflects
        // the store of whichever engine was created last.
        HorizonMapDataSourceObject.setMapDataSource(
            toMapDataSource(storeAccessProvider.storeAccess),
        )

        val adapters = mutableListOf<HorizonDataAdapter>()

        // The decoder is created whatever adapters are enabled, and it shares the same store
        // access provider as the map.
        val locationDecoderWithPrefetching = UnifiedLocationDecoderForUnifiedEngine(
            storeAccessProvider = storeAccessProvider,
            prefetchingStrategy = locationDecoderPrefetchingStrategy,
        )

        // The online adapter is added only for OnlineOnly. With MapDependent the given
        // safetyLocations instance is ignored and the map adapter reads them from the store
        // instead, so the two sources never run together.
        if (safetyLocations != null &&
            safetyLocationsConfigurationType == SafetyLocationsConfigurationType.OnlineOnly
        ) {
            adapters.add(
                OnlineSafetyLocationsDataAdapterFactory.create(
                    safetyLocations = safetyLocations,
                    dataStore = storeAccessProvider,
                ),
            )
        }

        // A null hazards or traffic instance simply leaves its adapter out. Adapters keep the
        // order safety locations, hazards, traffic.
        if (hazards != null) {
            adapters.add(
                OnlineHazardsDataAdapterFactory.create(
                    dataSource = hazards,
                    storeAccessProvider = storeAccessProvider,
                ),
            )
        }
        if (traffic != null) {
            adapters.add(
                TrafficDataAdapterFactory.create(
                    traffic = traffic,
                    dataStore = storeAccessProvider,
                ),
            )
        }

        // The second argument is true for MapDependent, or with extended safety locations, which
        // switches on onboard safety locations in the native map service.
        val map = UnifiedMapAdapter(
            storeAccessProvider,
            safetyLocationsConfigurationType == SafetyLocationsConfigurationType.MapDependent ||
                useExtendedSafetyLocations,
            useImplicitMapUpdates,
        )
        val nativeVehicleHorizon = NativeVehicleHorizon(map)
        // The toggle is read once, at creation. Changing it later does not add or remove the POI
        // provider of an existing engine.
        val pcdp = if (FeatureToggleController.isEnabled(HorizonPoiFeature)) {
            // The provider is built from the same map adapter and vehicle horizon the engine uses,
            // because it works with their native handles.
            NativePoiCustomDataProvider(
                unifiedMapAdapter = map,
                nativeVehicleHorizon = nativeVehicleHorizon,
                customPoiDataType = CustomDataType.POI.id,
            )
        } else {
            null
        }

        return DefaultHorizonEngine(
            vehicleHorizon = nativeVehicleHorizon,
            locationDecoder = locationDecoderWithPrefetching,
            horizonDataAdapters = adapters,
            poiCustomDataProvider = pcdp,
            averageSpeedCalculator = averageSpeedCalculator,
            storeAccessProvider = storeAccessProvider,
        ).also {
            Logger.i(TAG, null) {
                "SDK Info: HorizonEngineFactory created $it with storeAccessProvider=$storeAccessProvider" +
                        " with safetyLocations $safetyLocations," +
                        " hazards $hazards," +
                        " traffic $traffic " +
                        " and with poi custom data provider=$pcdp"
            }
        }
    }

    /**
     * Creates an instance of [HorizonEngine] based upon the [storeAccessProvider] and
     * a list of [HorizonDataAdapter].
     */
    @JvmStatic
    internal fun create(
        storeAccessProvider: StoreAccessProvider,
        dataAdapters: List<HorizonDataAdapter>,
        locationDecoderWithPrefetching: LocationDecoderWithPrefetching,
        averageSpeedCalculator: DefaultAverageSpeedCalculator?,
        useImplicitMapUpdates: Boolean = false,
        useOnboardSafetyLocations: Boolean = false,
    ): HorizonEngine {
        // Here the caller supplies the adapters, and onboard safety locations are chosen directly
        // by the boolean rather than through SafetyLocationsConfigurationType.
        HorizonMapDataSourceObject.setMapDataSource(
            toMapDataSource(storeAccessProvider.storeAccess),
        )

        val map = UnifiedMapAdapter(
            storeAccessProvider,
            useOnboardSafetyLocations,
            useImplicitMapUpdates,
        )
        val nativeVehicleHorizon = NativeVehicleHorizon(map)
        val pcdp = if (FeatureToggleController.isEnabled(HorizonPoiFeature)) {
            NativePoiCustomDataProvider(
                unifiedMapAdapter = map,
                nativeVehicleHorizon = nativeVehicleHorizon,
                customPoiDataType = CustomDataType.POI.id,
            )
        } else {
            null
        }

        // The caller's decoder is wrapped as the prefetching strategy of a new unified decoder,
        // not used as the engine's decoder directly.
        return DefaultHorizonEngine(
            vehicleHorizon = nativeVehicleHorizon,
            locationDecoder = UnifiedLocationDecoderForUnifiedEngine(
                storeAccessProvider = storeAccessProvider,
                prefetchingStrategy = locationDecoderWithPrefetching,
            ),
            horizonDataAdapters = dataAdapters,
            poiCustomDataProvider = pcdp,
            averageSpeedCalculator = averageSpeedCalculator,
            storeAccessProvider = storeAccessProvider,
        ).also {
            Logger.i(TAG, null) {
                "SDK Info: HorizonEngineFactory created $it with storeAccessProvider=$storeAccessProvider" +
                        " with adapters=$dataAdapters" +
                        " with poi custom data provider=$pcdp"
            }
        }
    }

    /**
     * The source is detected by a substring of the runtime class name, so a store access class
     * with any other name, such as a renamed class or a wrapper, reports UNKNOWN.
     */
    private fun toMapDataSource(storeAccess: StoreAccess): MapDataSource {
        val clazz = storeAccess.javaClass.name
        return when {
            clazz.contains("NdsLiveStoreAccess") -> MapDataSource.NDS_LIVE
            clazz.contains("NdsStoreAccess") -> MapDataSource.NDS_CLASSIC
            clazz.contains("OffboardNavigationTileStoreAccess") -> MapDataSource.NAVIGATION_TILES
            else -> {
                // An undetected type is only logged at debug level. Creation goes on with UNKNOWN.
                Logger.d("HorizonEngineFactory", null) { "Cannot detect StoreAccess type: ${storeAccess.javaClass.name}" }
                MapDataSource.UNKNOWN
            }
        }
    }
}
