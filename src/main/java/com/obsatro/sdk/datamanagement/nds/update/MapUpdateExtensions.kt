/*
 * Converts between the onboard map-update protobuf messages and the SDK's own map-structure,
 * operation, error and telemetry types, in both directions. Incoming structure data becomes a
 * region graph plus per-node states, install info and shared-data states, each built from proto
 * maps keyed by id, while outgoing operation lists, region id lists and polylines are packed into
 * proto builders. Telemetry events are routed by event type to one of three SDK event kinds, with
 * ids derived from product and update region ids. Numeric error codes become MapUpdateError values
 * and then telemetry error codes, and unknown codes fall back to Unexpected.
 */
@file:JvmName("MapUpdateExtensions")

package com.obsatro.sdk.datamanagement.nds.update

import com.obsatro.quantity.Angle
import com.obsatro.quantity.Memory
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.datamanagement.common.telemetry.HttpResponseCode
import com.obsatro.sdk.datamanagement.common.telemetry.MetricEventConnectionType
import com.obsatro.sdk.datamanagement.common.telemetry.MetricEventTriggerType
import com.obsatro.sdk.datamanagement.common.telemetry.MetricInfoType
import com.obsatro.sdk.datamanagement.common.telemetry.offline.DownloadSkippedOnMeteredConnectionEvent
import com.obsatro.sdk.datamanagement.common.telemetry.offline.OfflineDataDownloadedEvent
import com.obsatro.sdk.datamanagement.common.telemetry.offline.OfflineMapUpdateErrorCode
import com.obsatro.sdk.datamanagement.common.telemetry.offline.UpdateRegionInstalledEvent
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate
import com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.ErrorCode
import com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapOperations
import com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion
import com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionIds
import com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionIdsOrError
import com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionState
import com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionStates
import com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructureDataOrError
import com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline
import com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataStates
import com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.TelemetryEvent
import com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.TelemetryEvent.EventType
import com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.TelemetryEvent.NetworkType
import com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.TelemetryEvent.TriggerOperationType
import com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.UpdateRegion
import com.obsatro.sdk.telemetry.Event
import kotlin.time.Duration.Companion.milliseconds

/**
 * Picks the id source by event type and throws for any other type; toTelemetryEvent only routes
 * the six types handled here, so the throw is reached only by calling an event conversion directly
 * with another type.
 */
private fun TelemetryEvent.getEventId(): ULong = when (type) {
    // Region-level events pack both ids, e.g. product 3 and update region 5 give (3 shl 16) or 5 =
    // 196613.
    EventType.UpdateRegionDownloadFinished,
    EventType.UpdateRegionUpdateFinished,
    EventType.DownloadSkippedOnMeteredConnection,
    -> regionUpdateData.updateRegion.toEventId()

    EventType.UpdateCatalogDownloadFinished,
    EventType.ProductDownloadFinished,
    -> product.productId.toULong()
    // Product catalog events have no single product, so the product group id is used.
    EventType.ProductCatalogDownloadFinished -> productGroupId.toULong()
    else -> throw IllegalArgumentException("Unknown event type: $type")
}

/**
 * Both values are computed before the null check, but a missing last operation returns null even
 * when an error is present; the error stays null when the last operation recorded none.
 */
internal fun MapRegionState.toCompletedMapOperation(): CompletedMapOperation? {
    val operationType = toLastOperation()
    val updateError = toMapUpdateError()
    if (operationType == null) return null
    return CompletedMapOperation(
        operationType = operationType,
        error = updateError,
    )
}

/**
 * The operation type wraps the raw enum number, and progress is null when the proto does not carry
 * it.
 */
internal fun MapRegionState.toCurrentOperation(): CurrentMapOperation? =
    if (hasCurrentOperation()) {
        CurrentMapOperation(
            operationType = MapOperationType(currentOperation.number),
            progress = progressCurrentOperation.takeIf { hasProgressCurrentOperation() },
        )
    } else {
        null
    }

/**
 * Unlike the download event, this carries no connection or HTTP code, and the size stays a raw
 * byte count instead of a Memory value.
 */
internal fun TelemetryEvent.toDownloadSkippedOnMeteredConnectionEvent() =
    DownloadSkippedOnMeteredConnectionEvent(
        id = getEventId(),
        minAge = minAge,
        updateRegionServerTimestamp = updateRegionServerTimestamp,
        updateRegionAge = updateRegionAge,
        sizeInBytes = bytesProcessed,
        trigger = triggerOperationType.toMetricEventTriggerType(),
        timestamp = this.timestamp,
    )

// The product id takes the upper bits, the update region id the lower 16 bits.
private fun UpdateRegion.toEventId(): ULong = (product.productId.toULong() shl 16) or updateRegionId.toULong()

/**
 * An HTTP code takes precedence over an error code; only when both are absent is the result Ok,
 * and an error code alone gives Other.
 */
private fun toHttpResponseCode(errorCode: Int?, httpCode: Int?) =
    if (errorCode == null && httpCode == null) {
        HttpResponseCode.Ok
    } else if (httpCode != null) {
        // Branches are tried in order, so 204 yields NoContent before the 200..299 range can
        // match; 0 yields Unknown, 404 ClientError and 503 ServerError.
        when (httpCode) {
            0 -> HttpResponseCode.Unknown
            204 -> HttpResponseCode.NoContent
            in 200..299 -> HttpResponseCode.Ok
            in 300..399 -> HttpResponseCode.Redirection
            in 400..499 -> HttpResponseCode.ClientError
            in 500..599 -> HttpResponseCode.ServerError
            else -> HttpResponseCode.Other
        }
    } else {
        HttpResponseCode.Other
    }

/**
 * Only the unique installed size is taken from the state, expressed in bytes.
 */
internal fun MapRegionState.toInstallInfo() =
    RegionGraphNodeInstallInfo(
        uniqueInstalledSize = Memory.bytes(uniqueInstalledSize),
    )

/**
 * Each entry of the proto states map becomes one entry keyed by node id; an empty map gives an
 * empty result.
 */
internal fun MapRegionStates.toInstallInfos(): Map<RegionGraphNodeId, RegionGraphNodeInstallInfo> = statesMap
    .map { (nodeId, state) -> RegionGraphNodeId(nodeId) to state.toInstallInfo() }
    .toMap()

internal fun MapRegionState.toLastOperation(): MapOperationType? =
    if (hasLastOperation()) {
        MapOperationType(lastOperation.number)
    } else {
        null
    }

/**
 * The raw type number is passed through, so enum values the proto does not name are kept rather
 * than rejected.
 */
internal fun MapOperations.MapOperation.toMapOperation() = MapOperation(
    type = MapOperationType(typeValue),
    nodeId = RegionGraphNodeId(mapRegionId),
)

internal fun MapUpdate.MapOperationTask.toMapOperationTask() = MapOperationTask(
    id = MapOperationTask.Id(id),
    type = MapOperationTask.Type(typeValue),
)

/**
 * The output keeps the proto list order.
 */
internal fun MapOperations.toMapOperations(): List<MapOperation> {
    return mapOperationsList.map { it.toMapOperation() }
}

/**
 * Reads the structure fields without checking for an error; toMapStructureDataResult guards that
 * case. Each toMutableMap call makes a new map, so the resulting states can be changed without
 * affecting the conversion inputs.
 */
internal fun MapStructureDataOrError.toMapStructureData() =
    MapStructureData(
        MapStructure(
            regionGraph = mapStructure.toRegionGraph(),
            sharedDataIdToNodeIdsMap = mapStructure.toSharedDataIdToNodeIdsMap(),
        ),
        mapStructureStates = MapStructureStates(
            regionGraphNodeStatesMutable = regionStates.toRegionGraphNodeStates().toMutableMap(),
            regionGraphNodeInstallInfoMutable = regionStates.toInstallInfos().toMutableMap(),
            sharedDataStatesMutable = sharedDataStates.toSharedDataStates().toMutableMap(),
        ),
    )

/**
 * The error code is checked first, so on failure the structure and state fields are never read.
 */
internal fun MapStructureDataOrError.toMapStructureDataResult(): Result<MapStructureData, MapUpdateError> =
    if (hasErrorCode()) {
        Result.failure(toMapUpdateError())
    } else {
        Result.success(toMapStructureData())
    }

/**
 * Builds the same three state maps as toMapStructureData, for messages that carry states without a
 * graph.
 */
internal fun MapUpdate.MapStructureStates.toMapStructureStates() = MapStructureStates(
    regionGraphNodeStatesMutable = regionStates.toRegionGraphNodeStates().toMutableMap(),
    regionGraphNodeInstallInfoMutable = regionStates.toInstallInfos().toMutableMap(),
    sharedDataStatesMutable = sharedDataStates.toSharedDataStates().toMutableMap(),
)

/**
 * Returns null when the wrapper has no code set; otherwise the number is mapped by
 * Int.toMapUpdateError.
 */
internal fun ErrorCode.toMapUpdateError(): MapUpdateError? {
    return if (hasErrorCode()) {
        errorCode.toMapUpdateError()
    } else {
        null
    }
}

/**
 * Any network type other than these two throws, which aborts the whole
 * toOfflineDataDownloadedEvent conversion.
 */
private fun NetworkType.toMetricEventConnectionType(): MetricEventConnectionType =
    when (this) {
        NetworkType.Unmetered -> MetricEventConnectionType.Unmetered
        NetworkType.Metered -> MetricEventConnectionType.Metered
        else -> throw IllegalArgumentException("Unknown network type: $this")
    }

/**
 * Used by all three event conversions, so an unlisted trigger makes each of them throw.
 */
private fun TriggerOperationType.toMetricEventTriggerType(): MetricEventTriggerType =
    when (this) {
        TriggerOperationType.ManualOperation -> MetricEventTriggerType.Manual
        TriggerOperationType.AutomaticUpdateAlongRoute -> MetricEventTriggerType.AlongRoute
        TriggerOperationType.AutomaticUpdateRelevantRegions -> MetricEventTriggerType.AroundLocation
        TriggerOperationType.AutomaticUpdateAllRegions -> MetricEventTriggerType.AutomaticUpdateAllRegions
        TriggerOperationType.Recovery -> MetricEventTriggerType.Recovery
        TriggerOperationType.RecoveryQuarantine -> MetricEventTriggerType.RecoveryQuarantine
        TriggerOperationType.MapStructureExpansion -> MetricEventTriggerType.MapStructureExpansion
        TriggerOperationType.AutomaticRegionRemoval -> MetricEventTriggerType.AutomaticRegionRemoval
        else -> throw IllegalArgumentException("Unknown event trigger type: $this")
    }

/**
 * Only the four download types have an info type; update-finished and skipped events use their own
 * event classes and never reach this.
 */
private fun EventType.toMetricInfoType(): MetricInfoType =
    when (this) {
        EventType.UpdateRegionDownloadFinished -> MetricInfoType.NdsClassicUpdateData
        EventType.UpdateCatalogDownloadFinished -> MetricInfoType.NdsClassicUpdateCatalog
        EventType.ProductCatalogDownloadFinished -> MetricInfoType.NdsClassicProductCatalog
        EventType.ProductDownloadFinished -> MetricInfoType.NdsClassicProductData
        else -> throw IllegalArgumentException("Unknown event type: $this")
    }

/**
 * Optional proto fields are passed as null when their presence flag is unset, e.g. error code 3
 * with HTTP code 503 gives ServerError, and error code 3 alone gives Other. The proto duration is
 * read as milliseconds.
 */
internal fun TelemetryEvent.toOfflineDataDownloadedEvent() =
    OfflineDataDownloadedEvent(
        id = getEventId(),
        type = type.toMetricInfoType(),
        trigger = triggerOperationType.toMetricEventTriggerType(),
        connection = networkType.toMetricEventConnectionType(),
        size = Memory.bytes(bytesProcessed),
        duration = duration.milliseconds,
        httpResponseCode = toHttpResponseCode(
            if (hasErrorCode()) errorCode else null,
            if (hasHttpCode()) httpCode else null,
        ),
        timestamp = timestamp,
    )

/**
 * Operations are appended in list order, each with its raw type value and node id.
 */
internal fun toProtoMapOperations(operations: List<MapOperation>): MapOperations =
    MapOperations.newBuilder().also { builder ->
        operations.forEach {
            MapOperations.MapOperation
                .newBuilder()
                .setTypeValue(it.type.value)
                .setMapRegionId(it.nodeId.value)
                .build()
                .also(builder::addMapOperations)
        }
    }.build()

/**
 * Node ids are appended in list order; an empty list gives an empty message.
 */
internal fun toProtoMapRegionIds(nodeIds: List<RegionGraphNodeId>): MapRegionIds =
    MapRegionIds.newBuilder().also { builder ->
        nodeIds.forEach { builder.addMapRegionId(it.value) }
    }.build()

/**
 * Each point is converted from degrees to nanodegrees through Angle, e.g. latitude 48.1 becomes
 * 48,100,000,000; point order is kept.
 */
internal fun toProtoPolyline(polyline: List<GeoPoint>): MapUpdatePolyline =
    MapUpdatePolyline.newBuilder().also { builder ->
        polyline.forEach {
            MapUpdatePolyline.Point
                .newBuilder()
                .setLatitudeInNanoDegrees(Angle.degrees(it.latitude).inNanodegrees())
                .setLongitudeInNanoDegrees(Angle.degrees(it.longitude).inNanodegrees())
                .build()
                .also(builder::addPolyline)
        }
    }.build()

/**
 * Each proto root becomes a top-level node, with its subtree built recursively.
 */
internal fun MapUpdate.MapStructure.toRegionGraph() =
    RegionGraph(
        rootsList.map { it.toRegionGraphNode() },
    )

/**
 * Recurses through every child, and a node without children gets null rather than an empty list.
 */
internal fun MapRegion.toRegionGraphNode(): RegionGraphNode {
    val mappedChildren: List<RegionGraphNode>? =
        childrenList.map { it.toRegionGraphNode() }.takeIf { it.isNotEmpty() }
    return RegionGraphNode.createRegionGraphNode(
        id = RegionGraphNodeId(id),
        name = name,
        children = mappedChildren,
    )
}

/**
 * Install state is always set, while each optional proto field becomes null when its presence flag
 * is unset.
 */
internal fun MapRegionState.toRegionGraphNodeState() = RegionGraphNodeState(
    installState = InstallState(installedState.number),
    updateState = toUpdateState(),
    updateInfo = toUpdateInfo(),
    currentOperation = toCurrentOperation(),
    lastCompletedOperation = toCompletedMapOperation(),
    dataCreationTimestamp = dataCreationTimestamp.takeIf { hasDataCreationTimestamp() },
)

/**
 * One state per entry of the proto states map, keyed by the wrapped node id.
 */
internal fun MapRegionStates.toRegionGraphNodeStates() = statesMap
    .map { (nodeId, state) -> RegionGraphNodeId(nodeId) to state.toRegionGraphNodeState() }
    .toMap()

/**
 * Maps the region id list only; the error part of the message is not read here.
 */
internal fun MapRegionIdsOrError.toRegionsAlongPolyline(): RegionsAlongPolyline =
    RegionsAlongPolyline(
        nodeIds = mapRegionIdList.map { RegionGraphNodeId(it) },
    )

/**
 * Same id mapping as toRegionsAlongPolyline, wrapped in a different result type.
 */
internal fun MapRegionIdsOrError.toRegionsAroundPosition(): RegionsAroundPosition =
    RegionsAroundPosition(
        nodeIds = mapRegionIdList.map { RegionGraphNodeId(it) },
    )

/**
 * Each shared data id maps to the set of regions that use it, so duplicate region ids in the proto
 * list collapse into one.
 */
internal fun MapUpdate.MapStructure.toSharedDataIdToNodeIdsMap(): Map<SharedDataId, Set<RegionGraphNodeId>> = sharedDataToRegionMapMap
    .map { (sharedDataId, mapRegionIds) -> SharedDataId(sharedDataId) to mapRegionIds.mapRegionIdList.map { RegionGraphNodeId(it) }.toSet() }
    .toMap()

/**
 * Only the installed size is taken, expressed in bytes.
 */
internal fun MapUpdate.SharedDataState.toSharedDataState() = SharedDataState(
    installedSize = Memory.bytes(installedSize),
)

/**
 * One state per entry of the proto shared data states map, keyed by shared data id.
 */
internal fun SharedDataStates.toSharedDataStates(): Map<SharedDataId, SharedDataState> = statesMap
    .map { (nodeId, state) -> SharedDataId(nodeId) to state.toSharedDataState() }
    .toMap()

/**
 * Goes through Int.toMapUpdateError first, so codes with no error of their own, such as 6, 7 and
 * 8, end up as Unexpected.
 */
internal fun Int.toTelemetryErrorCode() = when (toMapUpdateError()) {
    is MapUpdateError.Unexpected -> OfflineMapUpdateErrorCode.Unexpected
    is MapUpdateError.DatabaseError -> OfflineMapUpdateErrorCode.DatabaseError
    is MapUpdateError.FileSystemError -> OfflineMapUpdateErrorCode.FileSystemError
    is MapUpdateError.MissingUpdates -> OfflineMapUpdateErrorCode.MissingUpdate
    is MapUpdateError.ExclusiveAccessNotAcquired -> OfflineMapUpdateErrorCode.NoExclusiveAccess
    is MapUpdateError.NoMapAvailable -> OfflineMapUpdateErrorCode.NoMapAvailable
    is MapUpdateError.UpdatesDisabled -> OfflineMapUpdateErrorCode.UpdateDisabled
    is MapUpdateError.SharedMapAccessError -> OfflineMapUpdateErrorCode.SharedMapAccessError
    is MapUpdateError.InsufficientDiskSpace -> OfflineMapUpdateErrorCode.InsufficientSpace
    is MapUpdateError.Canceled -> OfflineMapUpdateErrorCode.Canceled
    is MapUpdateError.NetworkError -> OfflineMapUpdateErrorCode.NetworkError
    is MapUpdateError.InitFailed -> OfflineMapUpdateErrorCode.InitializationError
    else -> OfflineMapUpdateErrorCode.Unexpected
}

/**
 * Returns null for unlisted types, so callers get no SDK event for them rather than an exception.
 */
internal fun TelemetryEvent.toTelemetryEvent(): Event? = when (type) {
    EventType.UpdateRegionDownloadFinished -> toOfflineDataDownloadedEvent()
    EventType.UpdateRegionUpdateFinished -> toUpdateRegionInstalledEvent()
    EventType.UpdateCatalogDownloadFinished -> toOfflineDataDownloadedEvent()
    EventType.ProductCatalogDownloadFinished -> toOfflineDataDownloadedEvent()
    EventType.ProductDownloadFinished -> toOfflineDataDownloadedEvent()
    EventType.DownloadSkippedOnMeteredConnection -> toDownloadSkippedOnMeteredConnectionEvent()
    else -> null
}

/**
 * Null when the proto has no total update size; otherwise the size is wrapped in bytes.
 */
internal fun MapRegionState.toUpdateInfo(): UpdateInfo? =
    if (hasTotalUpdateSize()) {
        UpdateInfo(
            totalDownloadSize = Memory.bytes(totalUpdateSize),
        )
    } else {
        null
    }

/**
 * Versions are widened to ULong, and the error is mapped only when the proto carries one.
 */
internal fun TelemetryEvent.toUpdateRegionInstalledEvent() = UpdateRegionInstalledEvent(
    id = getEventId(),
    fromVersion = fromVersion.toULong(),
    toVersion = toVersion.toULong(),
    trigger = triggerOperationType.toMetricEventTriggerType(),
    error = if (hasErrorCode()) errorCode.toTelemetryErrorCode() else null,
    duration = duration.milliseconds,
    timestamp = timestamp,
)

/**
 * Null when the proto has no update state; otherwise the raw enum number is wrapped.
 */
internal fun MapRegionState.toUpdateState(): UpdateState? =
    if (hasUpdateState()) {
        UpdateState(updateState.number)
    } else {
        null
    }

/**
 * Codes 6, 7 and 8 and any value outside 0 to 14 become Unexpected, and each call returns a new
 * instance.
 */
internal fun Int.toMapUpdateError(): MapUpdateError = when (this) {
    0 -> MapUpdateError.Unexpected()
    1 -> MapUpdateError.DatabaseError()
    2 -> MapUpdateError.FileSystemError()
    3 -> MapUpdateError.MissingUpdates()
    4 -> MapUpdateError.ExclusiveAccessNotAcquired()
    5 -> MapUpdateError.NoMapAvailable()
    9 -> MapUpdateError.UpdatesDisabled()
    10 -> MapUpdateError.SharedMapAccessError()
    11 -> MapUpdateError.InsufficientDiskSpace()
    12 -> MapUpdateError.Canceled()
    13 -> MapUpdateError.NetworkError()
    14 -> MapUpdateError.InitFailed()
    else -> MapUpdateError.Unexpected()
}

/**
 * Reads the error code without checking its presence; toMapStructureDataResult calls it only after
 * hasErrorCode.
 */
internal fun MapStructureDataOrError.toMapUpdateError(): MapUpdateError =
    errorCode.toMapUpdateError()

/**
 * Null when the state records no error for its last operation.
 */
internal fun MapRegionState.toMapUpdateError(): MapUpdateError? =
    if (hasLastOperationError()) lastOperationError.toMapUpdateError() else null
