/*
 * Turns safety locations from a SafetyLocations provider into horizon snapshots by decoding each
 * location's open location reference with the caller's decoder and caching the results in an LRU
 * cache keyed by data version. provide queries the provider per bounding box, keeps the decoded
 * locations as linear or spot map references, stores the encoded list per box and, behind a
 * feature toggle, prefetches ellipses for locations not yet fully decoded. Provider notifications,
 * the cache callback and retries all add boxes to changedBoundingBoxes under lock, and a
 * background coroutine drains that set every debounce interval and forwards non-empty batches to
 * the listener. provide and a throttled update retry missing or partially decoded locations, and
 * after close the provide, subscribe and unsubscribe methods fail their check.
 */
package com.obsatro.sdk.navigation.horizon.dataadapter.safetylocations.online

import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.datamanagement.locationdecoder.DecodedLocation
import com.obsatro.sdk.datamanagement.locationdecoder.DecodingCoverage
import com.obsatro.sdk.datamanagement.locationdecoder.DecodingFailure
import com.obsatro.sdk.datamanagement.locationdecoder.SegmentMatchStatus
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoEllipse
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.dataadapter.DataType
import com.obsatro.sdk.navigation.horizon.dataadapter.DataUpdatedListener
import com.obsatro.sdk.navigation.horizon.dataadapter.GeoMapReferences
import com.obsatro.sdk.navigation.horizon.dataadapter.HorizonDataAdapter
import com.obsatro.sdk.navigation.horizon.dataadapter.HorizonDataSnapshot
import com.obsatro.sdk.navigation.horizon.dataadapter.LocationDecoderWithPrefetching
import com.obsatro.sdk.navigation.horizon.dataadapter.LruLocationDecoderCache
import com.obsatro.sdk.navigation.horizon.dataadapter.ResolvedDataObject
import com.obsatro.sdk.navigation.horizon.dataadapter.SafetyLocationDataObject
import com.obsatro.sdk.navigation.horizon.featuretoggle.HorizonEllipseBasedOnDemandFetchingFeature
import com.obsatro.sdk.navigation.telemetry.NavigationFcdArchive
import com.obsatro.sdk.safetylocations.common.EncodedSafetyLocation
import com.obsatro.sdk.safetylocations.common.SafetyLocations
import com.obsatro.sdk.safetylocations.common.SafetyLocationsOptions
import com.obsatro.sdk.safetylocations.common.SafetyLocationsUpdatedListener
import com.obsatro.sdk.safetylocations.model.SafetyLocation
import com.obsatro.sdk.telemetry.Telemetry
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The data store is used only to build the decoder cache.
 */
internal class OnlineSafetyLocationsDataAdapter(
    private val safetyLocationsProvider: SafetyLocations,
    dataStore: StoreAccessProvider,
) : HorizonDataAdapter {

    override val type: DataType
        get() = DataType.SafetyLocation

    private val timeProvider = SystemClockTimeProvider()

    /**
     * Read by the debounce loop on each tick; while null, drained batches are dropped rather than
     * kept for later.
     */
    var dataUpdatedListener: DataUpdatedListener? = null

    /**
     * Hosts only the debounce loop and is cancelled by close, which ends notifications.
     */
    private val scope = CoroutineScope(Dispatchers.Default + CoroutineName("SafetyLocationsDataAdapter"))

    /**
     * When the cache invokes this callback, every bounding box currently stored is marked changed,
     * so the next debounce tick reports all of them at once.
     */
    private val locationDecoderCache = LruLocationDecoderCache(
        {
            lock.withLock {
                changedBoundingBoxes.addAll(locationsByBoundingBox.keys)
            }
        },
        dataStore,
        8000,
    )

    private var closed = false

    /**
     * Guarded by lock; boxes waiting to be reported, filled from three sources and emptied by the
     * debounce loop or close. Being a set, a box changed several times within one interval is
     * reported once.
     */
    val changedBoundingBoxes: MutableSet<GeoBoundingBox> = mutableSetOf()

    /**
     * Last encoded locations returned for each box by provide; entries drop out on unsubscribe or
     * close, and it drives retries, prefetching and telemetry pruning.
     */
    val locationsByBoundingBox: MutableMap<GeoBoundingBox, List<EncodedSafetyLocation>> =
        mutableMapOf()

    val lock = ReentrantLock()

    /**
     * Starts at construction, so the first throttled retry in update waits a full updateInterval.
     */
    private var lastUpdateTimestamp = timeProvider.currentTimeMillis()

    private val safetyLocationListener = object : SafetyLocationsUpdatedListener {
        override fun onSafetyLocationsUpdated(boundingBoxes: List<GeoBoundingBox>) {
            lock.withLock {
                changedBoundingBoxes.addAll(boundingBoxes)
            }
        }
    }

    /**
     * Per encoded location, when it first still needed a retry and whether the insufficient-data
     * event was already posted.
     */
    private val telemetryData = mutableMapOf<EncodedSafetyLocation, TelemetryData>()

    init {
        Logger.v(TAG) { "OnlineSafetyLocationsDataAdapter created" }
        Telemetry.registerArchive(NavigationFcdArchive())
        // Notifies the listener about changed bounding boxes at most once per debounce interval
        scope.launch {
            // Each pass sleeps 500 ms before draining, so three boxes changed within one interval
            // arrive as one call with three boxes.
            while (isActive) {
                delay(DEBOUNCING_INTERVAL)
                // Copy and clear under lock, then call the listener outside it, so producers
                // adding boxes do not wait on the listener.
                val updatedBoundingBoxes = lock.withLock {
                    changedBoundingBoxes.toList().also { changedBoundingBoxes.clear() }
                }
                if (updatedBoundingBoxes.isNotEmpty()) {
                    dataUpdatedListener?.onDataUpdated(updatedBoundingBoxes)
                }
            }
        }
    }

    override fun listenToDataUpdate(listener: DataUpdatedListener) {
        dataUpdatedListener = listener
    }

    override fun stopListeningToDataUpdate() {
        dataUpdatedListener = null
    }

    /**
     * Always throws; callers must use the overload that takes a decoder.
     */
    override fun provide(boundingBoxes: List<GeoBoundingBox>): HorizonDataSnapshot {
        throw UnsupportedOperationException("This method is not supported in OnlineSafetyLocationsDataAdapter")
    }

    override fun provide(
        boundingBoxes: List<GeoBoundingBox>,
        locationDecoder: LocationDecoderWithPrefetching,
    ): HorizonDataSnapshot {
        // Throws IllegalStateException once close has run.
        check(!closed) { "Instance has been closed." }
        // Retries run over the boxes kept from earlier calls before this call overwrites their
        // entries.
        retryPartiallyDecoded(locationDecoder)

        val resolvedDataObjects = mutableListOf<ResolvedDataObject>()
        boundingBoxes.forEach { boundingBox ->
            val encodedSafetyLocations = safetyLocationsProvider.provide(SafetyLocationsOptions(listOf(boundingBox)))
            // Only locations that decode, from cache or freshly, end up in the snapshot; failures
            // map to null and are skipped.
            encodedSafetyLocations.mapNotNullTo(resolvedDataObjects) { encodedSafetyLocation ->
                val dataObject = SafetyLocationDataObject(
                    safetyLocation = encodedSafetyLocation.safetyLocation,
                    coordinates = encodedSafetyLocation.coordinates,
                )
                // Check the cache before decoding
                val decodedFromCache = locationDecoderCache.get(
                    locationDecoder.dataVersion,
                    encodedSafetyLocation.openLocationReference,
                )
                // A cache hit skips decoding and telemetry; a miss decodes with no previous
                // result, which telemetry treats as a first decoding.
                val decoded = if (decodedFromCache != null) {
                    Logger.v(TAG) {
                        "Return cached decoded location for safety location ${dataObject.safetyLocation.id}"
                    }
                    decodedFromCache
                } else {
                    decodeSafetyLocation(dataObject, encodedSafetyLocation, locationDecoder, null)
                }
                if (decoded != null) {
                    // Different start and end locations give a linear reference, equal ones a
                    // spot; both carry the same decoded map references.
                    val ref = if (dataObject.safetyLocation.startLocation != dataObject.safetyLocation.endLocation) {
                        GeoMapReferences.Linear(
                            mapReferences = decoded.mapReferences,
                        )
                    } else {
                        GeoMapReferences.Spot(mapReference = decoded.mapReferences)
                    }
                    ResolvedDataObject(
                        dataObject = dataObject,
                        geoMapReferences = ref,
                    )
                } else {
                    null
                }
            }
            // Replaces the box's previous list, even with an empty one.
            locationsByBoundingBox[boundingBox] = encodedSafetyLocations
        }
        if (FeatureToggleController.isEnabled(HorizonEllipseBasedOnDemandFetchingFeature)) {
            // Prefetch geo ellipses for stored safety locations that are not fully decoded
            val ellipsesToPrefetch: MutableList<GeoEllipse> = mutableListOf()
            // A reference seen in several boxes contributes its ellipses once.
            val prefetchedOpenLocations = mutableSetOf<String>()
            locationsByBoundingBox.entries.forEach { (_, locations) ->
                locations.forEach { location ->
                    // Prefetching is required only for ellipses when we don't have an exact location
                    val result = locationDecoderCache
                        .get(
                            version = locationDecoder.dataVersion,
                            key = location.openLocationReference,
                        )
                    val alreadyPrefetched = location.openLocationReference in prefetchedOpenLocations
                    // Prefetch only locations that have ellipses and whose cached decoding is
                    // missing or partial; fully decoded ones need no more map data.
                    if (location.ellipses.isNotEmpty() &&
                        !alreadyPrefetched &&
                        (result == null || result.decodingCoverage == DecodingCoverage.Partial)
                    ) {
                        ellipsesToPrefetch.addAll(location.ellipses)
                        prefetchedOpenLocations.add(location.openLocationReference)
                    }
                }
            }
            // Called even with an empty list whenever the toggle is on.
            locationDecoder.prefetchLocations("SafetyLocation", ellipsesToPrefetch)
        }
        return HorizonDataSnapshot(resolvedDataObjects)
    }

    override fun subscribe(boundingBoxes: List<GeoBoundingBox>) {
        check(!closed) { "Instance has been closed." }
        Logger.v(TAG) {
            "OnlineSafetyLocationsDataAdapter subscribing to safety locations with bounding boxes $boundingBoxes."
        }
        // One listener object serves every subscription, so notifications do not say which
        // subscription caused them.
        safetyLocationsProvider.subscribe(SafetyLocationsOptions(boundingBoxes), safetyLocationListener)
    }

    override fun unsubscribe(boundingBoxes: List<GeoBoundingBox>) {
        check(!closed) { "Instance has been closed." }
        Logger.v(TAG) {
            "OnlineSafetyLocationsDataAdapter unsubscribing from safety locations with bounding boxes $boundingBoxes."
        }
        safetyLocationsProvider.unsubscribe(SafetyLocationsOptions(boundingBoxes), safetyLocationListener)
        // After dropping the boxes, telemetry entries survive only for locations still listed
        // under some remaining box, so a location shared with another box keeps its timer.
        boundingBoxes.forEach { locationsByBoundingBox.remove(it) }
        val locationsToKeep = locationsByBoundingBox.values.flatten().toSet()
        telemetryData.keys.removeAll { it !in locationsToKeep }
    }

    override fun update(locationDecoderWithPrefetching: LocationDecoderWithPrefetching?) {
        // The cache is moved to the decoder's data version on every call, before and independent
        // of the throttle below.
        locationDecoderWithPrefetching?.dataVersion?.let { locationDecoderCache.updateToVersion(it) }
        // Retries run at most once per updateInterval: with the last run at 0 s, a call at 9 s is
        // skipped and one at 10.5 s runs.
        if (locationDecoderWithPrefetching != null &&
            (timeProvider.currentTimeMillis() - lastUpdateTimestamp) > updateInterval.inWholeMilliseconds
        ) {
            // The timestamp is set before retrying, so a retry that throws still waits a full
            // interval before the next attempt.
            lastUpdateTimestamp = timeProvider.currentTimeMillis()
            // Any throwable from the retry is logged and swallowed, so update itself does not
            // fail.
            try {
                retryPartiallyDecoded(locationDecoderWithPrefetching)
            } catch (e: Throwable) {
                Logger.e(TAG) {
                    "Exception ${e::class.java.simpleName} caught in OnlineSafetyLocationsDataAdapter during processing update: ${e.message}"
                }
            }
        }
    }

    override fun close() {
        // A second close returns at once.
        if (closed) return
        Logger.v(TAG) { "Closing OnlineSafetyLocationsDataAdapter" }
        lock.withLock {
            // Pending boxes are dropped, the provider subscriptions ended and the loop cancelled,
            // so nothing more is reported; closed is set only after cleanup.
            changedBoundingBoxes.clear()
        }
        safetyLocationsProvider.unsubscribeAll()
        scope.cancel()
        locationsByBoundingBox.clear()
        telemetryData.clear()
        closed = true
    }

    override fun toString(): String = "OnlineSafetyLocationsDataAdapter@${hashCode()}"

    /**
     * Re-decodes stored locations whose cached decoding is missing or partial, then flags every
     * box holding one whose map references changed.
     */
    private fun retryPartiallyDecoded(locationDecoder: LocationDecoderWithPrefetching) {
        val updatedOpenLocationReferences = mutableSetOf<String>()
        // Each reference is examined once even when it appears in several boxes.
        val checkedOpenLocationReferences = mutableSetOf<String>()
        locationsByBoundingBox.entries.forEach { (_, locations) ->
            locations.forEach { location ->
                if (location.openLocationReference !in checkedOpenLocationReferences) {
                    checkedOpenLocationReferences.add(location.openLocationReference)
                    val cached = locationDecoderCache.get(locationDecoder.dataVersion, location.openLocationReference)
                    if (cached == null || cached.decodingCoverage == DecodingCoverage.Partial) {
                        Logger.v(TAG) {
                            "OnlineSafetyLocationsDataAdapter retrying partially decoded openlr ${location.openLocationReference}"
                        }
                        // With no cached entry this is always true; for a partial one it depends
                        // on whether an intersecting ellipse still lacks a successful segment
                        // match.
                        if (isRetryNeeded(cached, location, locationDecoder)) {
                            val decoded = decodeSafetyLocation(
                                SafetyLocationDataObject(
                                    safetyLocation = location.safetyLocation,
                                    coordinates = location.coordinates,
                                ),
                                location,
                                locationDecoder,
                                cached,
                            )
                            // Counts as updated only if decoding succeeded and produced different
                            // map references; with no cached entry any success counts.
                            if (decoded != null && decoded.mapReferences != cached?.mapReferences) {
                                Logger.v(TAG) {
                                    "OnlineSafetyLocationsDataAdapter updated partially decoded openlr " +
                                        "${location.openLocationReference}, segments: ${decoded.segmentMatchStatuses}"
                                }
                                updatedOpenLocationReferences.add(location.openLocationReference)
                            }
                        }
                    }
                }
            }
        }
        // Second pass: a box is flagged if any of its locations has an updated reference.
        locationsByBoundingBox.entries.forEach { (boundingBox, locations) ->
            val containsUpdated = updatedOpenLocationReferences.any { openLocationReference ->
                locations.any { it.openLocationReference == openLocationReference }
            }
            if (containsUpdated) {
                lock.withLock {
                    changedBoundingBoxes.add(boundingBox)
                }
            }
        }
    }

    /**
     * Decodes one location, caches a success and posts telemetry; returns null on failure without
     * caching, so the next retry tries again.
     */
    private fun decodeSafetyLocation(
        dataObject: SafetyLocationDataObject,
        encodedSafetyLocation: EncodedSafetyLocation,
        locationDecoder: LocationDecoderWithPrefetching,
        previousDecodedLocation: DecodedLocation?,
    ): DecodedLocation? {
        val result = locationDecoder.match(encodedSafetyLocation.openLocationReference)
        if (result.isFailure()) {
            val failure = result.failure()
            // Only a projection error carries the incomplete-map-data flag; every other failure
            // reports false.
            val incompleteMapData = (failure as? DecodingFailure.ProjectionError)?.incompleteMapData
            Logger.i(TAG) {
                "OnlineSafetyLocationsDataAdapter failed to decode safety location ${dataObject.safetyLocation.id}: $failure"
            }
            postSafetyLocationDecodingFailedEvent(
                encodedSafetyLocation.openLocationReference,
                locationDecoder,
                dataObject.safetyLocation,
                incompleteMapData ?: false,
                timeProvider.currentTimeMillis(),
            )
            return null
        }
        val decoded = result.value()
        // Cached before telemetry runs, so a telemetry error cannot lose the decoded result.
        locationDecoderCache.put(locationDecoder.dataVersion, encodedSafetyLocation.openLocationReference, decoded)
        // Failures here, including the size check inside isRetryNeeded, are only logged and the
        // decoded result is still returned.
        runCatching {
            val isFirstDecoding = previousDecodedLocation == null
            val retryNeeded = isRetryNeeded(decoded, encodedSafetyLocation, locationDecoder)
            val postInsufficient = if (retryNeeded) {
                // The timestamp is taken when a retry is first needed and kept across later
                // decodings of the same location.
                val data = telemetryData.getOrPut(encodedSafetyLocation) {
                    TelemetryData(timeProvider.currentTimeMillis(), false)
                }
                // With the first need at 0 s, decodings at 10 s post nothing, one at 23 s posts
                // the insufficient event once, and later ones never post it again.
                if (timeProvider.currentTimeMillis() - data.lastDecodedTimestamp >
                    insufficientDataTimeout.inWholeMilliseconds &&
                    !data.postedInsufficient
                ) {
                    data.postedInsufficient = true
                    true
                } else {
                    false
                }
            } else {
                false
            }
            // A decoded event is posted on a first decoding or once when the insufficient-data
            // timeout has passed.
            if (isFirstDecoding || postInsufficient) {
                postSafetyLocationDecodedEvent(
                    decoded,
                    encodedSafetyLocation.coordinates,
                    previousDecodedLocation,
                    encodedSafetyLocation.openLocationReference,
                    locationDecoder,
                    dataObject.safetyLocation,
                    postInsufficient,
                    telemetryData[encodedSafetyLocation]?.lastDecodedTimestamp ?: timeProvider.currentTimeMillis(),
                    timeProvider.currentTimeMillis(),
                )
            }
            // Once no retry is needed the tracking entry is removed, so a later partial result
            // starts a new 22-second window.
            if (!retryNeeded) {
                telemetryData.remove(encodedSafetyLocation)
            }
        }.onFailure { e ->
            Logger.w(TAG) {
                "OnlineSafetyLocationsDataAdapter failed to post telemetry event for safety location " +
                    "${dataObject.safetyLocation.id}: ${e.message}"
            }
        }
        return decoded
    }

    companion object {
        private const val TAG = "@SafetyLocations"

        val sharedSet: MutableSet<Any> = mutableSetOf<Any>()

        /**
         * Period of the debounce loop.
         */
        val DEBOUNCING_INTERVAL: Duration = 500.toDuration(DurationUnit.MILLISECONDS)

        /**
         * Minimum gap between retries triggered by update.
         */
        val updateInterval: Duration = 10.toDuration(DurationUnit.SECONDS)

        /**
         * How long a location may keep needing a retry before the insufficient-data event is
         * posted.
         */
        val insufficientDataTimeout: Duration = 22.toDuration(DurationUnit.SECONDS)

        /**
         * Null needs a retry, full coverage never does; otherwise there must be one match status
         * per ellipse or check throws IllegalStateException. Only ellipses the decoder reports as
         * intersecting count: for ellipses A, B, C with only B intersecting, a retry is needed
         * exactly when the status at index 1 is not SUCCESS.
         */
        fun isRetryNeeded(
            current: DecodedLocation?,
            encoded: EncodedSafetyLocation,
            locationDecoderWithPrefetching: LocationDecoderWithPrefetching,
        ): Boolean {
            if (current == null) return true
            if (current.decodingCoverage == DecodingCoverage.Full) return false
            check(current.segmentMatchStatuses.size == encoded.ellipses.size)
            val matched = locationDecoderWithPrefetching.intersectLocations(encoded.ellipses)
            repeat(encoded.ellipses.size) { index ->
                if (encoded.ellipses[index] in matched) {
                    val decoded = current.segmentMatchStatuses[index]
                    if (decoded != SegmentMatchStatus.SUCCESS) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Only writes a verbose log entry with the failure details.
         */
        internal fun postSafetyLocationDecodingFailedEvent(
            openLocationReference: String,
            locationDecoder: LocationDecoderWithPrefetching,
            safetyLocation: SafetyLocation,
            incompleteMapData: Boolean,
            timestamp: Long,
        ) {
            Logger.v(TAG) {
                "Safety location ${safetyLocation.id} decoding failed: openlr $openLocationReference, " +
                    "data version ${locationDecoder.dataVersion}, incomplete map data $incompleteMapData, " +
                    "timestamp $timestamp"
            }
        }

        /**
         * Only writes a verbose log entry with the decoding details.
         */
        internal fun postSafetyLocationDecodedEvent(
            decodedLocation: DecodedLocation,
            coordinates: List<GeoPoint>,
            previousDecodedLocation: DecodedLocation?,
            openLocationReference: String,
            locationDecoder: LocationDecoderWithPrefetching,
            safetyLocation: SafetyLocation,
            insufficientData: Boolean,
            lastDecodedTimestamp: Long,
            timestamp: Long,
        ) {
            Logger.v(TAG) {
                "Safety location ${safetyLocation.id} decoded: openlr $openLocationReference, " +
                    "coordinates $coordinates, segments ${decodedLocation.segmentMatchStatuses}, " +
                    "previously decoded ${previousDecodedLocation != null}, " +
                    "data version ${locationDecoder.dataVersion}, insufficient data $insufficientData, " +
                    "last decoded $lastDecodedTimestamp, timestamp $timestamp"
            }
        }
    }

    /**
     * postedInsufficient is mutable so the one-time event flag can be set without replacing the
     * map entry.
     */
    private data class TelemetryData(
        val lastDecodedTimestamp: Long,
        var postedInsufficient: Boolean,
    )
}
