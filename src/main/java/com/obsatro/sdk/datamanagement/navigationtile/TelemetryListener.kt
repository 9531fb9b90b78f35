/*
 * Turns map-tile and cache events into telemetry objects and posts them through Telemetry. Events
 * arrive in one of two ways. Some come as serialized protobuf bytes, which a ByteArray overload
 * parses, converting enum fields with the mappers in TelemetryListenerKt, before calling its typed
 * overload. Others come as plain values passed straight to a typed overload. Each typed overload
 * wraps its data in exactly one event, stamped with the current clock time, and posts it.
 */
package com.obsatro.sdk.datamanagement.navigationtile

import com.obsatro.quantity.Memory
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.datamanagement.common.telemetry.CacheFlushInfo
import com.obsatro.sdk.datamanagement.common.telemetry.CacheFlushReasonType
import com.obsatro.sdk.datamanagement.common.telemetry.CacheFlushType
import com.obsatro.sdk.datamanagement.common.telemetry.CacheRequestInfo
import com.obsatro.sdk.datamanagement.common.telemetry.CacheRequestState
import com.obsatro.sdk.datamanagement.common.telemetry.DataCorruptionDetectedInfo
import com.obsatro.sdk.datamanagement.common.telemetry.DataErrorType
import com.obsatro.sdk.datamanagement.common.telemetry.DataManagementArchive
import com.obsatro.sdk.datamanagement.common.telemetry.DataSourceType
import com.obsatro.sdk.datamanagement.common.telemetry.DataTransferInfo
import com.obsatro.sdk.datamanagement.common.telemetry.DataUpdatedInfo
import com.obsatro.sdk.datamanagement.common.telemetry.DiskSpaceUsedEvent
import com.obsatro.sdk.datamanagement.common.telemetry.HttpResponseCode
import com.obsatro.sdk.datamanagement.common.telemetry.MetricEvent
import com.obsatro.sdk.datamanagement.common.telemetry.MetricEventTriggerType
import com.obsatro.sdk.datamanagement.common.telemetry.MetricInfoType
import com.obsatro.sdk.datamanagement.common.telemetry.RegistryCheckFailedEvent
import com.obsatro.sdk.datamanagement.common.telemetry.RegistryCheckFailedReason
import com.obsatro.sdk.datamanagement.navigationtile.protos.NavigationTileStore
import com.obsatro.sdk.datamanagement.ndslivemap.protos.NdsliveMap
import com.obsatro.sdk.telemetry.Telemetry
import kotlin.time.Duration.Companion.milliseconds

/**
 * A class for interpreting serialized telemetry events and forwarding them to Kotlin-based telemetry.
 */
@Suppress("TooManyFunctions")
class TelemetryListener {

    /**
     * Runs at construction, before any method can post, so the data-management archive is
     * registered ahead of the first event. Each new instance calls registerArchive again with a
     * fresh archive.
     */
    init {
        Telemetry.registerArchive(DataManagementArchive())
    }

    /**
     * Supplies the timestamp of every posted event. The time is read when the event is built here,
     * not taken from the incoming message.
     */
    private val timeProvider = SystemClockTimeProvider()

    /**
     * Parsing throws if the bytes are not a valid CacheFlushedEvent, and the reason mapper throws
     * for unlisted reasons; both exceptions reach the caller and nothing is posted. The cache type
     * on this path is always TilesCacheType.
     */
    fun onCacheFlushedEvent(event: ByteArray) {
        val cacheFlushedEvent = NdsliveMap.CacheFlushedEvent.parseFrom(event)
        onCacheFlushedEvent(
            cacheFlushedEvent.count,
            cacheFlushedEvent.sizeInBytes,
            cacheFlushedEvent.reason.toCacheFlushReasonType(),
            CacheFlushType.TilesCacheType,
        )
    }

    /**
     * Count and size pass through unchecked into a one-element flush list.
     */
    fun onCacheFlushedEvent(
        tileCount: Int,
        sizeInBytes: Long,
        reason: CacheFlushReasonType,
        cacheType: CacheFlushType,
    ) {
        val cacheFlushInfo = CacheFlushInfo(
            count = tileCount,
            sizeInBytes = sizeInBytes,
            reason = reason,
            cacheType = cacheType,
        )
        val event = MetricEvent(
            cacheFlush = listOf(cacheFlushInfo),
            timestamp = timeProvider.currentTimeMillis(),
        )
        Telemetry.post(event)
    }

    fun onDataCorruptionDetectedEvent(event: ByteArray) {
        val dataCorruptionDetectedEvent = NdsliveMap.DataCorruptionDetectedEvent.parseFrom(event)
        // Field presence, not value, decides the id. An unset field becomes null so the posted
        // info carries no id, whereas reading it unconditionally would report the protobuf default
        // of 0.
        val packedTileId =
            if (dataCorruptionDetectedEvent.hasPackedTileId()) dataCorruptionDetectedEvent.packedTileId else null
        onDataCorruptionDetectedEvent(
            packedTileId,
            dataCorruptionDetectedEvent.error.toDataErrorType(),
            dataCorruptionDetectedEvent.origin.toDataSourceType(),
        )
    }

    fun onDataCorruptionDetectedEvent(
        packedTileId: Long?,
        error: DataErrorType,
        origin: DataSourceType,
    ) {
        // toULong keeps the bits rather than rejecting negatives, so an id of -1 is posted as
        // 18446744073709551615.
        val dataCorruptionDetectedInfo = DataCorruptionDetectedInfo(
            id = packedTileId?.toULong(),
            dataType = MetricInfoType.NdsLiveTile,
            error,
            origin,
        )
        val event = MetricEvent(
            dataCorruption = listOf(dataCorruptionDetectedInfo),
            timestamp = timeProvider.currentTimeMillis(),
        )
        Telemetry.post(event)
    }

    /**
     * Download type and request reason throw on unlisted values, while any HTTP status maps to
     * some HttpResponseCode without throwing.
     */
    fun onDataDownloadedEvent(event: ByteArray) {
        val dataDownloadedEvent = NdsliveMap.DataDownloadedEvent.parseFrom(event)
        onDataDownloadedEvent(
            dataDownloadedEvent.type.toMetricInfoType(),
            dataDownloadedEvent.packedTileId,
            dataDownloadedEvent.bytesDownloaded,
            dataDownloadedEvent.requestReason.toMetricEventTriggerType(),
            dataDownloadedEvent.httpStatusCode.toHttpResponseCode(),
        )
    }

    fun onDataDownloadedEvent(
        dataType: MetricInfoType,
        packedTileId: Long,
        bytesDownloaded: Long,
        trigger: MetricEventTriggerType,
        httpCode: HttpResponseCode,
    ) {
        val transferInfo = DataTransferInfo.WithId(
            id = packedTileId.toULong(),
            type = dataType,
            trigger = trigger,
            size = Memory.bytes(bytesDownloaded),
            httpResponseCode = httpCode,
        )
        val event = MetricEvent(
            downloads = listOf(transferInfo),
            timestamp = timeProvider.currentTimeMillis(),
        )
        Telemetry.post(event)
    }

    /**
     * Has no byte overload. The checks throw IllegalArgumentException before anything is built, so
     * a tileCount of 0 or a negative time posts nothing. Millisecond counts become Durations, for
     * example 1500 becomes 1.5s.
     */
    fun onDataUpdatedEvent(
        tileCount: Int,
        timeBlockedInMs: Long,
        timeToApplyInMs: Long,
    ) {
        require(tileCount > 0) { "The tileCount must be greater than 0." }
        require(timeBlockedInMs >= 0) { "The timeBlockedInMs must be greater or equal to 0." }
        require(timeToApplyInMs >= 0) { "The timeToApplyInMs must be greater or equal to 0." }
        val updateInfo = DataUpdatedInfo(
            dataType = MetricInfoType.NdsLiveTile,
            updateCount = tileCount,
            blockedByReaders = timeBlockedInMs.milliseconds,
            timeToApply = timeToApplyInMs.milliseconds,
        )
        val event = MetricEvent(
            dataUpdates = listOf(updateInfo),
            timestamp = timeProvider.currentTimeMillis(),
        )
        Telemetry.post(event)
    }

    /**
     * Posts a DiskSpaceUsedEvent directly instead of a MetricEvent. Sizes are wrapped as byte
     * quantities with no range checks, and the data type is fixed to NdsLiveTile.
     */
    fun onDiskSpaceUsedEvent(
        inCacheSizeBytes: Long,
        onDiskSizeBytes: Long,
        configuredSizeBytes: Long,
        count: Long,
    ) {
        val event = DiskSpaceUsedEvent(
            timestamp = timeProvider.currentTimeMillis(),
            dataType = MetricInfoType.NdsLiveTile,
            inCacheSize = Memory.bytes(inCacheSizeBytes),
            onDiskSize = Memory.bytes(onDiskSizeBytes),
            configuredMaxSize = Memory.bytes(configuredSizeBytes),
            count = count,
        )
        Telemetry.post(event)
    }

    fun onNavigationTileDownloadedEvent(event: ByteArray) {
        val tileDownloadedEvent = NavigationTileStore.TileDownloadedEvent.parseFrom(event)
        onNavigationTileDownloadedEvent(
            tileDownloadedEvent.packedTileId,
            tileDownloadedEvent.bytesDownloaded,
            tileDownloadedEvent.httpStatusCode.toHttpResponseCode(),
        )
    }

    /**
     * The TileDownloadedEvent message supplies no request reason, so the trigger is always Unknown
     * and the type always NavigationTile.
     */
    fun onNavigationTileDownloadedEvent(
        packedTileId: Long,
        bytesDownloaded: Long,
        httpCode: HttpResponseCode,
    ) {
        val transferInfo = DataTransferInfo.WithId(
            id = packedTileId.toULong(),
            type = MetricInfoType.NavigationTile,
            trigger = MetricEventTriggerType.Unknown,
            size = Memory.bytes(bytesDownloaded),
            httpResponseCode = httpCode,
        )
        val event = MetricEvent(
            downloads = listOf(transferInfo),
            timestamp = timeProvider.currentTimeMillis(),
        )
        Telemetry.post(event)
    }

    /**
     * An unlisted failure reason throws IllegalArgumentException from the mapper, so nothing is
     * posted for it.
     */
    fun onRegistryCheckFailedEvent(event: ByteArray) {
        val registryCheckFailedEvent = NdsliveMap.RegistryCheckFailedEvent.parseFrom(event)
        onRegistryCheckFailedEvent(registryCheckFailedEvent.reason.toRegistryCheckFailedReason())
    }

    fun onRegistryCheckFailedEvent(reason: RegistryCheckFailedReason) {
        val event = RegistryCheckFailedEvent(
            reason = reason,
            timestamp = timeProvider.currentTimeMillis(),
        )
        Telemetry.post(event)
    }

    /**
     * Unlike the other ids, this one arrives as Int. Int.toULong sign-extends, so -1 becomes
     * 18446744073709551615.
     */
    fun onTileRequestedEvent(packedTileId: Int, state: Int) {
        // State 0 becomes status 1 and state 2 becomes status 3. A state of -1 turns into UInt
        // 4294967295, and adding 1u wraps silently to status 0.
        val requestInfo = CacheRequestInfo.WithId(
            id = packedTileId.toULong(),
            type = MetricInfoType.NdsLiveTile,
            // The incoming state value is shifted by one to get the CacheRequestState value.
            status = CacheRequestState(state.toUInt() + 1u),
        )
        val event = MetricEvent(
            requests = listOf(requestInfo),
            timestamp = timeProvider.currentTimeMillis(),
        )
        Telemetry.post(event)
    }
}
