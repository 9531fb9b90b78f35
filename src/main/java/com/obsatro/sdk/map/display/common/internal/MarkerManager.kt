/*
 * Keeps an in-memory list of markers, and keeps each marker's loaded images and its rendering
 * client in step with that list. On construction it registers click handlers for the "marker" and
 * "geojson-marker" layers, plus a feature enricher. It keeps the returned handles so that close
 * can release them after clearing the plain marker client. A marker with a geoJsonSourceId is
 * routed to the GeoJSON client, and any other marker to the plain client. Each marker owns two
 * images named from its id: the pin image and the composed marker image.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.CompositeAutoCloseable
import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.geojson.feature.Properties
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.camera.CameraOptions
import com.obsatro.sdk.map.display.common.put
import com.obsatro.sdk.map.display.common.screen.PointF
import com.obsatro.sdk.map.display.common.screen.toDomainModel
import com.obsatro.sdk.map.display.image.Image
import com.obsatro.sdk.map.display.image.ImageDescriptor
import com.obsatro.sdk.map.display.marker.MarkerOptions
import com.obsatro.sdk.map.display.marker.domain.Marker
import com.obsatro.sdk.map.display.marker.domain.MarkerClient
import com.obsatro.sdk.map.display.marker.domain.MarkerEvent
import com.obsatro.sdk.map.display.marker.domain.MarkerId
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/**
 * findMarker, updateMarker and removeMarker throw IllegalStateException after close, through
 * checkNotClosed.
 */
internal class MarkerManager(
    markerEnricher: MarkerIdFeatureTransformer,
    val markerClient: MarkerClient,
    val geoJsonMarkerClient: GeoJsonMarkerClient,
    private val imageService: ImageManager,
    private val cameraService: CameraService,
    renderedFeatureService: RenderedFeatureService,
    val markerEventPublisher: EventMessenger<MarkerEvent>,
) : AutoCloseable {

    /**
     * At most one entry per id is expected. Lookups return the first match, and updateMarker drops
     * every entry with the id before appending the new one, so an updated marker moves to the end
     * of the list.
     */
    val markers: MutableList<Marker> = mutableListOf()
    private val subscriptions = CompositeAutoCloseable()

    private var closed: Boolean = false

    init {
        // Each handler object serves both layer names, so a click on a plain marker or a GeoJSON
        // marker reaches the same code.
        val singleClickHandler = MarkerClickHandler(owner = this)
        val longClickHandler = MarkerTapHandler(markerClickHandler = this)
        subscriptions.add(renderedFeatureService.addLayerHandler("marker", singleClickHandler))
        subscriptions.add(renderedFeatureService.addFeatureLayerHandler("marker", longClickHandler))
        subscriptions.add(renderedFeatureService.addLayerHandler("geojson-marker", singleClickHandler))
        subscriptions.add(renderedFeatureService.addFeatureLayerHandler("geojson-marker", longClickHandler))
        subscriptions.add(renderedFeatureService.addEnricher(markerEnricher))
    }

    /**
     * Linear search by id; returns null for an unknown id.
     */
    fun findMarker(id: MarkerId): Marker? {
        checkNotClosed()
        if (logger.isLoggable(LogLevel.VERBOSE)) {
            logger.__writeln_internal_do_not_use__(logClass, LogLevel.VERBOSE, "findBy(MarkerId) - ${id.value}", null)
        }
        return markers.firstOrNull { it.id == id }
    }

    /**
     * A second call returns at once, so the client and the subscriptions are released only once.
     */
    override fun close() {
        if (closed) {
            return
        }

        markerClient.removeAll()
        subscriptions.close()

        closed = true
    }

    /**
     * Returns null, changing nothing, when the id is unknown. Otherwise the old marker is taken
     * off its client and a copy with the one changed property is built. The composed image is
     * rebuilt when the change affects it, then the copy goes back on the client and replaces the
     * list entry. For a LabelSpec, only the label differs and no image is reloaded.
     */
    fun updateMarker(id: MarkerId, markerUpdate: MarkerUpdate): Marker? {
        checkNotClosed()
        val oldMarker = findMarker(id) ?: return null

        val markerClient = findClientFor(oldMarker.id)
        markerClient?.remove(oldMarker.id)

        var marker = when (markerUpdate) {
            is CoordinateSpec -> oldMarker.copy(coordinate = markerUpdate.coordinate)
            is GeoJsonPropertiesSpec -> oldMarker.copy(geoJsonFeatureProperties = markerUpdate.properties)
            is LabelSpec -> oldMarker.copy(label = markerUpdate.label)
            is ScreenPointFProperty -> oldMarker.copy(pinIconAnchor = markerUpdate.newValue)
            is ShieldAnchorSpec -> oldMarker.copy(shieldImageAnchor = markerUpdate.value)
            is TextSpec -> oldMarker.copy(tag = markerUpdate.text)
            is ImageBackgroundSpec -> oldMarker.copy(pinIconImage = markerUpdate.image)
            is ImageChangeEvent -> {
                // The new pin image is loaded under the same pin image name, so the old one is
                // unloaded first.
                imageService.unloadImage(oldMarker.id.pinImageId())
                val newImage = markerUpdate.newValue
                oldMarker.copy(
                    pinImage = newImage,
                    pinImageDescriptor = imageService.loadImage(
                        fileName = oldMarker.id.pinImageId(),
                        image = newImage,
                    ),
                )
            }
            is ImageIconSpec -> oldMarker.copy(shieldImage = markerUpdate.image)
            is PointFPropertyValue -> oldMarker.copy(placementAnchor = markerUpdate.newValue)
            else -> throw IllegalArgumentException("Unsupported marker update $markerUpdate")
        }

        // These updates change the base image, an overlay image or an overlay anchor, all of which
        // go into the composed marker image; other updates keep the existing descriptor.
        if (
            markerUpdate is ShieldAnchorSpec ||
            markerUpdate is ScreenPointFProperty ||
            markerUpdate is ImageChangeEvent ||
            markerUpdate is ImageIconSpec ||
            markerUpdate is ImageBackgroundSpec
        ) {
            // The composed image reuses the marker image name, so the old one is unloaded before
            // createMarkerImage loads the new one.
            imageService.unloadImage(marker.id.markerImageId())
            marker = marker.copy(
                shieldOverlayDescriptor = createMarkerImage(
                    markerId = marker.id,
                    baseImage = marker.pinImage,
                    shieldImage = marker.shieldImage,
                    shieldAnchor = marker.shieldImageAnchor,
                    pinIconImage = marker.pinIconImage,
                    pinIconAnchor = marker.pinIconAnchor,
                ),
            )
        }

        // The list still holds the old marker here, and no branch above changes geoJsonSourceId,
        // so this lookup yields the same client as before. The list must be replaced only
        // afterwards, because findClientFor reads it.
        val targetClient = findClientFor(oldMarker.id)
        targetClient?.add(marker)

        markers.removeAll(predicate = { it.id == marker.id })
        markers += marker

        return marker
    }

    fun checkNotClosed() {
        check(!closed) { "Instance has been closed." }
    }

    /**
     * Returns null when the id is not in the list, so callers skip the client call for unknown
     * markers.
     */
    fun findClientFor(markerId: MarkerId): MarkerClient? {
        val marker = markers
            .find { it.id == markerId }
            ?: return null

        return if (marker.geoJsonSourceId != null) {
            geoJsonMarkerClient
        } else {
            markerClient
        }
    }

    /**
     * Both images are unloaded and the list entry is removed even when no client is found for the
     * id.
     */
    fun removeMarker(id: MarkerId) {
        checkNotClosed()
        if (logger.isLoggable(LogLevel.VERBOSE)) {
            logger.__writeln_internal_do_not_use__(logClass, LogLevel.VERBOSE, "remove() - ${id.value}", null)
        }
        // A selected marker is deselected first, so that its balloon goes with it.
        if (markers.any { it.id == id && it.isSelected }) markerEventPublisher.publish(MarkerDeselectedEvent(id))
        imageService.unloadImage(id.markerImageId())
        imageService.unloadImage(id.pinImageId())
        findClientFor(id)?.remove(id)
        markers.removeAll { it.id == id }
    }

    /**
     * The markers parameter shadows the field, so only the given list is framed. An empty list
     * leaves the camera unchanged. Otherwise the camera animates over 1.5 s to the bounding box of
     * all the coordinates, with the given pixel padding.
     */
    fun fitCameraToMarkers(markers: ArrayList<Marker>, paddingInPixels: Int) {
        if (markers.isNotEmpty()) {
            val coordinates = markers.map { marker -> marker.coordinate }
            val boundingBox = GeoBoundingBox.fromCoordinates(coordinates)
            val cameraOptions = CameraOptions(
                bounds = boundingBox,
                boundsPadding = paddingInPixels,
            )
            cameraService.animateCamera(cameraOptions, CAMERA_ANIMATION_DURATION)
        }
    }

    /**
     * Builds a marker under a fresh id and loads its pin image and its composed image. The marker
     * is not added to the list or to a client here, so findMarker cannot see it yet.
     */
    fun addMarker(options: MarkerOptions): Marker {
        val markerId = MarkerId()
        val pinMarker = imageService.loadImage(
            fileName = markerId.pinImageId(),
            image = options.pinImage,
        )

        val markerImage = createMarkerImage(
            markerId = markerId,
            baseImage = options.pinImage,
            shieldImage = options.shieldImage,
            shieldAnchor = options.shieldImageAnchor.toDomainModel(),
            pinIconImage = options.pinIconImage,
            pinIconAnchor = options.pinIconAnchor.toDomainModel(),
        )

        return Marker(
            id = markerId,
            coordinate = options.coordinate,
            pinImage = options.pinImage,
            shieldImage = options.shieldImage,
            pinIconImage = options.pinIconImage,
            pinIconAnchor = options.pinIconAnchor.toDomainModel(),
            shieldImageAnchor = options.shieldImageAnchor.toDomainModel(),
            placementAnchor = options.placementAnchor.toDomainModel(),
            tag = options.tag,
            balloonText = options.balloonText,
            label = options.label,
            shieldOverlayDescriptor = markerImage,
            pinImageDescriptor = pinMarker,
            isVisible = options.isVisible,
        )
    }

    /**
     * Markers without a geoJsonSourceId are ignored. The passed marker's properties are parsed as
     * a JSON object, which throws for malformed or non-object JSON. They are copied entry by
     * entry, "state" is set to newState with the imported put, and the result is stored through
     * updateMarker by id. If the id is no longer listed, updateMarker returns without effect.
     */
    fun setMarkerState(
        marker: Marker,
        newState: String,
    ) {
        marker.geoJsonSourceId ?: return
        val geoJsonFeatureProperties = marker.geoJsonFeatureProperties

        val currentProperties = Json.decodeFromString<JsonObject>(geoJsonFeatureProperties.json)
        val updatedProperties = buildJsonObject {
            currentProperties.entries.forEach { (key, value) ->
                put(key, value)
            }
        }.put("state", JsonPrimitive(newState))
        updateMarker(marker.id, GeoJsonPropertiesSpec(Properties(updatedProperties.toString())))
    }

    companion object {
        val logClass = MarkerManager::class
        private val logger = Logger

        private val CAMERA_ANIMATION_DURATION = 1500L.toDuration(DurationUnit.MILLISECONDS)
    }

    /**
     * The shield overlay comes first and the pin icon second, each only when its image is set.
     * Without overlays, the base image alone is loaded under the marker image name. With only a
     * shield image, one overlay at shieldAnchor is passed to the image cache as the variant, and
     * OverlayImageMapper receives the same list.
     */
    fun createMarkerImage(
        markerId: MarkerId,
        baseImage: Image,
        shieldImage: Image?,
        shieldAnchor: PointF,
        pinIconImage: Image?,
        pinIconAnchor: PointF,
    ): ImageDescriptor {
        val fileName = markerId.markerImageId()
        val overlays = mutableListOf<ImageOverlay>()
        if (shieldImage != null) {
            overlays += ImageOverlay(shieldImage, shieldAnchor)
        }
        if (pinIconImage != null) {
            overlays += ImageOverlay(pinIconImage, pinIconAnchor)
        }
        return if (overlays.isEmpty()) {
            imageService.loadImage(
                fileName = fileName,
                image = baseImage,
            )
        } else {
            imageService.imageCache.load(
                image = baseImage,
                name = fileName,
                variants = overlays,
                onImageImport = OverlayImageMapper(
                    imageService = imageService,
                    baseImage = baseImage,
                    overlays = overlays,
                ),
            )
        }
    }
}
