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
 * Any value not listed, such as one added to the schema later, throws IllegalArgumentException, so
 * the calling handler posts nothing.
 */
internal fun NdsliveMap.CacheFlushReason.toCacheFlushReasonType(): CacheFlushReasonType = when (this) {
    NdsliveMap.CacheFlushReason.ServiceUrlChanged -> CacheFlushReasonType.serviceUrlChanged
    NdsliveMap.CacheFlushReason.ServiceNodeTokenChanged -> CacheFlushReasonType.serviceNodeTokenChanged
    NdsliveMap.CacheFlushReason.GeopoliticalViewChanged -> CacheFlushReasonType.geopoliticalViewChanged
    NdsliveMap.CacheFlushReason.SchemaVersionIncompatibility -> CacheFlushReasonType.schemaVersionIncompatibility
    NdsliveMap.CacheFlushReason.DataCorruption -> CacheFlushReasonType.dataCorruption
    NdsliveMap.CacheFlushReason.TileUpdatedMitigation -> CacheFlushReasonType.tileUpdatedMitigation
    else -> throw IllegalArgumentException("Unknown cache flush reason type: $this")
}

/**
 * There is no fallback entry, so every error kind without a branch throws instead of being
 * reported.
 */
internal fun NdsliveMap.DataErrorType.toDataErrorType(): DataErrorType = when (this) {
    NdsliveMap.DataErrorType.DbOpenFailed -> DataErrorType.dbOpenFailed
    NdsliveMap.DataErrorType.DbLoadFailed -> DataErrorType.dbLoadFailed
    NdsliveMap.DataErrorType.DecompressionFailed -> DataErrorType.decompressionFailed
    NdsliveMap.DataErrorType.DeserializationFailed -> DataErrorType.deserializationFailed
    NdsliveMap.DataErrorType.MissingData -> DataErrorType.missingData
    else -> throw IllegalArgumentException("Unknown data error type: $this")
}

/**
 * UnknownDataOrigin maps to unknown, but any other unlisted origin still throws.
 */
internal fun NdsliveMap.DataOrigin.toDataSourceType(): DataSourceType = when (this) {
    NdsliveMap.DataOrigin.UnknownDataOrigin -> DataSourceType.unknown
    NdsliveMap.DataOrigin.Online -> DataSourceType.onlineService
    NdsliveMap.DataOrigin.Local -> DataSourceType.cache
    else -> throw IllegalArgumentException("Unknown data source type: $this")
}

/**
 * The branches are checked in order, so 0 and 204 must come before the ranges; otherwise 204 would
 * be reported as ok. For example, 201 becomes ok, 404 becomes clientError, and 100 or -1 becomes
 * other. This mapping never throws.
 */
internal fun Int.toHttpResponseCode(): HttpResponseCode = when (this) {
    0 -> HttpResponseCode.unknown
    204 -> HttpResponseCode.noContent
    in 200..299 -> HttpResponseCode.ok
    in 300..399 -> HttpResponseCode.redirection
    in 400..499 -> HttpResponseCode.clientError
    in 500..599 -> HttpResponseCode.serverError
    else -> HttpResponseCode.other
}

/**
 * Unknown and Other have their own mappings, and anything outside the listed reasons throws.
 */
internal fun NdsliveMap.TileRequestReason.toMetricEventTriggerType(): MetricEventTriggerType = when (this) {
    NdsliveMap.TileRequestReason.Unknown -> MetricEventTriggerType.unknown
    NdsliveMap.TileRequestReason.AroundLocation -> MetricEventTriggerType.aroundLocation
    NdsliveMap.TileRequestReason.AlongRoute -> MetricEventTriggerType.alongRoute
    NdsliveMap.TileRequestReason.CacheConsistencyUpdate -> MetricEventTriggerType.cacheConsistencyUpdate
    NdsliveMap.TileRequestReason.OnDemand -> MetricEventTriggerType.onDemand
    NdsliveMap.TileRequestReason.Other -> MetricEventTriggerType.other
    else -> throw IllegalArgumentException("Unknown event trigger type: $this")
}

/**
 * UnknownType is reported as unknown instead of failing. Only the four listed kinds are accepted.
 */
internal fun NdsliveMap.DataDownloadedType.toMetricInfoType(): MetricInfoType = when (this) {
    NdsliveMap.DataDownloadedType.UnknownType -> MetricInfoType.unknown
    NdsliveMap.DataDownloadedType.Registry -> MetricInfoType.ndsLiveRegistry
    NdsliveMap.DataDownloadedType.Tile -> MetricInfoType.ndsLiveTile
    NdsliveMap.DataDownloadedType.SmartLayerDefinition -> MetricInfoType.ndsLiveSmartLayerDefinition
    else -> throw IllegalArgumentException("Unknown data type: $this")
}

/**
 * Only the two listed reasons are accepted, and any other value throws.
 */
internal fun NdsliveMap.RegistryFailedCheckReason.toRegistryCheckFailedReason(): RegistryCheckFailedReason = when (this) {
    NdsliveMap.RegistryFailedCheckReason.NdsliveRegistryIncompatible -> RegistryCheckFailedReason.registryIncompatible
    NdsliveMap.RegistryFailedCheckReason.NdsliveNoNodesAvailable -> RegistryCheckFailedReason.noNodesAvailable
    else -> throw IllegalArgumentException("Unknown registry check failed reason: $this")
}
