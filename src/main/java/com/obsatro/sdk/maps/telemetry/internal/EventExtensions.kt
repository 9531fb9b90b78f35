/*
 * Turns map telemetry events into FCD containers for ingestion. The public toFcdContainer checks
 * the event's runtime type and hands off to a private overload. Each overload sets the container's
 * codebook code, builds the matching protobuf message, and stores that message's bytes as the
 * container's data. Only the data-source-switched path uses the optional position, which it stores
 * as a Morton tile id. Any other Event subtype is rejected with an IllegalArgumentException.
 */
package com.obsatro.sdk.maps.telemetry.internal

import com.obsatro.sdk.common.morton.MortonTile
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.maps.telemetry.DataSourceType
import com.obsatro.sdk.maps.telemetry.MapDataSourceSwitchedEvent
import com.obsatro.sdk.maps.telemetry.events.MapLoadedEvent
import com.obsatro.sdk.maps.telemetry.events.MapStyleLoadedEvent
import com.obsatro.sdk.maps.telemetry.events.RendererType
import com.obsatro.sdk.telemetry.Event
import com.obsatro.sdk.telemetry.fcd.eventEnvelope
import com.obsatro.sdk.telemetry.fcd.toProtobufBooleanValue
import com.obsatro.sdk.telemetry.fcd.toProtobufInt32Value
import com.obsatro.sdk.telemetry.fcd.toProtobufInt64Value
import com.obsatro.sdk.telemetry.fcd.toProtobufStringValue
import com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation
import com.obsatro.trace.fcd.event.codes.mapdisplay.MapDisplayCodes
import com.obsatro.trace.fcd.ingest.parsers.FCDSequence
import com.obsatro.trace.fcd.ingest.parsers.fCDContainer
import com.obsatro.trace.fcd.ingest.sensoris.MapLoaded
import com.obsatro.trace.fcd.ingest.sensoris.MapStyleLoaded
import com.obsatro.trace.fcd.ingest.sensoris.hybridNavigation
import com.obsatro.trace.fcd.ingest.sensoris.mapLoaded
import com.obsatro.trace.fcd.ingest.sensoris.mapStyleLoaded

/**
 * Tile level passed to MortonTile.fromCoordinates when the position becomes the container's m10
 * tile id.
 */
private const val MORTON_TILE_LEVEL = 10
/**
 * The position is forwarded only for MapDataSourceSwitchedEvent. The map-loaded and style-loaded
 * paths ignore it even when it is given.
 */
internal fun Event.toFcdContainer(position: GeoPoint? = null): FCDSequence.FCDContainer =
    when (this) {
        is MapDataSourceSwitchedEvent -> toFcdContainer(position)
        is MapLoadedEvent -> toFcdContainer()
        is MapStyleLoadedEvent -> toFcdContainer()
        else -> throw IllegalArgumentException("Wrong event type: ${this::class.simpleName}")
    }

private fun MapDataSourceSwitchedEvent.toFcdContainer(position: GeoPoint?): FCDSequence.FCDContainer =
    fCDContainer {
        code = FCDSequence.Codebook.TT_HYBRID_NAVIGATION

        // With a null position, m10 is left unassigned, so the container carries no tile id.
        if (position != null) {
            m10 = MortonTile.fromCoordinates(position, MORTON_TILE_LEVEL).id
        }

        data = toHybridNavigation().toByteString()
    }

private fun MapLoadedEvent.toFcdContainer(): FCDSequence.FCDContainer =
    fCDContainer {
        code = FCDSequence.Codebook.TT_MAP_LOADED
        data = toFcdMapLoaded().toByteString()
    }

private fun MapStyleLoadedEvent.toFcdContainer(): FCDSequence.FCDContainer =
    fCDContainer {
        code = FCDSequence.Codebook.TT_MAP_STYLE_LOADED
        data = toFcdMapStyleLoaded().toByteString()
    }

private fun MapLoadedEvent.toFcdMapLoaded(): MapLoaded {
    // The resolution sub-message is built apart from the DSL block and attached as
    // mapViewResolution. Width and height are wrapped as Int32 values.
    val mapViewResolutionBuilder = MapLoaded.MapViewResolution.newBuilder()
        .setWidth(mapViewWidth.toProtobufInt32Value())
        .setHeight(mapViewHeight.toProtobufInt32Value())
    return mapLoaded {
        envelope = eventEnvelope(timestamp)
        mapRenderer = toFcdMapRenderer(rendererType)
        // The this@toFcdMapLoaded qualifier is required because the builder scope has properties
        // with the same names. An unqualified name would read the builder's own field instead of
        // the event's value.
        mapLoadingDuration = this@toFcdMapLoaded.mapLoadingDuration.toProtobufInt64Value()
        mapInitializationDuration = this@toFcdMapLoaded.mapInitializationDuration.toProtobufInt64Value()
        styleLoadingDuration = this@toFcdMapLoaded.styleLoadingDuration.toProtobufInt64Value()
        sceneReadyDuration = this@toFcdMapLoaded.sceneReadyDuration.toProtobufInt64Value()
        dpi = this@toFcdMapLoaded.dpi.toProtobufInt32Value()
        mapViewResolution = mapViewResolutionBuilder.build()
    }
}

/**
 * RendererType has a private constructor, so only its three companion values exist. Unknown lands
 * in the else branch.
 */
private fun toFcdMapRenderer(renderer: RendererType) =
    when (renderer) {
        RendererType.Michi -> MapDisplayCodes.MapRenderer.MICHI
        RendererType.Daichi -> MapDisplayCodes.MapRenderer.DAICHI
        else -> MapDisplayCodes.MapRenderer.UNKNOWN_RENDERER_TYPE
    }

private fun MapStyleLoadedEvent.toFcdMapStyleLoaded(): MapStyleLoaded =
    mapStyleLoaded {
        envelope = eventEnvelope(timestamp)
        // The event's fields are qualified here for the same reason as in toFcdMapLoaded: the
        // mapStyleLoaded builder has fields with matching names.
        styleUri = this@toFcdMapStyleLoaded.styleUri.toProtobufStringValue()
        styleChecksum = this@toFcdMapStyleLoaded.styleChecksum.toProtobufStringValue()
        isDarkStyle = this@toFcdMapStyleLoaded.isDarkStyle.toProtobufBooleanValue()
    }

/**
 * A null dataSourceType, or any value not listed, maps to UNKNOWN_DATA_SOURCE. Note that
 * offlineMap is reported as ONBOARD_MAP.
 */
private fun toFcdNavigationDataSource(dataSourceType: DataSourceType?): HybridNavigation.DataSource =
    when (dataSourceType) {
        DataSourceType.onlineService -> HybridNavigation.DataSource.ONLINE_SERVICE
        DataSourceType.offlineMap -> HybridNavigation.DataSource.ONBOARD_MAP
        DataSourceType.cache -> HybridNavigation.DataSource.CACHE
        else -> HybridNavigation.DataSource.UNKNOWN_DATA_SOURCE
    }

/**
 * The return type is fully qualified because the imported HybridNavigation name refers to the
 * codes class that supplies the enums used below.
 */
private fun MapDataSourceSwitchedEvent.toHybridNavigation(): com.obsatro.trace.fcd.ingest.sensoris.HybridNavigation =
    hybridNavigation {
        envelope = eventEnvelope(timestamp)
        // Type and domain are fixed, so every container from this path reports a
        // DATA_SOURCE_CHANGED change in the MAP_DISPLAY domain.
        type = HybridNavigation.HybridNavigationType.DATA_SOURCE_CHANGED
        navigationDataSource = toFcdNavigationDataSource(dataSourceType)
        domain = HybridNavigation.Domain.MAP_DISPLAY
    }
