/*
 * Maps the protobuf enums and integer HTTP statuses from incoming telemetry messages onto the
 * SDK's telemetry types; TelemetryListener's ByteArray overloads use these mappers. JvmName keeps
 * the Java facade class named TelemetryListenerKt rather than TelemetryListenerKtKt. Each enum
 * mapper accepts only its listed constants and throws IllegalArgumentException naming the value
 * for anything else, which aborts the whole event. The status mapper never throws.
 */
@file:JvmName("TelemetryListenerKt")

package com.obsatro.sdk.datamanagement.navigationtile

import com.obsatro.sdk.datamanagement.common.telemetry.CacheFlushReasonType
import com.obsatro.sdk.datamanagement.common.telemetry.DataErrorType
import com.obsatro.sdk.datamanagement.common.telemetry.DataSourceType
import com.obsatro.sdk.datamanagement.common.telemetry.HttpResponseCode
import com.obsatro.sdk.datamanagement.common.telemetry.MetricEventTriggerType
import com.obsatro.sdk.datamanagement.common.telemetry.MetricInfoType
import com.obsatro.sdk.datamanagement.common.telemetry.RegistryCheckFailedReason
import com.obsatro.sdk.datamanagement.ndslivemap.protos.NdsliveMap

/**
 * Six reasons map one-to-one by name. Any other constant throws, so onCacheFlushedEvent posts no
 * flush for it.
 */
internal fun NdsliveMap.CacheFlushReason.toCacheFlushReasonType(): CacheFlushReasonType = when (this) {
    NdsliveMap.CacheFlushReason.ServiceUrlChanged -> CacheFlushReasonType.ServiceUrlChanged
    NdsliveMap.CacheFlushReason.ServiceNodeTokenChanged -> CacheFlushReasonType.ServiceNodeTokenChanged
    NdsliveMap.CacheFlushReason.GeopoliticalViewChanged -> CacheFlushReasonType.GeopoliticalViewChanged
    NdsliveMap.CacheFlushReason.SchemaVersionIncompatibility -> CacheFlushReasonType.SchemaVersionIncompatibility
    NdsliveMap.CacheFlushReason.DataCorruption -> CacheFlushReasonType.DataCorruption
    NdsliveMap.CacheFlushReason.TileUpdatedMitigation -> CacheFlushReasonType.TileUpdatedMitigation
    else -> throw IllegalArgumentException("Unknown cache flush reason type: $this")
}

/**
 * Five error kinds map by name; any other constant throws before a corruption event is built.
 */
internal fun NdsliveMap.DataErrorType.toDataErrorType(): DataErrorType = when (this) {
    NdsliveMap.DataErrorType.DbOpenFailed -> DataErrorType.DbOpenFailed
    NdsliveMap.DataErrorType.DbLoadFailed -> DataErrorType.DbLoadFailed
    NdsliveMap.DataErrorType.DecompressionFailed -> DataErrorType.DecompressionFailed
    NdsliveMap.DataErrorType.DeserializationFailed -> DataErrorType.DeserializationFailed
    NdsliveMap.DataErrorType.MissingData -> DataErrorType.MissingData
    else -> throw IllegalArgumentException("Unknown data error type: $this")
}

/**
 * Names differ here: Online becomes OnlineService and Local becomes Cache, so matching the two
 * enums by name would miss these.
 */
internal fun NdsliveMap.DataOrigin.toDataSourceType(): DataSourceType = when (this) {
    NdsliveMap.DataOrigin.UnknownDataOrigin -> DataSourceType.Unknown
    NdsliveMap.DataOrigin.Online -> DataSourceType.OnlineService
    NdsliveMap.DataOrigin.Local -> DataSourceType.Cache
    else -> throw IllegalArgumentException("Unknown data source type: $this")
}

/**
 * Branch order matters because when takes the first match. 204 is tested before the 200..299
 * range, so 204 gives NoContent while 201 gives Ok. 0 gives Unknown. Values outside 200..599, such
 * as 101, 600 or -1, give Other.
 */
internal fun Int.toHttpResponseCode(): HttpResponseCode = when (this) {
    0 -> HttpResponseCode.Unknown
    204 -> HttpResponseCode.NoContent
    in 200..299 -> HttpResponseCode.Ok
    in 300..399 -> HttpResponseCode.Redirection
    in 400..499 -> HttpResponseCode.ClientError
    in 500..599 -> HttpResponseCode.ServerError
    else -> HttpResponseCode.Other
}

/**
 * Six request reasons map one-to-one, including the explicit Unknown and Other constants. Only
 * constants beyond these throw.
 */
internal fun NdsliveMap.TileRequestReason.toMetricEventTriggerType(): MetricEventTriggerType = when (this) {
    NdsliveMap.TileRequestReason.Unknown -> MetricEventTriggerType.Unknown
    NdsliveMap.TileRequestReason.AroundLocation -> MetricEventTriggerType.AroundLocation
    NdsliveMap.TileRequestReason.AlongRoute -> MetricEventTriggerType.AlongRoute
    NdsliveMap.TileRequestReason.CacheConsistencyUpdate -> MetricEventTriggerType.CacheConsistencyUpdate
    NdsliveMap.TileRequestReason.OnDemand -> MetricEventTriggerType.OnDemand
    NdsliveMap.TileRequestReason.Other -> MetricEventTriggerType.Other
    else -> throw IllegalArgumentException("Unknown event trigger type: $this")
}

/**
 * Registry and SmartLayerDefinition gain an NdsLive prefix, and Tile becomes NdsLiveTile, the same
 * type the listener uses for corruption, update and disk events.
 */
internal fun NdsliveMap.DataDownloadedType.toMetricInfoType(): MetricInfoType = when (this) {
    NdsliveMap.DataDownloadedType.UnknownType -> MetricInfoType.Unknown
    NdsliveMap.DataDownloadedType.Registry -> MetricInfoType.NdsLiveRegistry
    NdsliveMap.DataDownloadedType.Tile -> MetricInfoType.NdsLiveTile
    NdsliveMap.DataDownloadedType.SmartLayerDefinition -> MetricInfoType.NdsLiveSmartLayerDefinition
    else -> throw IllegalArgumentException("Unknown data type: $this")
}

/**
 * Only two reasons are mapped, each dropping its Ndslive prefix. Any other constant throws.
 */
internal fun NdsliveMap.RegistryFailedCheckReason.toRegistryCheckFailedReason(): RegistryCheckFailedReason = when (this) {
    NdsliveMap.RegistryFailedCheckReason.NdsliveRegistryIncompatible -> RegistryCheckFailedReason.RegistryIncompatible
    NdsliveMap.RegistryFailedCheckReason.NdsliveNoNodesAvailable -> RegistryCheckFailedReason.NoNodesAvailable
    else -> throw IllegalArgumentException("Unknown registry check failed reason: $this")
}
