package com.obsatro.sdk.datamanagement.common.telemetry.internal

import com.obsatro.sdk.common.morton.MortonTile
import com.obsatro.sdk.datamanagement.common.telemetry.CacheFlushInfo
import com.obsatro.sdk.datamanagement.common.telemetry.CacheFlushReasonType
import com.obsatro.sdk.datamanagement.common.telemetry.CacheFlushType
import com.obsatro.sdk.datamanagement.common.telemetry.CacheRequestInfo
import com.obsatro.sdk.datamanagement.common.telemetry.CacheRequestState
import com.obsatro.sdk.datamanagement.common.telemetry.DataCorruptionDetectedInfo
import com.obsatro.sdk.datamanagement.common.telemetry.DataErrorType
import com.obsatro.sdk.datamanagement.common.telemetry.DataSourceType
import com.obsatro.sdk.datamanagement.common.telemetry.DataTransferInfo
import com.obsatro.sdk.datamanagement.common.telemetry.DataUpdatedInfo
import com.obsatro.sdk.datamanagement.common.telemetry.DiskSpaceUsedEvent
import com.obsatro.sdk.datamanagement.common.telemetry.HttpResponseCode
import com.obsatro.sdk.datamanagement.common.telemetry.MetricEvent
import com.obsatro.sdk.datamanagement.common.telemetry.MetricEventConnectionType
import com.obsatro.sdk.datamanagement.common.telemetry.MetricEventTriggerType
import com.obsatro.sdk.datamanagement.common.telemetry.MetricInfoType
import com.obsatro.sdk.datamanagement.common.telemetry.NavigationTileStoreConfiguredEvent
import com.obsatro.sdk.datamanagement.common.telemetry.RegistryCheckFailedEvent
import com.obsatro.sdk.datamanagement.common.telemetry.RegistryCheckFailedReason
import com.obsatro.sdk.datamanagement.common.telemetry.offline.DownloadSkippedOnMeteredConnectionEvent
import com.obsatro.sdk.datamanagement.common.telemetry.offline.OfflineDataDownloadedEvent
import com.obsatro.sdk.datamanagement.common.telemetry.offline.UpdateRegionInstalledEvent
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.telemetry.Event
import com.obsatro.sdk.telemetry.fcd.eventEnvelope
import com.obsatro.sdk.telemetry.fcd.toProtobufInt32Value
import com.obsatro.sdk.telemetry.fcd.toProtobufInt64Value
import com.obsatro.sdk.telemetry.fcd.toProtobufStringValue
import com.obsatro.sdk.telemetry.fcd.toProtobufUInt64Value
import com.obsatro.trace.fcd.event.codes.connectivity.ConnectivityCodes
import com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType
import com.obsatro.trace.fcd.event.codes.navsdk.NdsLiveRegistryCheckCodes
import com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent
import com.obsatro.trace.fcd.ingest.parsers.FCDSequence
import com.obsatro.trace.fcd.ingest.parsers.fCDContainer
import com.obsatro.trace.fcd.ingest.sensoris.CacheRequestMetrics
import com.obsatro.trace.fcd.ingest.sensoris.DataStore
import com.obsatro.trace.fcd.ingest.sensoris.DataStoreKt
import com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics
import com.obsatro.trace.fcd.ingest.sensoris.MetricsBundle
import com.obsatro.trace.fcd.ingest.sensoris.NdsLiveRegistryCheckFailed
import com.obsatro.trace.fcd.ingest.sensoris.RegionID
import com.obsatro.trace.fcd.ingest.sensoris.cacheFlushMetrics
import com.obsatro.trace.fcd.ingest.sensoris.cacheRequestMetrics
import com.obsatro.trace.fcd.ingest.sensoris.dataCorruptionMetrics
import com.obsatro.trace.fcd.ingest.sensoris.dataStore
import com.obsatro.trace.fcd.ingest.sensoris.dataTransferMetrics
import com.obsatro.trace.fcd.ingest.sensoris.dataUpdatedMetrics
import com.obsatro.trace.fcd.ingest.sensoris.metricsBundle
import com.obsatro.trace.fcd.ingest.sensoris.ndsLiveRegistryCheckFailed

/**
 * Level handed to MortonTile.fromCoordinates when a metric event is sent with a position; changing
 * it changes the `m10` id written for the same point.
 */
private const val MORTON_TILE_LEVEL = 10

/**
 * Entry point for turning any supported Event into a container, choosing the builder by the first
 * matching `is` branch. Only the first four branches receive `position`; the data-store and
 * registry-check events ignore it even when one is passed. Any other Event subtype throws
 * IllegalArgumentException naming its simple class name, so a new event type needs a branch here
 * before it can be sent.
 */
@Suppress("CyclomaticComplexMethod")
internal fun Event.toContainer(position: GeoPoint? = null): FCDSequence.FCDContainer =
    when (this) {
        is MetricEvent -> toFcdContainer(position)
        is OfflineDataDownloadedEvent -> toFcdContainer(position)
        is UpdateRegionInstalledEvent -> toFcdContainer(position)
        is DownloadSkippedOnMeteredConnectionEvent -> toFcdContainer(position)
        is NavigationTileStoreConfiguredEvent -> toFcdContainer()
        is DiskSpaceUsedEvent -> toFcdContainer()
        is RegistryCheckFailedEvent -> toFcdContainer()
        else -> throw IllegalArgumentException("Wrong event type ${this::class.simpleName}")
    }

/**
 * Builds the data-store message for a tile store configuration, tagged
 * NAVIGATION_TILE_STORE_CONFIGURED so the receiver can tell it apart from other TT_DATA_STORE
 * payloads. Each setting is reduced to a whole unit (meters, seconds or mebibytes) before being
 * wrapped as an Int32 value.
 */
@Suppress("CyclomaticComplexMethod")
private fun NavigationTileStoreConfiguredEvent.toDataStore(): DataStore =
    dataStore {
        // The envelope takes the event's own timestamp, not the time of conversion.
        envelope = eventEnvelope(timestamp)
        dataStoreEventType = DataStoreEventType.NAVIGATION_TILE_STORE_CONFIGURED

        navigationTileStoreConfiguration =
            DataStoreKt.navigationTileStoreConfiguration {
                // The `this@toDataStore` label is required because inside the builder lambda the
                // receiver is the configuration builder, whose fields would otherwise shadow the
                // event's properties.
                prefetchingAreaRadiusMeters =
                    this@toDataStore.prefetchingAreaRadius.inWholeMeters().toProtobufInt32Value()
                prefetchingCorridorWidthMeters =
                    this@toDataStore.prefetchingCorridorWidth.inWholeMeters().toProtobufInt32Value()
                prefetchingMinCorridorLengthMeters =
                    this@toDataStore.prefetchingCorridorMinLength.inWholeMeters().toProtobufInt32Value()
                geopoliticalView = this@toDataStore.geopoliticalView.toProtobufStringValue()
                // `inWholeSeconds` on a Kotlin Duration drops the fractional part, so a 90.9
                // second period is reported as 90.
                tileRefreshPeriod = this@toDataStore.tileRefreshPeriod.inWholeSeconds.toProtobufInt32Value()
                maxCacheSize = this@toDataStore.maxCacheSize.inWholeMebibytes().toProtobufInt32Value()
            }
    }

/**
 * Builds the data-store message for a disk usage update, tagged DISK_SPACE_USED_UPDATED. Every
 * size and the count are optional on the event and are written only when non-null. An absent value
 * therefore leaves its wrapper field unset in the message rather than sending zero.
 */
private fun DiskSpaceUsedEvent.toDataStore(): DataStore =
    dataStore {
        envelope = eventEnvelope(timestamp)
        dataStoreEventType = DataStoreEventType.DISK_SPACE_USED_UPDATED

        diskSpaceUsed =
            DataStoreKt.diskSpaceUsed {
                // The data type always goes through `toDataType`, so an unlisted type is reported
                // as UNKNOWN_DOWNLOAD_TYPE instead of failing.
                dataType = this@toDataStore.dataType.toDataType()
                this@toDataStore.inCacheSize?.let {
                    inCacheSizeBytes = it.inWholeBytes().toProtobufInt64Value()
                }
                this@toDataStore.onDiskSize?.let {
                    onDiskSizeBytes = it.inWholeBytes().toProtobufInt64Value()
                }
                this@toDataStore.configuredMaxSize?.let {
                    configuredMaxSizeBytes = it.inWholeBytes().toProtobufInt64Value()
                }
                // The labelled receiver reads the event's count, while the bare `count` on the
                // left is the builder field; the Int is widened to Long to fit the Int64 wrapper.
                this@toDataStore.count?.let {
                    count = it.toLong().toProtobufInt64Value()
                }
            }
    }

/**
 * Wraps a registry check failure under its own codebook code, TT_NDS_REGISTRY_CHECK_FAILED, with
 * the payload from `toRegistryCheckFailed`.
 */
@Suppress("CyclomaticComplexMethod")
private fun RegistryCheckFailedEvent.toFcdContainer() =
    fCDContainer {
        code = FCDSequence.Codebook.TT_NDS_REGISTRY_CHECK_FAILED
        data = toRegistryCheckFailed().toByteString()
    }

/**
 * Shares the TT_DATA_STORE code with disk usage events; the two are told apart only by
 * `dataStoreEventType` inside the payload.
 */
private fun NavigationTileStoreConfiguredEvent.toFcdContainer() =
    fCDContainer {
        code = FCDSequence.Codebook.TT_DATA_STORE
        data = toDataStore().toByteString()
    }

/**
 * Same TT_DATA_STORE code as the tile store configuration container; the payload's event type is
 * DISK_SPACE_USED_UPDATED instead.
 */
private fun DiskSpaceUsedEvent.toFcdContainer() =
    fCDContainer {
        code = FCDSequence.Codebook.TT_DATA_STORE
        data = toDataStore().toByteString()
    }

/**
 * Metric events always use TT_DATA_DOWNLOAD, even when the bundle holds only uploads, cache
 * requests, updates, corruption reports or flushes.
 */
@Suppress("CyclomaticComplexMethod")
private fun MetricEvent.toFcdContainer(position: GeoPoint?) =
    fCDContainer {
        code = FCDSequence.Codebook.TT_DATA_DOWNLOAD
        // With no position, `m10` is left at the builder's default rather than being set to a
        // computed tile.
        if (position != null) {
            m10 = MortonTile.fromCoordinates(position, MORTON_TILE_LEVEL).id
        }
        data = toDownloadBundle().toByteString()
    }

/**
 * Builds one metrics bundle from the six lists on a metric event, converting each element and
 * appending it to the matching repeated field with `+=`, so element order is kept. An empty list
 * simply yields an empty repeated field. Field names differ between the two sides: dataUpdates
 * feeds `updates`, dataCorruption feeds `corrupts` and cacheFlush feeds `flushes`.
 */
@Suppress("CyclomaticComplexMethod")
private fun MetricEvent.toDownloadBundle(): MetricsBundle =
    metricsBundle {
        envelope = eventEnvelope(timestamp)
        // The label is needed here because the bundle builder has its own `downloads`, `uploads`
        // and `requests` fields with the same names as the event's lists.
        downloads += this@toDownloadBundle.downloads.map { it.toDataTransferMetrics() }
        uploads += this@toDownloadBundle.uploads.map { it.toDataTransferMetrics() }
        requests += this@toDownloadBundle.requests.map { it.toCacheRequestMetrics() }
        updates += this@toDownloadBundle.dataUpdates.map { it.toDataUpdatedMetrics() }
        corrupts += this@toDownloadBundle.dataCorruption.map { it.toDataCorruptionDetectedMetrics() }
        flushes += this@toDownloadBundle.cacheFlush.map { it.toCacheFlushMetrics() }
    }

/**
 * Converts one corruption report. The id is optional and set only when present, widened from its
 * original type to Long before being wrapped as UInt64. Type, error kind and origin always go
 * through their mapping functions, so unlisted values become the unknown constants.
 */
@Suppress("CyclomaticComplexMethod")
private fun DataCorruptionDetectedInfo.toDataCorruptionDetectedMetrics() =
    dataCorruptionMetrics {
        this@toDataCorruptionDetectedMetrics.id?.let {
            id = it.toLong().toProtobufUInt64Value()
        }
        dataType = this@toDataCorruptionDetectedMetrics.dataType.toDataType()
        dataError = this@toDataCorruptionDetectedMetrics.dataErrorType.toDataErrorType()
        origin = this@toDataCorruptionDetectedMetrics.dataSourceType.toDataOrigin()
    }

/**
 * Converts one data update record. Both durations are truncated to whole milliseconds, so a 2.7 ms
 * wait is sent as 2; the update count goes in as an Int32 wrapper.
 */
@Suppress("CyclomaticComplexMethod")
private fun DataUpdatedInfo.toDataUpdatedMetrics() =
    dataUpdatedMetrics {
        dataType = this@toDataUpdatedMetrics.dataType.toDataType()
        count = this@toDataUpdatedMetrics.updateCount.toProtobufInt32Value()
        blockedByReaders = this@toDataUpdatedMetrics.blockedByReaders.inWholeMilliseconds.toProtobufInt64Value()
        timeToApply = this@toDataUpdatedMetrics.timeToApply.inWholeMilliseconds.toProtobufInt64Value()
    }

/**
 * The `when` has no else branch, so it must cover every CacheRequestInfo subtype; adding one stops
 * this from compiling until a branch is written. A WithId entry sets only `id` and a WithCount
 * entry sets only `count`, leaving the other field unset so the receiver can tell single requests
 * from aggregated ones.
 */
@Suppress("CyclomaticComplexMethod")
private fun CacheRequestInfo.toCacheRequestMetrics(): CacheRequestMetrics =
    when (this) {
        is CacheRequestInfo.WithId ->
            cacheRequestMetrics {
                id = this@toCacheRequestMetrics.id.toLong().toProtobufUInt64Value()
                dataType = this@toCacheRequestMetrics.type.toDataType()
                requestStatus = this@toCacheRequestMetrics.status.toTileRequestStatus()
            }

        is CacheRequestInfo.WithCount ->
            cacheRequestMetrics {
                count = this@toCacheRequestMetrics.count.toLong().toProtobufUInt64Value()
                dataType = this@toCacheRequestMetrics.type.toDataType()
                requestStatus = this@toCacheRequestMetrics.status.toTileRequestStatus()
            }
    }

/**
 * Same split as for cache requests: WithId fills `id`, WithCount fills `count`, and the `when` has
 * to name every subtype because it has no else branch. Both branches send type, trigger and byte
 * size. The HTTP response code is added only when the transfer has one.
 */
@Suppress("CyclomaticComplexMethod")
private fun DataTransferInfo.toDataTransferMetrics(): DataTransferMetrics =
    when (this) {
        is DataTransferInfo.WithId ->
            dataTransferMetrics {
                id = this@toDataTransferMetrics.id.toLong().toProtobufUInt64Value()
                dataType = this@toDataTransferMetrics.type.toDataType()
                trigger = this@toDataTransferMetrics.trigger.toTriggerType()
                // The size is reduced to whole bytes and wrapped as UInt64.
                sizeInBytes = this@toDataTransferMetrics.size.inWholeBytes().toProtobufUInt64Value()
                this@toDataTransferMetrics.httpResponseCode?.let {
                    responseCode = it.toFcdHttpResponseCode()
                }
            }
        is DataTransferInfo.WithCount ->
            dataTransferMetrics {
                count = this@toDataTransferMetrics.count.toLong().toProtobufUInt64Value()
                dataType = this@toDataTransferMetrics.type.toDataType()
                trigger = this@toDataTransferMetrics.trigger.toTriggerType()
                sizeInBytes = this@toDataTransferMetrics.size.inWholeBytes().toProtobufUInt64Value()
                // A null response code leaves `responseCode` unset, which keeps it distinct from
                // an explicit UNKNOWN_HTTP_CODE.
                this@toDataTransferMetrics.httpResponseCode?.let {
                    responseCode = it.toFcdHttpResponseCode()
                }
            }
    }

/**
 * Converts one cache flush record. Count and byte size go in as Int32 and Int64 wrappers, while
 * reason and cache type are translated by `toReasonType` and `toCacheType`.
 */
@Suppress("CyclomaticComplexMethod")
private fun CacheFlushInfo.toCacheFlushMetrics() =
    cacheFlushMetrics {
        count = this@toCacheFlushMetrics.count.toProtobufInt32Value()
        flushedSizeBytes = this@toCacheFlushMetrics.sizeInBytes.toProtobufInt64Value()
        reason = this@toCacheFlushMetrics.reason.toReasonType()
        cacheType = this@toCacheFlushMetrics.cacheType.toCacheType()
    }

/**
 * Branches compare against named constants, and the else branch catches every other value. A newly
 * added reason therefore still compiles but is reported as UNKNOWN_CACHE_FLUSH_REASON until it
 * gets its own branch here.
 */
@Suppress("CyclomaticComplexMethod")
internal fun CacheFlushReasonType.toReasonType(): OnlineDataEvent.CacheFlushReason =
    when (this) {
        CacheFlushReasonType.ServiceUrlChanged -> OnlineDataEvent.CacheFlushReason.NDSLIVE_SERVICE_URL_CHANGED
        CacheFlushReasonType.ServiceNodeTokenChanged ->
            OnlineDataEvent.CacheFlushReason.NDSLIVE_SERVICE_NODE_TOKEN_CHANGED
        CacheFlushReasonType.GeopoliticalViewChanged ->
            OnlineDataEvent.CacheFlushReason.NDSLIVE_GEOPOLITICAL_VIEW_CHANGED
        CacheFlushReasonType.SchemaVersionIncompatibility ->
            OnlineDataEvent.CacheFlushReason.NDSLIVE_SCHEMA_VERSION_INCOMPATIBILITY
        CacheFlushReasonType.DataCorruption -> OnlineDataEvent.CacheFlushReason.NDSLIVE_DATA_CORRUPTION
        CacheFlushReasonType.TileUpdatedMitigation ->
            OnlineDataEvent.CacheFlushReason.NDSLIVE_TILE_UPDATED_MITIGATION
        else -> OnlineDataEvent.CacheFlushReason.UNKNOWN_CACHE_FLUSH_REASON
    }

/**
 * Only the tiles cache has its own code; any other flush type is reported as UNKNOWN_CACHE_TYPE.
 */
@Suppress("CyclomaticComplexMethod")
internal fun CacheFlushType.toCacheType(): OnlineDataEvent.CacheFlushType =
    when (this) {
        CacheFlushType.TilesCacheType -> OnlineDataEvent.CacheFlushType.NDSLIVE_TILES_CACHE_TYPE
        else -> OnlineDataEvent.CacheFlushType.UNKNOWN_CACHE_TYPE
    }

/**
 * Shared by every builder that reports a data type: disk usage, transfers, cache requests, updates
 * and corruption reports. The explicit Other value maps to OTHER_DOWNLOAD_TYPE, while a value
 * missing from this list falls through to UNKNOWN_DOWNLOAD_TYPE. The receiver can therefore tell a
 * deliberate "other" from an unmapped type.
 */
@Suppress("CyclomaticComplexMethod")
internal fun MetricInfoType.toDataType(): OnlineDataEvent.DataType =
    when (this) {
        MetricInfoType.NdsLiveTile -> OnlineDataEvent.DataType.NDSLIVE_TILE
        MetricInfoType.MapDisplayTile -> OnlineDataEvent.DataType.MAP_DISPLAY_TILE
        MetricInfoType.MapDisplayNonTile -> OnlineDataEvent.DataType.MAP_DISPLAY_NON_TILE
        MetricInfoType.MapDisplayTrafficIncidentTile -> OnlineDataEvent.DataType.MAP_DISPLAY_TRAFFIC_INCIDENT_TILE
        MetricInfoType.MapDisplayTrafficFlowTile -> OnlineDataEvent.DataType.MAP_DISPLAY_TRAFFIC_FLOW_TILE
        MetricInfoType.SpeedCamTile -> OnlineDataEvent.DataType.SPEED_CAM_TILE
        MetricInfoType.HazardTile -> OnlineDataEvent.DataType.HAZARD_TILE
        MetricInfoType.NavigationTile -> OnlineDataEvent.DataType.NAVIGATION_TILE
        MetricInfoType.MapDisplayMapVectorTile -> OnlineDataEvent.DataType.MAP_DISPLAY_MAP_VECTOR_TILE
        MetricInfoType.MapDisplayHillshadeTile -> OnlineDataEvent.DataType.MAP_DISPLAY_HILLSHADE_TILE
        MetricInfoType.MapDisplaySatelliteTile -> OnlineDataEvent.DataType.MAP_DISPLAY_SATELLITE_TILE
        MetricInfoType.MapDisplay3DTile -> OnlineDataEvent.DataType.MAP_DISPLAY_3D_TILE
        MetricInfoType.NdsClassicProductCatalog -> OnlineDataEvent.DataType.NDS_CLASSIC_PRODUCT_CATALOG
        MetricInfoType.NdsClassicUpdateCatalog -> OnlineDataEvent.DataType.NDS_CLASSIC_UPDATE_CATALOG
        MetricInfoType.NdsClassicProductData -> OnlineDataEvent.DataType.NDS_CLASSIC_PRODUCT_DATA
        MetricInfoType.NdsClassicUpdateData -> OnlineDataEvent.DataType.NDS_CLASSIC_UPDATE_DATA
        MetricInfoType.RoutingInitialPlanning -> OnlineDataEvent.DataType.ROUTING_INITIAL_PLANNING
        MetricInfoType.RoutingBackToRoute -> OnlineDataEvent.DataType.ROUTING_BACK_TO_ROUTE
        MetricInfoType.RoutingUpdate -> OnlineDataEvent.DataType.ROUTING_UPDATE
        MetricInfoType.TpegTrafficData -> OnlineDataEvent.DataType.TPEG_TRAFFIC_DATA
        MetricInfoType.Other -> OnlineDataEvent.DataType.OTHER_DOWNLOAD_TYPE
        else -> OnlineDataEvent.DataType.UNKNOWN_DOWNLOAD_TYPE
    }

/**
 * Other becomes OTHER_REQUEST_STATUS, while any value not listed becomes UNKNOWN_REQUEST_STATUS.
 */
@Suppress("CyclomaticComplexMethod")
private fun CacheRequestState.toTileRequestStatus(): OnlineDataEvent.CacheRequestStatus =
    when (this) {
        CacheRequestState.NotCached -> OnlineDataEvent.CacheRequestStatus.NOT_CACHED
        CacheRequestState.CachedNotExpired -> OnlineDataEvent.CacheRequestStatus.CACHED_NOT_EXPIRED
        CacheRequestState.CachedExpired -> OnlineDataEvent.CacheRequestStatus.CACHED_EXPIRED
        CacheRequestState.Other -> OnlineDataEvent.CacheRequestStatus.OTHER_REQUEST_STATUS
        else -> OnlineDataEvent.CacheRequestStatus.UNKNOWN_REQUEST_STATUS
    }

/**
 * Unknown and any unlisted trigger both end up as UNKNOWN_TRIGGER_TYPE, so the two cannot be told
 * apart downstream; Other keeps its own OTHER_TRIGGER_TYPE.
 */
@Suppress("CyclomaticComplexMethod")
internal fun MetricEventTriggerType.toTriggerType(): OnlineDataEvent.TriggerType =
    when (this) {
        MetricEventTriggerType.Unknown -> OnlineDataEvent.TriggerType.UNKNOWN_TRIGGER_TYPE
        MetricEventTriggerType.AroundLocation -> OnlineDataEvent.TriggerType.AROUND_LOCATION
        MetricEventTriggerType.AlongRoute -> OnlineDataEvent.TriggerType.ALONG_ROUTE
        MetricEventTriggerType.CacheConsistencyUpdate -> OnlineDataEvent.TriggerType.CACHE_CONSISTENCY_UPDATE
        MetricEventTriggerType.AroundDestination -> OnlineDataEvent.TriggerType.AROUND_DESTINATION
        MetricEventTriggerType.OnDemand -> OnlineDataEvent.TriggerType.ON_DEMAND
        MetricEventTriggerType.Manual -> OnlineDataEvent.TriggerType.MANUAL
        MetricEventTriggerType.Recovery -> OnlineDataEvent.TriggerType.RECOVERY
        MetricEventTriggerType.AutomaticRegionRemoval -> OnlineDataEvent.TriggerType.AUTOMATIC_REGION_REMOVAL
        MetricEventTriggerType.RecoveryQuarantine -> OnlineDataEvent.TriggerType.RECOVERY_QUARANTINE
        MetricEventTriggerType.MapStructureExpansion -> OnlineDataEvent.TriggerType.MAP_STRUCTURE_EXPANSION
        MetricEventTriggerType.CheckForUpdate -> OnlineDataEvent.TriggerType.CHECK_FOR_UPDATE
        MetricEventTriggerType.AutomaticUpdateAllRegions ->
            OnlineDataEvent.TriggerType.AUTOMATIC_UPDATE_ALL_REGIONS
        MetricEventTriggerType.IncrementalTpegTrafficUpdate ->
            OnlineDataEvent.TriggerType.INCREMENTAL_TPEG_TRAFFIC_UPDATE
        MetricEventTriggerType.FullTpegTrafficUpdate -> OnlineDataEvent.TriggerType.FULL_TPEG_TRAFFIC_UPDATE
        MetricEventTriggerType.Other -> OnlineDataEvent.TriggerType.OTHER_TRIGGER_TYPE
        else -> OnlineDataEvent.TriggerType.UNKNOWN_TRIGGER_TYPE
    }

/**
 * Maps the connection kind onto the connectivity codebook; Unknown and any unlisted value both
 * become UNKNOWN_CONNECTION_TYPE.
 */
@Suppress("CyclomaticComplexMethod")
internal fun MetricEventConnectionType.toConnectionType(): ConnectivityCodes.ConnectionType =
    when (this) {
        MetricEventConnectionType.Unknown -> ConnectivityCodes.ConnectionType.UNKNOWN_CONNECTION_TYPE
        MetricEventConnectionType.Unmetered -> ConnectivityCodes.ConnectionType.UNMETERED
        MetricEventConnectionType.Metered -> ConnectivityCodes.ConnectionType.METERED
        else -> ConnectivityCodes.ConnectionType.UNKNOWN_CONNECTION_TYPE
    }

/**
 * Maps the five known storage and decoding failures one to one, and anything else becomes
 * UNKNOWN_DATA_ERROR.
 */
@Suppress("CyclomaticComplexMethod")
internal fun DataErrorType.toDataErrorType(): OnlineDataEvent.DataErrorType =
    when (this) {
        DataErrorType.DbOpenFailed -> OnlineDataEvent.DataErrorType.DB_OPEN_FAILED
        DataErrorType.DbLoadFailed -> OnlineDataEvent.DataErrorType.DB_LOAD_FAILED
        DataErrorType.DecompressionFailed -> OnlineDataEvent.DataErrorType.DECOMPRESSION_FAILED
        DataErrorType.DeserializationFailed -> OnlineDataEvent.DataErrorType.DESERIALIZATION_FAILED
        DataErrorType.MissingData -> OnlineDataEvent.DataErrorType.MISSING_DATA
        else -> OnlineDataEvent.DataErrorType.UNKNOWN_DATA_ERROR
    }

/**
 * Cache maps to LOCAL and OnlineService to ONLINE; any other source becomes UNKNOWN_DATA_ORIGIN.
 */
@Suppress("CyclomaticComplexMethod")
internal fun DataSourceType.toDataOrigin(): OnlineDataEvent.DataOrigin =
    when (this) {
        DataSourceType.OnlineService -> OnlineDataEvent.DataOrigin.ONLINE
        DataSourceType.Cache -> OnlineDataEvent.DataOrigin.LOCAL
        else -> OnlineDataEvent.DataOrigin.UNKNOWN_DATA_ORIGIN
    }

/**
 * Only reached for transfers that carry a response code. Both Unknown and any unlisted value map
 * to UNKNOWN_HTTP_CODE, while Other keeps HTTP_OTHER_CODE.
 */
@Suppress("CyclomaticComplexMethod")
internal fun HttpResponseCode.toFcdHttpResponseCode(): OnlineDataEvent.HttpResponseCode =
    when (this) {
        HttpResponseCode.Unknown -> OnlineDataEvent.HttpResponseCode.UNKNOWN_HTTP_CODE
        HttpResponseCode.Ok -> OnlineDataEvent.HttpResponseCode.HTTP_OK
        HttpResponseCode.NoContent -> OnlineDataEvent.HttpResponseCode.HTTP_NO_CONTENT
        HttpResponseCode.Redirection -> OnlineDataEvent.HttpResponseCode.HTTP_REDIRECTION
        HttpResponseCode.ClientError -> OnlineDataEvent.HttpResponseCode.HTTP_CLIENT_ERROR
        HttpResponseCode.ServerError -> OnlineDataEvent.HttpResponseCode.HTTP_SERVER_ERROR
        HttpResponseCode.Other -> OnlineDataEvent.HttpResponseCode.HTTP_OTHER_CODE
        else -> OnlineDataEvent.HttpResponseCode.UNKNOWN_HTTP_CODE
    }

/**
 * `toLong` keeps the 64 bits unchanged, so values above Long.MAX_VALUE appear as negative longs,
 * for example 2^63 becomes Long.MIN_VALUE and ULong.MAX_VALUE becomes -1.
 */
internal fun ULong.toRegionID(): RegionID = RegionID.newBuilder().setValue(this.toLong()).build()

/**
 * Only the two listed reasons have their own codes; every other reason is sent as UNKNOWN_REASON.
 */
@Suppress("CyclomaticComplexMethod")
private fun RegistryCheckFailedReason.toReason(): NdsLiveRegistryCheckCodes.FailureReason =
    when (this) {
        RegistryCheckFailedReason.RegistryIncompatible ->
            NdsLiveRegistryCheckCodes.FailureReason.NDSLIVE_REGISTRY_INCOMPATIBLE
        RegistryCheckFailedReason.NoNodesAvailable ->
            NdsLiveRegistryCheckCodes.FailureReason.NDSLIVE_NO_NODES_AVAILABLE
        else -> NdsLiveRegistryCheckCodes.FailureReason.UNKNOWN_REASON
    }

/**
 * Builds the registry check payload from the event timestamp and the mapped failure reason; it is
 * called only by the registry check container builder.
 */
@Suppress("CyclomaticComplexMethod")
private fun RegistryCheckFailedEvent.toRegistryCheckFailed(): NdsLiveRegistryCheckFailed =
    ndsLiveRegistryCheckFailed {
        envelope = eventEnvelope(timestamp)
        reason = this@toRegistryCheckFailed.reason.toReason()
    }
