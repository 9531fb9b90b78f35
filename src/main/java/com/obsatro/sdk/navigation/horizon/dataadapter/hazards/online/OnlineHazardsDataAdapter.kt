/*
 * Turns hazards from a Hazards provider into horizon data snapshots by matching each hazard's
 * OpenLR reference to map references through the given location decoder, and caches results per
 * decoder data version. Subscriptions register one listener that adds changed bounding boxes to a
 * lock-guarded set. A background coroutine empties that set about every 500 ms and passes it to
 * the registered DataUpdatedListener. provide fetches hazards per box and keeps them in the
 * hazards map, where retries of partial decodings, prefetching and cache change callbacks later
 * look them up. After close, provide, subscribe and unsubscribe throw IllegalStateException.
 */
package com.obsatro.sdk.navigation.horizon.dataadapter.hazards.online

import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.datamanagement.locationdecoder.DecodedLocation
import com.obsatro.sdk.datamanagement.locationdecoder.DecodingCoverage
import com.obsatro.sdk.datamanagement.locationdecoder.DecodingFailure
import com.obsatro.sdk.datamanagement.locationdecoder.SegmentMatchStatus
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.hazards.common.EncodedHazard
import com.obsatro.sdk.hazards.common.Hazards
import com.obsatro.sdk.hazards.common.HazardsFailure
import com.obsatro.sdk.hazards.common.HazardsOptions
import com.obsatro.sdk.hazards.common.HazardsUpdateListener
import com.obsatro.sdk.hazards.model.HazardLocation
import com.obsatro.sdk.navigation.horizon.dataadapter.hazards.online.HazardDecodedMapper.toHazardLocationCategory
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoEllipse
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.dataadapter.DataType
import com.obsatro.sdk.navigation.horizon.dataadapter.DataUpdatedListener
import com.obsatro.sdk.navigation.horizon.dataadapter.GeoMapReferences
import com.obsatro.sdk.navigation.horizon.dataadapter.HazardDataObject
import com.obsatro.sdk.navigation.horizon.dataadapter.HorizonDataAdapter
import com.obsatro.sdk.navigation.horizon.dataadapter.HorizonDataSnapshot
import com.obsatro.sdk.navigation.horizon.dataadapter.LocationDecoderWithPrefetching
import com.obsatro.sdk.navigation.horizon.dataadapter.LruLocationDecoderCache
import com.obsatro.sdk.navigation.horizon.dataadapter.ResolvedDataObject
import com.obsatro.sdk.navigation.horizon.featuretoggle.HorizonEllipseBasedOnDemandFetchingFeature

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * dataStore is used only to build the decode cache; hazardsProvider serves fetching, subscribing
 * and unsubscribing.
 */
internal class OnlineHazardsDataAdapter(
    private val hazardsProvider: Hazards,
    dataStore: StoreAccessProvider,
) : HorizonDataAdapter {

    /**
     * Holds at most one listener. While it is null, the notifier loop still empties the changed
     * set, so those changes are dropped rather than kept for a later listener.
     */
    private var dataUpdatedListener: DataUpdatedListener? = null
    /**
     * Set only by close and read by checkNotClosed. The public methods that call that check throw
     * once it is true.
     */
    private var isClosed = false
    private val coroutineScope =
        CoroutineScope(Dispatchers.Default + CoroutineName("HazardsDataAdapter"))

    /**
     * Filled by the hazard listener, the cache callback and the retry pass, and emptied by the
     * notifier loop and close. Each access holds dataUpdateMutex. Being a set, a box reported
     * several times within one interval yields a single notification.
     */
    private val changedBoundingBoxes = mutableSetOf<GeoBoundingBox>()
    /**
     * Entries are keyed by data version and OpenLR string and capped at 8000. The cache gets
     * updateChangedBoundingBoxes as its updateLocations callback, which maps OpenLR strings back
     * to the boxes holding them.
     */
    private val locationDecoderCache = LruLocationDecoderCache(
        updateLocations = this::updateChangedBoundingBoxes,
        dataStore = dataStore,
        cacheLimit = DECODE_CACHE_ELEMENTS_LIMIT,
    )
    /**
     * The hazard list from the latest provide call for each bounding box. unsubscribe and close
     * remove entries.
     */
    private val hazards = mutableMapOf<GeoBoundingBox, List<EncodedHazard>>()
    private val dataUpdateMutex = ReentrantLock()
    /**
     * Starts at construction time, so update runs its first retry only after RETRY_INTERVAL has
     * passed.
     */
    private var lastUpdateTime: Long = System.currentTimeMillis()
    private val hazardDecodedTelemetryClient = HazardDecodedTelemetryClient()
    /**
     * The listener only records boxes and does not call the DataUpdatedListener itself. Delivery
     * waits for the next round of the notifier loop.
     */
    private val hazardListener = object : HazardsUpdateListener {
        override fun onDataUpdated(options: HazardsOptions) {
            Logger.v(TAG) {
                "OnlineHazardsDataAdapter received Hazard update. " +
                    "Hazard data in ${options.boundingBoxes.size} bounding boxes changed."
            }
            dataUpdateMutex.withLock {
                changedBoundingBoxes.addAll(options.boundingBoxes)
            }
        }

        // Failures are only logged; no box is marked changed and nothing is retried here.
        override fun onFailure(options: HazardsOptions, failure: HazardsFailure) {
            Logger.w(TAG) { "Hazard failure ${failure::class.simpleName}: ${failure.message}" }
        }
    }

    init {
        Logger.v(TAG) { "OnlineHazardsDataAdapter created" }

        // Runs on Dispatchers.Default until close cancels the scope. The delay is where
        // cancellation takes effect.
        coroutineScope.launch {
            while (isActive) {
                // Copying and clearing under the lock means boxes added while the listener runs
                // belong to the next round.
                val changedBoundingBoxes = dataUpdateMutex.withLock {
                    changedBoundingBoxes.toList().also { changedBoundingBoxes.clear() }
                }
                if (changedBoundingBoxes.isNotEmpty()) {
                    try {
                        Logger.v(TAG) {
                            "Notify hazard data update for bounding boxes $changedBoundingBoxes"
                        }
                        // Exceptions from the listener are logged and swallowed so the loop keeps
                        // running. The boxes already taken from the set are not re-queued.
                        dataUpdatedListener?.onDataUpdated(changedBoundingBoxes)
                    } catch (t: Throwable) {
                        Logger.e(TAG) {
                            "Exception ${t::class.simpleName} caught in OnlineHazardsDataAdapter " +
                                "during processing onDataUpdated: ${t.message}"
                        }
                    }
                }
                delay(NOTIFY_DATA_CHANGE_INTERVAL)
            }
        }
    }

    /**
     * Throws IllegalStateException with the given message once close has run.
     */
    private fun checkNotClosed() {
        check(!isClosed) { "OnlineHazardsDataAdapter instance has been closed." }
    }

    /**
     * Gets cached [DecodedLocation] or decodes [openLr] string if location is not in the cache.
     * @see matchLocation
     */
    private fun getOrDecodeLocation(
        hazardDataObject: HazardDataObject,
        openLr: String,
        locationDecoder: LocationDecoderWithPrefetching,
        previousDecodedLocation: DecodedLocation? = null,
    ): DecodedLocation? =
        locationDecoderCache[locationDecoder.dataVersion, openLr]?.also {
            // A cache hit skips matchLocation, so no decode telemetry is posted for it.
            Logger.v(TAG) {
                "Return cached decoded location for " +
                    "hazard ${hazardDataObject.hazard.id}"
            }
        } ?: matchLocation(hazardDataObject, openLr, locationDecoder, previousDecodedLocation)

    /**
     * Returns true when nothing is cached and false for Full coverage. Otherwise it returns true
     * only if an ellipse returned by intersectLocations has a non-SUCCESS status. Example: with
     * ellipses e0, e1 and statuses SUCCESS and non-SUCCESS, the result is true if e1 intersects
     * and false if only e0 does.
     */
    private fun isRetryNeeded(
        cached: DecodedLocation?,
        encodedHazard: EncodedHazard,
        locationDecoder: LocationDecoderWithPrefetching,
    ): Boolean {
        if (cached == null) {
            return true
        }
        if (cached.decodingCoverage == DecodingCoverage.Full) {
            return false
        }
        // Statuses are read by ellipse index, so their counts must match. A mismatch throws
        // IllegalStateException out of provide or update.
        check(cached.segmentMatchStatuses.size == encodedHazard.ellipses.size)
        val intersectedEllipses = locationDecoder.intersectLocations(encodedHazard.ellipses)
        encodedHazard.ellipses.forEachIndexed { index, geoEllipse ->
            if (intersectedEllipses.contains(geoEllipse) &&
                cached.segmentMatchStatuses[index] != SegmentMatchStatus.SUCCESS
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Returns [DecodedLocation] it the [openLr] string decoded with provided [locationDecoder].
     * If impossible to match given [openLr] to the map data then null is returned.
     *
     * Decoded location is added to the cache.
     */
    private fun matchLocation(
        hazardDataObject: HazardDataObject,
        openLr: String,
        locationDecoder: LocationDecoderWithPrefetching,
        cachedDecodedLocation: DecodedLocation? = null,
    ): DecodedLocation? =
        locationDecoder.match(openLr).let { projectedLocation ->
            if (projectedLocation.isFailure()) {
                // Only ProjectionError carries incompleteMapData. For any other failure the value
                // is null, and telemetry then gets false.
                val failure = projectedLocation.failure()
                val isIncomplete = (failure as? DecodingFailure.ProjectionError)
                    ?.incompleteMapData
                Logger.i(TAG) {
                    "OnlineHazardsDataAdapter failed to decode " +
                        " hazard ${hazardDataObject.hazard.id}" +
                        " ${hazardDataObject.hazard.location.toHazardLocationCategory()}" +
                        " location openLR $openLr with failure: $failure isIncompleteMapData: $isIncomplete"
                }
                hazardDecodedTelemetryClient.postHazardDecodingFailedEvent(
                    openLr = openLr,
                    locationDecoder = locationDecoder,
                    hazard = hazardDataObject.hazard,
                    isIncompleteMapData = isIncomplete ?: false,
                )
                // Failures are not written to the cache, so the next lookup for this OpenLR calls
                // match again.
                null
            } else {
                // The result is stored under the decoder's current data version, where
                // getOrDecodeLocation and retry checks read it.
                projectedLocation.value().also { decodedLocation ->
                    locationDecoderCache.put(locationDecoder.dataVersion, openLr, decodedLocation)
                    hazardDecodedTelemetryClient.postHazardDecodedEvent(
                        decodedLocation = decodedLocation,
                        cachedDecodedLocation = cachedDecodedLocation,
                        openLr = openLr,
                        locationDecoder = locationDecoder,
                        hazard = hazardDataObject.hazard,
                        false,
                    )
                }
            }
        }

    private fun retryDecodePartiallyDecodedOpenLrs(
        locationDecoder: LocationDecoderWithPrefetching,
    ) {
        // Holds OpenLRs tried during this pass, so one already tried from an earlier bounding box
        // is not tried again.
        val retryAttemptedDecodeHazardLocations = mutableSetOf<String>()
        val updatedHazardLocations = mutableSetOf<String>()
        // Area hazards are excluded because toResolvedDataObject never decodes them.
        hazards.forEach { (_, hazards) ->
            hazards.filter { it.hazard.location !is HazardLocation.Area }
                .filter { !retryAttemptedDecodeHazardLocations.contains(it.openLocationReference) }
                .forEach {
                    retryDecoding(
                        locationDecoder = locationDecoder,
                        encodedHazard = it,
                        updatedLocationRefs = updatedHazardLocations,
                        checkedLocationRefs = retryAttemptedDecodeHazardLocations,
                    )
                }
        }
        // The second pass marks every stored box that holds an OpenLR whose decoding changed.
        // return@lit moves on to the next box after its first match.
        hazards.forEach lit@{ (boundingBox, hazards) ->
            if (updatedHazardLocations.isEmpty()) {
                // When no reference changed, this non-local return leaves the whole method, so no
                // box is marked.
                return
            }
            updatedHazardLocations.forEach { openLr ->
                hazards.forEach { hazard ->
                    if (hazard.openLocationReference == openLr) {
                        dataUpdateMutex.withLock {
                            changedBoundingBoxes.add(boundingBox)
                        }
                        return@lit
                    }
                }
            }
        }
    }

    /**
     * Tries to decode location from [encodedHazard] if needed
     * @param locationDecoder - data source used for locations decoders
     * @param encodedHazard - data object to decode
     * @param updatedLocationRefs - set of already decoded data objects successfully after update
     * @param checkedLocationRefs - set of already decoded data objects after update (successfully or unsuccessfully)
     */
    private fun retryDecoding(
        locationDecoder: LocationDecoderWithPrefetching,
        encodedHazard: EncodedHazard,
        updatedLocationRefs: MutableSet<String>,
        checkedLocationRefs: MutableSet<String>,
    ) {
        // Hazards without an OpenLR are neither recorded as checked nor retried.
        val openLr = encodedHazard.openLocationReference ?: return
        checkedLocationRefs.add(openLr)
        val decodedLocation = locationDecoderCache[locationDecoder.dataVersion, openLr]
        if (!isRetryNeeded(decodedLocation, encodedHazard, locationDecoder)) {
            return
        }
        Logger.v(TAG) {
            "OnlineHazardsDataAdapter retrying partially decoded openlr ${encodedHazard.openLocationReference}"
        }
        // A fresh data object is built only for matchLocation's logging and telemetry.
        val newDecodedHazard = HazardDataObject(encodedHazard.hazard)
        val updatedDecodedLocation = matchLocation(
            hazardDataObject = newDecodedHazard,
            openLr = openLr,
            locationDecoder = locationDecoder,
            cachedDecodedLocation = decodedLocation,
        )
        // Counts as updated only if the new match succeeded and its map references differ from the
        // cached ones. A failed retry leaves the previous cache entry in place.
        if (updatedDecodedLocation != null &&
            updatedDecodedLocation.mapReferences != decodedLocation?.mapReferences
        ) {
            Logger.v(TAG) {
                "OnlineHazardsDataAdapter updated partially decoded openlr $openLr"
            }
            updatedLocationRefs.add(openLr)
        }
    }

    /**
     * Converts [EncodedHazard] into [ResolvedDataObject].
     *
     * @return The resolved data object if conversion was
     * successful, or null if the [encodedHazard] has an openLocationReference that cannot be decoded.
     */
    private fun toResolvedDataObject(
        encodedHazard: EncodedHazard,
        locationDecoder: LocationDecoderWithPrefetching,
    ): ResolvedDataObject? {
        // Area hazards skip decoding. Linear and Spot hazards need a decodable OpenLR; any other
        // location type is logged and dropped.
        val hazardDataObject = HazardDataObject(encodedHazard.hazard)
        return if (encodedHazard.hazard.location is HazardLocation.Area) {
            // Posts area telemetry with the current time and resolves to an empty Area reference,
            // without touching the decoder.
            hazardDecodedTelemetryClient.postHazardAreaDecodedEvent(
                openLr = encodedHazard.openLocationReference ?: "",
                locationDecoder = locationDecoder,
                hazard = encodedHazard.hazard,
                timestamp = System.currentTimeMillis(),
            )
            ResolvedDataObject(hazardDataObject, GeoMapReferences.Area())
        } else {
            // A non-area hazard without an OpenLR yields null, so provide leaves it out of the
            // snapshot.
            val openLocationRef = encodedHazard.openLocationReference ?: return null
            getOrDecodeLocation(
                hazardDataObject = hazardDataObject,
                openLr = openLocationRef,
                locationDecoder = locationDecoder,
                previousDecodedLocation = null,
            )?.let { decodedLocation ->
                when (hazardDataObject.hazard.location) {
                    is HazardLocation.Linear -> {
                        GeoMapReferences.Linear(decodedLocation.mapReferences)
                    }

                    is HazardLocation.Spot -> {
                        GeoMapReferences.Spot(decodedLocation.mapReferences)
                    }

                    else -> {
                        Logger.w(TAG) {
                            "OnlineHazardsDataAdapter cannot decode unknown hazard location type: ${hazardDataObject.hazard.location}"
                        }
                        // null here reaches the elvis below, whose return null leaves
                        // toResolvedDataObject entirely.
                        null
                    }
                }.let {
                    ResolvedDataObject(
                        dataObject = hazardDataObject,
                        geoMapReferences = it ?: return null,
                    )
                }
            }
        }
    }

    override val type: DataType
        get() = DataType.Hazard

    /**
     * Replaces any earlier listener; the notifier loop uses whichever one is set at delivery time.
     */
    override fun listenToDataUpdate(listener: DataUpdatedListener) {
        dataUpdatedListener = listener
    }

    /**
     * Retries run first over hazards stored by earlier calls, and then each requested box is
     * queried on its own. Hazards that fail to resolve are left out of the snapshot but are still
     * stored for later retries.
     */
    override fun provide(
        boundingBoxes: List<GeoBoundingBox>,
        locationDecoder: LocationDecoderWithPrefetching,
    ): HorizonDataSnapshot {
        checkNotClosed()
        retryDecodePartiallyDecodedOpenLrs(locationDecoder)

        val features = buildList {
            boundingBoxes.forEach { boundingBox ->
                hazardsProvider.provide(HazardsOptions(listOf(boundingBox))).run {
                    forEach { hazard ->
                        toResolvedDataObject(
                            encodedHazard = hazard,
                            locationDecoder = locationDecoder,
                        )?.let { add(it) }
                    }
                    // Replaces the stored list for this box with the provider's latest result,
                    // even when some hazards failed to resolve.
                    hazards[boundingBox] = this
                }
            }
        }

        // Collects ellipses of hazards in every stored box, not only the requested ones, when
        // their OpenLR is uncached or only partially covered. Each OpenLR adds its ellipses once.
        // Two hazards with the same OpenLR in different boxes contribute one copy, while hazards
        // without an OpenLR are never deduplicated.
        if (FeatureToggleController.isEnabled(HorizonEllipseBasedOnDemandFetchingFeature)) {
            val ellipses = mutableListOf<GeoEllipse>()
            val openLocationReferences = mutableSetOf<String>()
            hazards.values.forEach { hazards ->
                hazards.forEach { hazard ->
                    val location = hazard.openLocationReference?.let {
                        locationDecoderCache[locationDecoder.dataVersion, it]
                    }
                    if (hazard.ellipses.isNotEmpty() &&
                        !openLocationReferences.contains(hazard.openLocationReference) &&
                        (location == null || location.decodingCoverage == DecodingCoverage.Partial)
                    ) {
                        ellipses.addAll(hazard.ellipses)
                        hazard.openLocationReference?.let { openLocationReferences.add(it) }
                    }
                }
            }

            // Called even when the list is empty, with a fixed label for this data type.
            locationDecoder.prefetchLocations("HazardLocation", ellipses)
        }

        return HorizonDataSnapshot(features)
    }

    /**
     * Only the overload taking a location decoder is supported.
     */
    override fun provide(boundingBoxes: List<GeoBoundingBox>): HorizonDataSnapshot {
        throw UnsupportedOperationException(
            "This method is not supported in OnlineHazardsDataAdapter",
        )
    }

    override fun stopListeningToDataUpdate() {
        dataUpdatedListener = null
    }

    /**
     * All subscriptions share one hazardListener, so changes from any subscribed box reach the
     * same changed set.
     */
    override fun subscribe(boundingBoxes: List<GeoBoundingBox>) {
        checkNotClosed()
        Logger.v(TAG) {
            "OnlineHazardsDataAdapter subscribing to hazards with bounding boxes $boundingBoxes"
        }
        hazardsProvider.subscribe(HazardsOptions(boundingBoxes), hazardListener)
    }

    override fun toString(): String = "OnlineHazardsDataAdapter@${hashCode()}"

    /**
     * Also removes the stored hazards for these boxes, so retries, prefetching and change mapping
     * no longer consider them.
     */
    override fun unsubscribe(boundingBoxes: List<GeoBoundingBox>) {
        checkNotClosed()
        Logger.v(TAG) {
            "OnlineHazardsDataAdapter unsubscribing from hazards with bounding boxes are $boundingBoxes."
        }
        hazardsProvider.unsubscribe(HazardsOptions(boundingBoxes), hazardListener)
        boundingBoxes.forEach { hazards.remove(it) }
    }

    /**
     * The cache moves to the decoder's version whenever a decoder is given, and retries are
     * throttled. Example: with lastUpdateTime at 10000 and the time now 12500, 13000 < 12500 is
     * false, so no retry runs; at 13001 one runs and the timestamp resets.
     */
    override fun update(locationDecoder: LocationDecoderWithPrefetching?) {
        locationDecoder?.let { locationDecoderCache.updateToVersion(it.dataVersion) }
        if (locationDecoder != null &&
            lastUpdateTime + RETRY_INTERVAL.inWholeMilliseconds < System.currentTimeMillis()
        ) {
            retryDecodePartiallyDecodedOpenLrs(locationDecoder)
            lastUpdateTime = System.currentTimeMillis()
        }
    }

    /**
     * A second call returns at once. The order is unsubscribe, clear shared state under the lock,
     * stop the notifier loop, then set the flag.
     */
    override fun close() {
        if (isClosed) {
            return
        }
        Logger.v(TAG) { "Closing OnlineHazardsDataAdapter" }
        hazardsProvider.unsubscribeAll()
        dataUpdateMutex.withLock {
            hazards.clear()
            changedBoundingBoxes.clear()
        }
        coroutineScope.cancel()
        isClosed = true
    }

    /**
     * Update bounding boxes of [OnlineHazardsDataAdapter] that may contain changed [changedOpenLrs].
     * Methods [listenToDataUpdate] callback will be called asynchronously after this update.
     *
     * @param changedOpenLrs - data OpenLr strings that changed
     */
    internal fun updateChangedBoundingBoxes(changedOpenLrs: Set<String?>) {
        dataUpdateMutex.withLock {
            changedOpenLrs.forEach { openLr ->
                val boxToHazard = mutableMapOf<GeoBoundingBox, List<EncodedHazard>>()
                hazards.forEach { (boundingBox, hazards) ->
                    hazards.forEach { hazard ->
                        if (hazard.openLocationReference == openLr) {
                            boxToHazard[boundingBox] = hazards
                            return@forEach
                        }
                    }
                }
                boxToHazard.forEach { (boundingBox) ->
                    changedBoundingBoxes.add(boundingBox)
                }
            }
        }
    }

    /**
     * RETRY_INTERVAL throttles retries in update. NOTIFY_DATA_CHANGE_INTERVAL is the pause between
     * notifier rounds, and DECODE_CACHE_ELEMENTS_LIMIT caps the decode cache.
     */
    companion object {
        private const val TAG = "@Hazards"
        private val RETRY_INTERVAL = 3000.toDuration(DurationUnit.MILLISECONDS)
        private const val DECODE_CACHE_ELEMENTS_LIMIT = 8000
        private val NOTIFY_DATA_CHANGE_INTERVAL = 500.toDuration(DurationUnit.MILLISECONDS)
    }
}
