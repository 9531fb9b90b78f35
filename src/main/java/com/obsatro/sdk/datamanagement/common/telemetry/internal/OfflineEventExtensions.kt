/*
 * Converts three offline-map telemetry events (downloads, update-region installs and downloads
 * skipped on a metered connection) into FCD containers. Each public toFcdContainer sets a codebook
 * code, optionally adds a level-10 Morton tile id from the given position, and stores a serialized
 * protobuf message as the container's data. A private helper builds that message for each event
 * type. Download events are wrapped in a MetricsBundle holding an envelope and one transfer
 * record, while the other two messages carry their envelope directly.
 */
package com.obsatro.sdk.datamanagement.common.telemetry.internal

import com.obsatro.sdk.common.morton.MortonTile
import com.obsatro.sdk.datamanagement.common.telemetry.offline.DownloadSkippedOnMeteredConnectionEvent
import com.obsatro.sdk.datamanagement.common.telemetry.offline.OfflineDataDownloadedEvent
import com.obsatro.sdk.datamanagement.common.telemetry.offline.OfflineMapUpdateErrorCode
import com.obsatro.sdk.datamanagement.common.telemetry.offline.UpdateRegionInstalledEvent
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.telemetry.fcd.eventEnvelope
import com.obsatro.sdk.telemetry.fcd.toProtobufInt32Value
import com.obsatro.sdk.telemetry.fcd.toProtobufInt64Value
import com.obsatro.sdk.telemetry.fcd.toProtobufUInt64Value
import com.obsatro.trace.fcd.event.codes.navsdk.OfflineMapUpdateEvent
import com.obsatro.trace.fcd.ingest.parsers.FCDSequence
import com.obsatro.trace.fcd.ingest.parsers.fCDContainer
import com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics
import com.obsatro.trace.fcd.ingest.sensoris.DownloadSkippedOnMeteredConnection
import com.obsatro.trace.fcd.ingest.sensoris.MetricsBundle
import com.obsatro.trace.fcd.ingest.sensoris.UpdateRegionInstalled
import com.obsatro.trace.fcd.ingest.sensoris.dataTransferMetrics
import com.obsatro.trace.fcd.ingest.sensoris.downloadSkippedOnMeteredConnection
import com.obsatro.trace.fcd.ingest.sensoris.metricsBundle
import com.obsatro.trace.fcd.ingest.sensoris.updateRegionInstalled

/**
 * Morton tile level used to encode the position of an FCD container.
 */
private const val MORTON_TILE_LEVEL = 10

/**
 * Builds one transfer record from the event. The size is taken in whole bytes and the duration in
 * whole milliseconds, so 1.9 ms is stored as 1.
 */
private fun OfflineDataDownloadedEvent.toDataTransferMetrics(): DataTransferMetrics = dataTransferMetrics {
    this.id = this@toDataTransferMetrics.id.toLong().toProtobufUInt64Value()
    this.dataType = this@toDataTransferMetrics.type.toDataType()
    this.trigger = this@toDataTransferMetrics.trigger.toTriggerType()
    this.connection = this@toDataTransferMetrics.connection.toConnectionType()
    this.sizeInBytes = this@toDataTransferMetrics.size.inWholeBytes().toProtobufUInt64Value()
    this.durationInMilliseconds = this@toDataTransferMetrics.duration.inWholeMilliseconds.toProtobufInt32Value()
    // The response code is assigned only when the event has one, so a null httpResponseCode leaves
    // the field unset in the message.
    this@toDataTransferMetrics.httpResponseCode?.let { this.responseCode = it.toFcdHttpResponseCode() }
}

/**
 * Adds exactly one entry to the repeated downloads field, so each container describes a single
 * download. Its envelope is stamped with that event's timestamp.
 */
private fun OfflineDataDownloadedEvent.toDownloadBundle(): MetricsBundle = metricsBundle {
    this.envelope = eventEnvelope(this@toDownloadBundle.timestamp)
    this.downloads.add(this@toDownloadBundle.toDataTransferMetrics())
}

/**
 * Every field is copied unconditionally, unlike the install and download builders, which each skip
 * one field when it is null. The age values go into Int32 wrappers, and the server timestamp goes
 * into an Int64 wrapper.
 */
private fun DownloadSkippedOnMeteredConnectionEvent.toDownloadSkippedOnMeteredConnectionData():
    DownloadSkippedOnMeteredConnection = downloadSkippedOnMeteredConnection {
    envelope = eventEnvelope(this@toDownloadSkippedOnMeteredConnectionData.timestamp)
    id = this@toDownloadSkippedOnMeteredConnectionData.id.toRegionID()
    minAge = this@toDownloadSkippedOnMeteredConnectionData.minAge.toProtobufInt32Value()
    updateRegionServerTimestamp =
        this@toDownloadSkippedOnMeteredConnectionData.updateRegionServerTimestamp.toProtobufInt64Value()
    updateRegionAge = this@toDownloadSkippedOnMeteredConnectionData.updateRegionAge.toProtobufInt32Value()
    sizeInBytes = this@toDownloadSkippedOnMeteredConnectionData.sizeInBytes.toProtobufUInt64Value()
    trigger = this@toDownloadSkippedOnMeteredConnectionData.trigger.toTriggerType()
}

/**
 * Maps each listed SDK error code one-to-one onto the telemetry enum. Any value not named here,
 * for example a newly added code, falls through to UNKNOWN_ERROR instead of failing.
 */
private fun OfflineMapUpdateErrorCode.toErrorType(): OfflineMapUpdateEvent.ErrorCode = when (this) {
    OfflineMapUpdateErrorCode.Unexpected -> OfflineMapUpdateEvent.ErrorCode.UNEXPECTED
    OfflineMapUpdateErrorCode.DatabaseError -> OfflineMapUpdateEvent.ErrorCode.DATABASE_ERROR
    OfflineMapUpdateErrorCode.FileSystemError -> OfflineMapUpdateEvent.ErrorCode.FILESYSTEM_ERROR
    OfflineMapUpdateErrorCode.MissingUpdate -> OfflineMapUpdateEvent.ErrorCode.MISSING_UPDATE
    OfflineMapUpdateErrorCode.NoExclusiveAccess -> OfflineMapUpdateEvent.ErrorCode.NO_EXCLUSIVE_ACCESS
    OfflineMapUpdateErrorCode.NoMapAvailable -> OfflineMapUpdateEvent.ErrorCode.NO_MAP_AVAILABLE
    OfflineMapUpdateErrorCode.UpdateDisabled -> OfflineMapUpdateEvent.ErrorCode.UPDATE_DISABLED
    OfflineMapUpdateErrorCode.SharedMapAccessError -> OfflineMapUpdateEvent.ErrorCode.SHARED_MAP_ACCESS_ERROR
    OfflineMapUpdateErrorCode.InsufficientSpace -> OfflineMapUpdateEvent.ErrorCode.INSUFFICIENT_SPACE
    OfflineMapUpdateErrorCode.Canceled -> OfflineMapUpdateEvent.ErrorCode.CANCELED
    OfflineMapUpdateErrorCode.NetworkError -> OfflineMapUpdateEvent.ErrorCode.NETWORK_ERROR
    OfflineMapUpdateErrorCode.InitializationError -> OfflineMapUpdateEvent.ErrorCode.INITIALIZATION_ERROR
    OfflineMapUpdateErrorCode.InvalidArgument -> OfflineMapUpdateEvent.ErrorCode.INVALID_ARGUMENT
    else -> OfflineMapUpdateEvent.ErrorCode.UNKNOWN_ERROR
}

private fun UpdateRegionInstalledEvent.toUpdateRegionInstallData(): UpdateRegionInstalled =
    updateRegionInstalled {
        envelope = eventEnvelope(this@toUpdateRegionInstallData.timestamp)
        id = this@toUpdateRegionInstallData.id.toRegionID()
        // Both versions are widened to Long only to reach the Int32 wrapper helper, which takes a
        // Long.
        fromVersion = this@toUpdateRegionInstallData.fromVersion.toLong().toProtobufInt32Value()
        toVersion = this@toUpdateRegionInstallData.toVersion.toLong().toProtobufInt32Value()
        trigger = this@toUpdateRegionInstallData.trigger.toTriggerType()
        // Sets the error only for failed installs; a successful install (error == null) leaves the
        // error field at its protobuf default.
        if (this@toUpdateRegionInstallData.error != null) {
            error = this@toUpdateRegionInstallData.error!!.toErrorType()
        }
        // Uses an Int64 wrapper here, while the download record stores its duration as Int32.
        durationInMilliseconds = this@toUpdateRegionInstallData.duration.inWholeMilliseconds.toProtobufInt64Value()
    }

/** Convert [OfflineDataDownloadedEvent] to [FCDSequence.FCDContainer] data. */
fun OfflineDataDownloadedEvent.toFcdContainer(position: GeoPoint?): FCDSequence.FCDContainer = fCDContainer {
    // The code tells a reader of the container which message type the data bytes hold, so it must
    // match the serializer used below.
    code = FCDSequence.Codebook.TT_DATA_DOWNLOAD
    // When no position is known, m10 is not set at all rather than filled with a placeholder tile.
    // Otherwise the point is reduced to the id of its Morton tile at level 10.
    position?.also { m10 = MortonTile.fromCoordinates(it, MORTON_TILE_LEVEL).id }
    // Stores the serialized MetricsBundle bytes, not the bare transfer record.
    data = this@toFcdContainer.toDownloadBundle().toByteString()
}

/** Convert to [UpdateRegionInstalledEvent] [FCDSequence.FCDContainer] data. */
fun UpdateRegionInstalledEvent.toFcdContainer(position: GeoPoint?): FCDSequence.FCDContainer = fCDContainer {
    // The container code must stay paired with the UpdateRegionInstalled message serialized into
    // data.
    code = FCDSequence.Codebook.TT_UPDATE_REGION_INSTALLED
    // Positions are handled the same way in all three converters: absent means no m10.
    position?.also { m10 = MortonTile.fromCoordinates(it, MORTON_TILE_LEVEL).id }
    data = this@toFcdContainer.toUpdateRegionInstallData().toByteString()
}

/** Convert to [DownloadSkippedOnMeteredConnectionEvent] [FCDSequence.FCDContainer] data. */
fun DownloadSkippedOnMeteredConnectionEvent.toFcdContainer(position: GeoPoint?): FCDSequence.FCDContainer =
    fCDContainer {
        // The container code must stay paired with the DownloadSkippedOnMeteredConnection message
        // serialized into data.
        code = FCDSequence.Codebook.TT_DOWNLOAD_SKIPPED_ON_METERED_CONNECTION
        position?.also { m10 = MortonTile.fromCoordinates(it, MORTON_TILE_LEVEL).id }
        // The message already carries its own envelope, so no bundle wrapper is needed.
        data = this@toFcdContainer.toDownloadSkippedOnMeteredConnectionData().toByteString()
    }
