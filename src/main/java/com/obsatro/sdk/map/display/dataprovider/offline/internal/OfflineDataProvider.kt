/*
 * Serves map tile requests from an offline NDS store, routing each request to a standard or a DTM
 * native provider. `requestResource` launches a coroutine that takes the read lock, picks a
 * provider, builds a travel-mode profile for restriction requests and hands off to `deliverTile`,
 * which checks access, parses tile coordinates, consults the cache, fetches by tile kind and
 * notifies the listener. The store-access callbacks and `close` take the write lock to reset the
 * native providers and flip `hasReadAccess`, so they never overlap a tile read. Every request
 * fails until `onReadOnlyAccessGranted` has run at least once.
 */
package com.obsatro.sdk.map.display.dataprovider.offline.internal

import android.net.Uri
import com.obsatro.sdk.common.uri.getTileOptions
import com.obsatro.sdk.datamanagement.nds.AccessReleasedCallback
import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.datamanagement.nds.StoreAccessChangedListener
import com.obsatro.sdk.map.display.dataprovider.DataProvider
import com.obsatro.sdk.map.display.dataprovider.DataProviderListener
import com.obsatro.sdk.map.display.dataprovider.offline.bindings.BaseTileNativeOfflineDataProvider
import com.obsatro.sdk.map.display.dataprovider.offline.bindings.DefaultTileNativeOfflineDataProvider
import com.obsatro.sdk.map.display.dataprovider.offline.bindings.DefaultTileNativeOfflineDtmDataProvider
import com.obsatro.sdk.map.display.dataprovider.offline.bindings.NativeTravelModeProfileBuilder
import com.obsatro.sdk.map.display.dataprovider.offline.bindings.NativeTravelModeProfileBuilderInterface
import com.obsatro.sdk.map.display.dataprovider.offline.bindings.TileNativeOfflineDataProvider
import com.obsatro.sdk.map.display.dataprovider.offline.bindings.common.isPoiExtendedTileRequest
import com.obsatro.sdk.map.display.dataprovider.offline.bindings.common.isTerrainTileRequest
import com.obsatro.sdk.map.display.dataprovider.offline.bindings.common.isWithRestrictionTileRequest
import com.obsatro.sdk.map.display.dataprovider.tile.internal.VehicleUrlMapper
import com.obsatro.sdk.vehicle.AdrTunnelRestrictionCode
import com.obsatro.sdk.vehicle.CargoCapable
import com.obsatro.sdk.vehicle.HazmatClass
import com.obsatro.sdk.vehicle.Motorized
import com.obsatro.sdk.vehicle.VehicleType
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class OfflineDataProvider(
    private val ndsStore: NdsStore,
) : DataProvider, StoreAccessChangedListener {

    /**
     * Checked before `nativeDtmProvider` in `requestResource`, so a URI both can handle goes to
     * this one.
     */
    private val nativeProvider = DefaultTileNativeOfflineDataProvider()
    private val nativeDtmProvider = DefaultTileNativeOfflineDtmDataProvider()
    /**
     * Used both as the store-listener id and as the coroutine name, so the two stay identical.
     */
    private val listenerId = "MapDisplayOfflineDataProvider"
    /**
     * Keyed by the full `Uri`, so the same x/y/zoom with different query parameters (for example
     * another travelModeProfile) is cached as a separate entry.
     */
    private val tileCache = TileDataCache()
    /**
     * Tile reads hold the read lock; access changes and `close` hold the write lock, so native
     * resets and `hasReadAccess` changes wait for in-flight reads to finish.
     */
    private val readWriteLock = ReentrantReadWriteLock()

    /**
     * Written only under the write lock and read in `deliverTile` under the read lock.
     */
    private var hasReadAccess: Boolean = false

    /**
     * `limitedParallelism(1)` means at most one request coroutine runs at a time, even though the
     * read lock itself would allow concurrent readers.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + CoroutineName(listenerId))

    init {
        ndsStore.sync.addListener(this)
    }

    override fun canHandle(uri: Uri): Boolean =
        nativeProvider.canHandle(uri) || nativeDtmProvider.canHandle(uri)

    /**
     * The scope is cancelled first so queued requests that have not started are dropped; the write
     * lock then waits for any request already inside its read lock before the providers are reset
     * without a store handle.
     */
    override fun close() {
        scope.cancel()
        ndsStore.sync.removeListener(this)
        readWriteLock.withWriteLock {
            nativeProvider.reset()
            nativeDtmProvider.reset()
        }
    }

    override val storeAccessChangedListenerId: String get() = listenerId

    /**
     * Providers are reset only when uninitialised or when `clearCache` is true; e.g. with
     * `clearCache = false` and both initialised, native state and cached tiles are kept and only
     * `hasReadAccess` is set.
     */
    override fun onReadOnlyAccessGranted(clearCache: Boolean) {
        readWriteLock.withWriteLock {
            if (!nativeProvider.isInitialized() || clearCache) {
                nativeProvider.reset(ndsStoreAccessHandle = ndsStore.storeAccess.handleId)
            }

            if (!nativeDtmProvider.isInitialized() || clearCache) {
                nativeDtmProvider.reset(ndsStoreAccessHandle = ndsStore.storeAccess.handleId)
            }

            if (clearCache) {
                tileCache.evictAll()
            }
            hasReadAccess = true
        }
    }

    /**
     * `accessReleased` runs while the write lock is held, so no tile read is in progress when the
     * store learns that access is released, and later reads see `hasReadAccess == false`.
     */
    override fun onReadOnlyAccessReleaseRequested(accessReleased: AccessReleasedCallback) {
        readWriteLock.withWriteLock {
            hasReadAccess = false
            accessReleased()
        }
    }

    /**
     * The returned handle only cancels the job; because the body has no suspension points,
     * cancelling before dispatch skips the request entirely, while a request already running
     * completes and still calls the listener.
     */
    override fun requestResource(uri: Uri, cacheResult: Boolean, listener: DataProviderListener): AutoCloseable {
        val job = scope.launch {
            readWriteLock.withReadLock {
                val provider: BaseTileNativeOfflineDataProvider? = when {
                    nativeProvider.canHandle(uri) -> nativeProvider

                    nativeDtmProvider.canHandle(uri) -> nativeDtmProvider

                    else -> null
                }
                // `let` yields `Unit`, never null, so the elvis branch fires only when no provider
                // matched.
                provider?.let { nonNullProvider ->
                    val builder = buildTravelModeProfile(uri)

                    deliverTile(uri, cacheResult, listener, nonNullProvider, builder)
                } ?: listener.onFailure(uri, "Unable to find a native data provider for handling $uri")
            }
        }

        return AutoCloseable { job.cancel() }
    }

    /**
     * Must be called with the read lock held. Exactly one listener callback is made per call: a
     * cached tile, a freshly fetched tile, or a failure.
     */
    private fun deliverTile(
        uri: Uri,
        cacheResult: Boolean,
        listener: DataProviderListener,
        nativeProvider: TileNativeOfflineDataProvider,
        builder: NativeTravelModeProfileBuilder?,
    ) {

        // Both checks are needed: access can be granted while a provider has never been reset, and
        // an initialised provider can lose access after a release request.
        if (hasReadAccess && nativeProvider.isInitialized()) {
            // A malformed URI yields a failure `Result`; its message, or a fixed fallback when the
            // message is null, is forwarded to the listener.
            uri.getTileOptions().fold(
                onSuccess = { tileOptions ->
                    tileCache.get(uri)?.let { tile ->
                        listener.onSuccess(tile)
                    } ?: run {
                        // Kind is chosen in order terrain, POI extended, then standard, by
                        // substring match on the decoded lowercase URI; a URI matching both
                        // endpoints is treated as terrain.
                        val tile = when {
                            uri.isTerrainTileRequest() -> {
                                nativeProvider.getTerrainTile(
                                    level = tileOptions.zoomLevel,
                                    x = tileOptions.x,
                                    y = tileOptions.y,
                                )
                            }

                            uri.isPoiExtendedTileRequest() -> {
                                nativeProvider.getPoiExtendedTile(
                                    level = tileOptions.zoomLevel,
                                    x = tileOptions.x,
                                    y = tileOptions.y,
                                )
                            }

                            else -> {
                                // A null builder means no restriction data was requested, so the
                                // plain overload is used.
                                if (builder == null) {
                                    nativeProvider.getTile(
                                        level = tileOptions.zoomLevel,
                                        x = tileOptions.x,
                                        y = tileOptions.y,
                                    )
                                } else {
                                    nativeProvider.getTile(
                                        level = tileOptions.zoomLevel,
                                        x = tileOptions.x,
                                        y = tileOptions.y,
                                        travelModeProfileBuilder = builder,
                                    )
                                }
                            }
                        }

                        // With `cacheResult` false the tile is delivered but not stored; earlier
                        // cached entries for the URI are still served on later requests.
                        if (cacheResult) {
                            tileCache.put(uri, tile)
                        }

                        listener.onSuccess(tile)
                    }
                },
                onFailure = { exception ->
                    listener.onFailure(uri, exception.message ?: "Unknown message")
                },
            )
        } else {
            val failureMessage = "Offline native data provider is not initialized or we do not have read access"
            listener.onFailure(uri, failureMessage)
        }
    }

    /**
     * Returns null unless the standard provider handles the URI and it asks to include road
     * restrictions. A missing `travelModeProfile` parameter is decoded as an empty string; if
     * decoding yields no vehicle, an empty builder is still returned, so the restriction overload
     * of `getTile` is used with no profile values set.
     */
    private fun buildTravelModeProfile(uri: Uri): NativeTravelModeProfileBuilder? {
        if (nativeProvider.canHandle(uri) && uri.isWithRestrictionTileRequest()) {
            val encodedTravelModeProfile = uri.getQueryParameter("travelModeProfile") ?: ""

            return NativeTravelModeProfileBuilder().apply {
                VehicleUrlMapper.decodeVehicleFromTravelModeProfile(encodedTravelModeProfile)?.let { vehicle ->
                    setTravelMode(
                        when (vehicle.type) {
                            // Any vehicle type not listed maps to `Other`.
                            VehicleType.Car -> NativeTravelModeProfileBuilderInterface.TravelMode.Car
                            VehicleType.Truck -> NativeTravelModeProfileBuilderInterface.TravelMode.Truck
                            VehicleType.Taxi -> NativeTravelModeProfileBuilderInterface.TravelMode.Taxi
                            VehicleType.Bus -> NativeTravelModeProfileBuilderInterface.TravelMode.Bus
                            VehicleType.Van -> NativeTravelModeProfileBuilderInterface.TravelMode.Van
                            VehicleType.Motorcycle -> NativeTravelModeProfileBuilderInterface.TravelMode.Motorcycle
                            VehicleType.Bicycle -> NativeTravelModeProfileBuilderInterface.TravelMode.Bicycle
                            VehicleType.Pedestrian -> NativeTravelModeProfileBuilderInterface.TravelMode.Pedestrian
                            else -> NativeTravelModeProfileBuilderInterface.TravelMode.Other
                        },
                    )

                    // Only dimensions present on the vehicle are set. Weights are truncated to
                    // whole kilograms, e.g. 7500.9 kg becomes 7500; lengths, widths and heights
                    // are passed as float meters.
                    if (vehicle is Motorized) {
                        vehicle.dimensions?.weight?.let { setVehicleWeight(it.inWholeKilograms().toInt()) }
                        vehicle.dimensions?.axleWeight?.let { setVehicleAxleWeight(it.inWholeKilograms().toInt()) }
                        vehicle.dimensions?.length?.let { setVehicleLength(it.inMeters().toFloat()) }
                        vehicle.dimensions?.width?.let { setVehicleWidth(it.inMeters().toFloat()) }
                        vehicle.dimensions?.height?.let { setVehicleHeight(it.inMeters().toFloat()) }

                        setCommercialVehicle(vehicle.isCommercial)
                    }
                    // The ADR code and the hazmat classes are independent; a vehicle may set
                    // either, both or neither.
                    if (vehicle is CargoCapable) {
                        vehicle.adrTunnelRestrictionCode?.let {
                            val nativeCategory = when (it) {
                                AdrTunnelRestrictionCode.B -> NativeTravelModeProfileBuilderInterface.AdrCategory.B
                                AdrTunnelRestrictionCode.C -> NativeTravelModeProfileBuilderInterface.AdrCategory.C
                                AdrTunnelRestrictionCode.D -> NativeTravelModeProfileBuilderInterface.AdrCategory.D
                                AdrTunnelRestrictionCode.E -> NativeTravelModeProfileBuilderInterface.AdrCategory.E
                            }
                            setAdrCategory(nativeCategory)
                        }

                        // Maps each hazmat class into one of two native families, UN
                        // dangerous-goods types or general load types; classes with no mapping
                        // become null and are dropped, so an unknown class never fails the
                        // request.
                        vehicle.hazmatClasses.mapNotNull { hazmatClass ->
                            when (hazmatClass) {
                                HazmatClass.unClass1Explosive -> {
                                    NativeTravelModeProfileBuilderInterface.DangerousGoodsLoadType.Explosives
                                }

                                HazmatClass.unClass2Gas -> {
                                    NativeTravelModeProfileBuilderInterface.DangerousGoodsLoadType.Gasses
                                }

                                HazmatClass.unClass3FlammableLiquid -> {
                                    NativeTravelModeProfileBuilderInterface.DangerousGoodsLoadType.FlammableLiquids
                                }

                                HazmatClass.unClass4FlammableSolid -> {
                                    NativeTravelModeProfileBuilderInterface.DangerousGoodsLoadType.FlammableSolids
                                }

                                HazmatClass.unClass5Oxidizing -> {
                                    NativeTravelModeProfileBuilderInterface.DangerousGoodsLoadType.OxidizingAndOrganicSubstance
                                }

                                HazmatClass.unClass6Toxic -> {
                                    NativeTravelModeProfileBuilderInterface.DangerousGoodsLoadType.ToxicAndInfectiousSubstance
                                }

                                HazmatClass.unClass7Radioactive -> {
                                    NativeTravelModeProfileBuilderInterface.DangerousGoodsLoadType.RadioactiveMaterial
                                }

                                HazmatClass.unClass8Corrosive -> {
                                    NativeTravelModeProfileBuilderInterface.DangerousGoodsLoadType.Corrosives
                                }

                                HazmatClass.unClass9Misc -> {
                                    NativeTravelModeProfileBuilderInterface.DangerousGoodsLoadType.MiscellaneousDangerousGoods
                                }

                                HazmatClass.intlExplosive -> {
                                    NativeTravelModeProfileBuilderInterface.GeneralLoadType.ExplosiveMaterials
                                }

                                HazmatClass.intlGeneral -> {
                                    NativeTravelModeProfileBuilderInterface.GeneralLoadType.GeneralHazardousMaterials
                                }

                                HazmatClass.intlHarmfulToWater -> {
                                    NativeTravelModeProfileBuilderInterface.GeneralLoadType.GoodsHarmfulToWater
                                }

                                else -> null
                            }
                        }.forEach {
                            // Dispatches by family to the matching setter, once per mapped class
                            // in list order.
                            when (it) {
                                is NativeTravelModeProfileBuilderInterface.DangerousGoodsLoadType -> setDangerousGoodsLoadType(it)

                                is NativeTravelModeProfileBuilderInterface.GeneralLoadType -> setGeneralLoadType(it)
                            }
                        }
                    }
                }
            }
        }
        // Reached when the URI is not a restriction request for the standard provider.
        return null
    }

    companion object {
        /**
         * `lock()` is called before `try`, so `unlock()` only runs once the lock is actually held;
         * being inline, the block runs in the caller's frame.
         */
        private inline fun <T> ReadWriteLock.withWriteLock(block: () -> T): T = writeLock().run {
            lock()
            try {
                block()
            } finally {
                unlock()
            }
        }

        /**
         * Same pattern as `withWriteLock`, but it takes the shared read lock.
         */
        private inline fun <T> ReadWriteLock.withReadLock(block: () -> T): T = readLock().run {
            lock()
            try {
                block()
            } finally {
                unlock()
            }
        }
    }
}
