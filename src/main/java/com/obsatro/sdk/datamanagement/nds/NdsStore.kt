package com.obsatro.sdk.datamanagement.nds

import android.content.Context
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.common.functional.toResult
import com.obsatro.sdk.common.metadata.MetadataProvider
import com.obsatro.sdk.datamanagement.datastore.DataAvailabilityChecker
import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.datamanagement.locationdecoder.LocationDecoder
import com.obsatro.sdk.datamanagement.nds.internal.AccessPermitLambda
import com.obsatro.sdk.datamanagement.nds.sqlite.internal.NdsSqlite
import com.obsatro.sdk.location.GeoBias
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import java.io.File

/**
 * [NdsStore] object.
 * Represents a single NDS Store.
 */
class NdsStore(config: NdsStoreConfiguration) :
    StoreAccessProvider {

    /**
     * Synchronization object shared with [NdsStoreAccess].
     */
    val sync: NdsStoreAccessSync = NdsStoreAccessSync()

    /**
     * NDS Store Access object. Provides access to the native map.
     */
    override val storeAccess: NdsStoreAccess = NdsStoreAccess(sync, config)

    /**
     * Geopolitical view of the NDS Store.
     */
    val geopoliticalView: String? = config.geopoliticalView

    /**
     * Path to the NDS Store.
     */
    val ndsStorePath: File = config.ndsStorePath

    /**
     * Path to the Keystore file.
     */
    val keystorePath: File? = config.keystorePath

    /**
     * Function to acquire [NdsStoreAccessPermit].
     */
    val accessPermit: () -> NdsStoreAccessPermit? = AccessPermitLambda(config)

    /**
     * Runs after sync and storeAccess are initialized, because property initializers run in
     * declaration order. An empty supplier list leaves whatever MetadataProvider already holds
     * untouched.
     */
    init {
        val mapSupplierIds = storeAccess.allSupplierIds()
        if (mapSupplierIds.isNotEmpty()) {
            MetadataProvider.setMapSupplierIds(mapSupplierIds)
        }
    }

    /**
     * Location Decoder implementation for the Data Store.
     */
    var locationDecoder: LocationDecoder = NdsOpenlrDecoder(sync, storeAccess)

    /**
     * Receives this store while it is still being constructed, so only the properties declared
     * above it are set at that point. It is kept private with its concrete type so close() can
     * release it, while the public getter exposes only the interface.
     */
    private val ndsDataAvailabilityChecker =
        NdsDataAvailabilityChecker(this)

    /**
     * Data Availability Checker implementation for the Data Store.
     */
    val dataAvailabilityChecker: DataAvailabilityChecker
        get() = ndsDataAvailabilityChecker

    companion object {

        private val TAG = NdsStore::class
        /**
         * File that must be readable directly under the store directory for the store to count as
         * present.
         */
        private const val NDS_STORE_ROOT = "ROOT.NDS"

        /**
         * Throws IllegalArgumentException through require, which create() turns into a failure.
         * The keystore is optional, but when one is given it must be readable too.
         */
        private fun validateNdsStoreConfig(ndsStoreConfig: NdsStoreConfiguration) {
            val mapStorePath: File = ndsStoreConfig.ndsStorePath.resolve(NDS_STORE_ROOT)
            require(mapStorePath.canRead()) {
                "NDS store not found or not accessible, at ${ndsStoreConfig.ndsStorePath.absolutePath}"
            }
            val optionalKeystorePath = ndsStoreConfig.keystorePath
            if (optionalKeystorePath != null) {
                require(optionalKeystorePath.canRead()) {
                    "Keystore file not found or not accessible at ${optionalKeystorePath.absolutePath}"
                }
            }
        }

        /**
         * Create a new Nds Store using configuration.
         *
         * @param context The Android context.
         * @param configuration Nds Store configuration.
         * @return [Result] with NDS Store or [NdsStoreFailure].
         */
        fun create(
            context: Context,
            configuration: NdsStoreConfiguration,
        ): Result<NdsStore, NdsStoreFailure> {
            // Validation runs first, so a bad path fails before SQLite is initialized or any
            // native store is opened. SQLite is initialized with the app cache directory before
            // the store, and with it the native access, is constructed.
            val either = runCatching<NdsStore> {
                validateNdsStoreConfig(configuration)
                val cachePath = context.cacheDir.absolutePath
                NdsSqlite.initialize(cachePath)
                NdsStore(configuration)
            }.toEither()
            // Logs only on failure, and only when WARN is enabled.
            if (either is Either.Left) {
                val error = either.leftValue
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.WARN,
                        "Error initializing NdsStore - ${error.message}.",
                        null,
                    )
                }
            }
            // Any Throwable from the block ends here, so create() reports problems as a failure
            // instead of throwing. A null exception message becomes an empty failure message.
            val failureOrStore: Either<NdsStoreFailure, NdsStore> = when (either) {
                is Either.Left -> Either.left(NdsStoreFailure(either.leftValue.message ?: ""))
                is Either.Right -> either
            }
            return failureOrStore.toResult()
        }
    }

    /**
     * Releases in the reverse of construction order: the decoder and checker are built on sync and
     * storeAccess, so they close first. sync closes last.
     */
    override fun close() {
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.INFO, "Closing DataStore: NdsStore", null)
        }
        (locationDecoder as NdsOpenlrDecoder).close()
        ndsDataAvailabilityChecker.close()
        storeAccess.close()
        sync.close()
    }

    /**
     * Checks if map data required to render map tiles along the given polyline is available
     * at the given level of detail.
     *
     * @param polyline A list of NDS geographical points.
     * @param levelOfDetail The level of detail.
     * @return Boolean `true` if the data is available in the map, otherwise `false`.
     */
    fun isMapDisplayDataAvailable(polyline: List<GeoPoint>, levelOfDetail: Int): Boolean =
        dataAvailabilityChecker.isMapDisplayDataAvailable(polyline, levelOfDetail)

    /**
     * Checks if map data required to render map tiles for the given bounding box is available
     * at the given level of detail.
     *
     * @param boundingBox NDS geographical bounding box.
     * @param levelOfDetail The level of detail.
     * @return Boolean `true` if the data is available in the map, otherwise `false`.
     */
    fun isMapDisplayDataAvailable(boundingBox: GeoBoundingBox, levelOfDetail: Int): Boolean =
        dataAvailabilityChecker.isMapDisplayDataAvailable(boundingBox, levelOfDetail)

    /**
     * Checks if map data required to render map tiles within the given circle is available
     * at the given level of detail.
     *
     * @param circle Area defined by a center and a radius.
     * @param levelOfDetail The level of detail.
     * @return Boolean `true` if the data is available in the map, otherwise `false`.
     */
    fun isMapDisplayDataAvailable(circle: GeoBias, levelOfDetail: Int): Boolean =
        dataAvailabilityChecker.isMapDisplayDataAvailable(circle, levelOfDetail)

    /**
     * Checks if navigation data is available for NDS geographical bounding box.
     *
     * @param boundingBox NDS geographical bounding box.
     * @return Boolean `true` if the data is available in the map, otherwise `false`.
     */
    fun isNavigationDataAvailable(boundingBox: GeoBoundingBox): Boolean =
        dataAvailabilityChecker.isNavigationDataAvailable(boundingBox)

    /**
     * Checks if navigation data is available for NDS geographical points.
     *
     * @param polyline List of NDS geographical points.
     * @return Boolean `true` if the data is available in the map, otherwise `false`.
     */
    fun isNavigationDataAvailable(polyline: List<GeoPoint>): Boolean =
        dataAvailabilityChecker.isNavigationDataAvailable(polyline)

    /**
     * Checks if navigation data is available within the given circle.
     *
     * @param circle Area defined by a center and a radius.
     * @return Boolean `true` if the data is available in the map, otherwise `false`.
     */
    fun isNavigationDataAvailable(circle: GeoBias): Boolean =
        dataAvailabilityChecker.isNavigationDataAvailable(circle)

    /**
     * Provide access to metadata of maps inside NDS store.
     *
     * @return Metadata of maps inside NDS store.
     */
    fun mapInfo(): NdsMapInfo = storeAccess.mapInfo()
}
