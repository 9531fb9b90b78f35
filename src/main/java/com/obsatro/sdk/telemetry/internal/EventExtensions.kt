/*
 * Turns the SDK's telemetry events into FCD containers, each holding a codebook code, the bytes of
 * one serialized protobuf message and, when a position is given, a level-10 Morton tile id in
 * `m10`. The generic `Event.toFcdContainer` picks the converter by concrete type, and each
 * converter builds its message through the typed builders (`versions`, `hardwareProfile`,
 * `devicePerformance` and so on) before calling `toByteString()`. Decimal measurements become an
 * integer value plus a decimal scale through `BigDecimal`, and the percentile maps become lists of
 * `Percentile` messages.
 */
package com.obsatro.sdk.telemetry.internal

import com.obsatro.sdk.common.morton.MortonTile
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.telemetry.ConnectionType
import com.obsatro.sdk.telemetry.ConnectivityState
import com.obsatro.sdk.telemetry.ConnectivityStateChangedEvent
import com.obsatro.sdk.telemetry.DeviceInfoEvent
import com.obsatro.sdk.telemetry.Event
import com.obsatro.sdk.telemetry.LocationEvent
import com.obsatro.sdk.telemetry.PerformanceArchive
import com.obsatro.sdk.telemetry.TelemetryDataTransferEvent
import com.obsatro.sdk.telemetry.VersionInfoEvent
import com.obsatro.sdk.telemetry.fcd.eventEnvelope
import com.obsatro.sdk.telemetry.fcd.positionAndAccuracy
import com.obsatro.sdk.telemetry.fcd.toProtobufInt64Value
import com.obsatro.sdk.telemetry.fcd.toProtobufStringValue
import com.obsatro.trace.fcd.event.codes.analytics.Analytics
import com.obsatro.trace.fcd.event.codes.connectivity.ConnectivityCodes
import com.obsatro.trace.fcd.event.codes.measurements.MeasurementCodes
import com.obsatro.trace.fcd.ingest.parsers.FCDSequence.Codebook
import com.obsatro.trace.fcd.ingest.parsers.FCDSequence.FCDContainer
import com.obsatro.trace.fcd.ingest.parsers.fCDContainer
import com.obsatro.trace.fcd.ingest.sensoris.ApplicationAnalytics
import com.obsatro.trace.fcd.ingest.sensoris.DevicePerformance
import com.obsatro.trace.fcd.ingest.sensoris.HardwareProfile
import com.obsatro.trace.fcd.ingest.sensoris.Percentile
import com.obsatro.trace.fcd.ingest.sensoris.applicationAnalytics
import com.obsatro.trace.fcd.ingest.sensoris.connectivityStateChanged
import com.obsatro.trace.fcd.ingest.sensoris.devicePerformance
import com.obsatro.trace.fcd.ingest.sensoris.hardwareProfile
import com.obsatro.trace.fcd.ingest.sensoris.percentile
import com.obsatro.trace.fcd.ingest.sensoris.versions

import java.math.BigDecimal
import java.math.RoundingMode

import org.sensoris.categories.localization.VehiclePositionAndOrientation
import org.sensoris.categories.localization.vehiclePositionAndOrientation
import org.sensoris.types.base.Int64ValueAndExponent
import org.sensoris.types.base.int64ValueAndExponent

/**
 * Tile level shared by every converter that fills `m10`, so all tile ids in these containers come
 * from the same grid level.
 */
private const val MORTON_TILE_LEVEL = 10

/**
 * Only the five listed event types are handled, and any other subtype throws
 * `IllegalArgumentException`. `position` only reaches the connectivity, device-info and version
 * converters. Location and data-transfer containers never get a tile id, even when a position is
 * passed.
 */
internal fun Event.toFcdContainer(position: GeoPoint? = null): FCDContainer = when (this) {
    is LocationEvent -> toFcdContainer()
    is ConnectivityStateChangedEvent -> toFcdContainer(position)
    is DeviceInfoEvent -> toFcdContainer(position)
    is VersionInfoEvent -> toFcdContainer(position)
    is TelemetryDataTransferEvent -> toFcdContainer()
    else -> throw IllegalArgumentException("Wrong event type: ${this::class}")
}

private fun LocationEvent.toFcdContainer(): FCDContainer =
    fCDContainer {
        code = Codebook.SENSORIS_VEHICLE_POSITION_AND_ORIENTATION
        data = toVehiclePositionAndOrientation().toByteString()
    }

private fun VersionInfoEvent.toFcdContainer(location: GeoPoint?): FCDContainer =
    fCDContainer {
        code = Codebook.TT_VERSIONS
        // Without a location, `m10` is not assigned at all, so the container keeps the builder's
        // default for that field.
        if (location != null) {
            m10 =
                MortonTile.fromCoordinates(location, MORTON_TILE_LEVEL).id
        }
        data = toVersions().toByteString()
    }

private fun DeviceInfoEvent.toFcdContainer(location: GeoPoint?): FCDContainer =
    fCDContainer {
        code = Codebook.TT_HARDWARE_PROFILE
        if (location != null) {
            m10 =
                MortonTile.fromCoordinates(location, MORTON_TILE_LEVEL).id
        }
        data = toHardwareProfile().toByteString()
    }

/**
 * Public entry for performance events, which `Event.toFcdContainer` does not dispatch. It follows
 * the same tile rule as the other converters.
 */
internal fun PerformanceArchive.DevicePerformanceEvent.toFcdContainer(position: GeoPoint? = null): FCDContainer = fCDContainer {
    code = Codebook.TT_DEVICE_PERFORMANCE
    if (position != null) {
        m10 =
            MortonTile.fromCoordinates(position, MORTON_TILE_LEVEL).id
    }
    data = toDevicePerformance().toByteString()
}

private fun TelemetryDataTransferEvent.toFcdContainer(): FCDContainer =
    fCDContainer {
        code = Codebook.TT_APPLICATION_ANALYTICS
        data = toDataTransferEvent().toByteString()
    }

private fun ConnectivityStateChangedEvent.toFcdContainer(location: GeoPoint?): FCDContainer =
    fCDContainer {
        code = Codebook.TT_CONNECTIVITY_STATE_CHANGED
        if (location != null) {
            m10 =
                MortonTile.fromCoordinates(location, MORTON_TILE_LEVEL).id
        }
        data = toConnectivityStateChanged().toByteString()
    }

/**
 * The connection type is set only when the event has one. A null type leaves `connectionType`
 * unset, while the connectivity state is always mapped.
 */
internal fun ConnectivityStateChangedEvent.toConnectivityStateChanged() = connectivityStateChanged {
    envelope = eventEnvelope(timestamp)
    connectivityState = state.toConnectivityStateCode()
    type?.let {
        connectionType = it.toConnectionTypeCode()
    }
}

internal fun ConnectivityState.toConnectivityStateCode() =
    when (this) {
        ConnectivityState.Connected -> ConnectivityCodes.ConnectivityState.CONNECTED
        ConnectivityState.Disconnected -> ConnectivityCodes.ConnectivityState.DISCONNECTED
    }

internal fun ConnectionType.toConnectionTypeCode() =
    when (this) {
        ConnectionType.Metered -> ConnectivityCodes.ConnectionType.METERED
        ConnectionType.Unmetered -> ConnectivityCodes.ConnectionType.UNMETERED
    }

private fun VersionInfoEvent.toVersions() = versions {
    envelope = eventEnvelope(timestamp)
    sdkVersion = this@toVersions.sdkVersion.toProtobufStringValue()
    osNameAndVersion = this@toVersions.osNameAndVersion.toProtobufStringValue()
}

private fun DeviceInfoEvent.toHardwareProfile(): HardwareProfile = hardwareProfile {
    envelope = eventEnvelope(timestamp)
    deviceManufacturer = this@toHardwareProfile.deviceManufacturer.toProtobufStringValue()
    deviceModel = this@toHardwareProfile.deviceModel.toProtobufStringValue()
}

/**
 * Each optional measurement is written only when it is non-null, and each percentile list only
 * when its map is non-empty, so absent data produces no field rather than a zero. CPU figures and
 * the average frame time keep one decimal place. Frame-time percentiles are integers and are
 * copied exactly.
 */
internal fun PerformanceArchive.DevicePerformanceEvent.toDevicePerformance(): DevicePerformance = devicePerformance {
    envelope = eventEnvelope(timestamp)
    maxTotalMemoryUsageInBytes?.let {
        maxTotalMemoryUsage = it.toLong().toProtobufInt64Value()
    }
    avgCpuUsageInPercent?.let {
        // Example: 12.34f becomes the string "12.34", which is rounded to 12.3, giving value 123
        // and exponent 1.
        averageCpuUsage = it.toInt64ValueAndExponent(1)
    }
    if (this@toDevicePerformance.cpuUsagePercentiles.isNotEmpty()) {
        cpuUsagePercentiles +=
            this@toDevicePerformance.cpuUsagePercentiles
                .toPercentilesList(1)
    }
    avgFrameTimeInMs?.let {
        averageFrameRenderTime = it.toInt64ValueAndExponent(1)
    }
    if (frameTimePercentiles.isNotEmpty()) {
        frameRenderTimePercentiles +=
            frameTimePercentiles
                .toPercentilesList()
    }
}

/**
 * An exhaustive `when` over the archive's four percentages: adding a constant to
 * `PerformanceArchive.Percentage` makes this fail to compile until it is mapped.
 */
private fun PerformanceArchive.Percentage.toFcdPercentage(): MeasurementCodes.Percentage =
    when (this) {
        PerformanceArchive.Percentage.P50 -> MeasurementCodes.Percentage.P50
        PerformanceArchive.Percentage.P75 -> MeasurementCodes.Percentage.P75
        PerformanceArchive.Percentage.P95 -> MeasurementCodes.Percentage.P95
        PerformanceArchive.Percentage.MAX -> MeasurementCodes.Percentage.MAX
    }

/**
 * One `Percentile` per map entry, in the map's iteration order. An empty map gives an empty list.
 */
internal fun Map<PerformanceArchive.Percentage, Float>.toPercentilesList(significantDigits: Int): List<Percentile> =
    map {
        percentile {
            point = it.key.toFcdPercentage()
            score = it.value.toInt64ValueAndExponent(significantDigits)
        }
    }

internal fun Map<PerformanceArchive.Percentage, Int>.toPercentilesList(): List<Percentile> =
    map {
        percentile {
            point = it.key.toFcdPercentage()
            score = it.value.toInt64ValueAndExponent()
        }
    }

/**
 * The number is built from `Float.toString`, so its digits are the short printed form (0.1f gives
 * "0.1") rather than the float's full binary expansion. A negative `decimalPlaces` counts as 0.
 * The scale is only ever reduced, never padded: with 3 places, 2.5f stays at scale 1, giving value
 * 25 and exponent 1.
 */
internal fun Float.toInt64ValueAndExponent(decimalPlaces: Int): Int64ValueAndExponent =
    int64ValueAndExponent {
        // limit the number of decimal places
        var safeNumber = BigDecimal(this@toInt64ValueAndExponent.toString())
        val safeLimit = maxOf(0, decimalPlaces)
        // Rounding is `HALF_EVEN`. With 1 place, "12.25" becomes 12.2 (value 122), while "12.35"
        // becomes 12.4. Floats of 10^7 and above print in E notation: "1.5E7" parses to unscaled
        // 15 with scale -6. That is below any limit, so it passes through with a negative
        // exponent.
        if (safeNumber.scale() > safeLimit) {
            safeNumber = safeNumber.setScale(safeLimit, RoundingMode.HALF_EVEN)
        }

        // `exponent` receives the scale, meaning the count of digits after the decimal point, and
        // `value` holds all the digits with the point removed.
        value = safeNumber.unscaledValue().toLong()
        exponent = safeNumber.scale()
    }

/**
 * Integers carry no fractional digits, so only the value is set and `exponent` keeps its default.
 */
internal fun Int.toInt64ValueAndExponent(): Int64ValueAndExponent =
    int64ValueAndExponent {
        value = this@toInt64ValueAndExponent.toLong()
    }

internal fun LocationEvent.toVehiclePositionAndOrientation(): VehiclePositionAndOrientation =
    location.toVehiclePositionAndOrientation()

/**
 * The envelope uses the fix's own `time`, not the time the event was created. Position and
 * altitude go into the shared `positionAndAccuracy` helper.
 */
private fun GeoLocation.toVehiclePositionAndOrientation(): VehiclePositionAndOrientation =
    vehiclePositionAndOrientation {
        envelope = eventEnvelope(this@toVehiclePositionAndOrientation.time)
        positionAndAccuracy = positionAndAccuracy(
            this@toVehiclePositionAndOrientation.position,
            this@toVehiclePositionAndOrientation.altitude,
        )
    }

/**
 * `utcMillis` is copied straight from the event timestamp. A byte count is attached only when it
 * is positive, so a transfer of zero bytes both ways yields an entry with just its category and
 * name.
 */
private fun TelemetryDataTransferEvent.toDataTransferEvent(): ApplicationAnalytics =
    applicationAnalytics {
        utcMillis = this@toDataTransferEvent.timestamp
        val builder = ApplicationAnalytics.AnalyticEntry.newBuilder()
        builder.setCategory(Analytics.Category.TELEMETRY_CATEGORY)
        builder.setName(Analytics.Name.DATA_TRANSFER)
        if (bytesUploaded > 0) {
            builder.addValues(
                ApplicationAnalytics.AnalyticEntry.KeyValue.newBuilder()
                    .setKey(Analytics.Key.BYTES_SENT)
                    .setValueInt(bytesUploaded)
                    .build(),
            )
        }
        if (bytesDownloaded > 0) {
            builder.addValues(
                ApplicationAnalytics.AnalyticEntry.KeyValue.newBuilder()
                    .setKey(Analytics.Key.BYTES_RECEIVED)
                    .setValueInt(bytesDownloaded)
                    .build(),
            )
        }
        // Built only after both optional values have been added. Values added to `builder` after
        // this line would not appear in `entry`.
        entry = builder.build()
    }
