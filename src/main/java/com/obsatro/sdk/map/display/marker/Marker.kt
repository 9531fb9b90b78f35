package com.obsatro.sdk.map.display.marker

import android.graphics.PointF
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.geojson.feature.Properties
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.common.internal.CoordinateSpec
import com.obsatro.sdk.map.display.common.internal.GeoJsonPropertiesSpec
import com.obsatro.sdk.map.display.common.internal.ImageBackgroundSpec
import com.obsatro.sdk.map.display.common.internal.ImageChangeEvent
import com.obsatro.sdk.map.display.common.internal.MarkerUpdate
import com.obsatro.sdk.map.display.common.internal.ImageIconSpec
import com.obsatro.sdk.map.display.common.internal.LabelSpec
import com.obsatro.sdk.map.display.common.internal.MainThreadChecker
import com.obsatro.sdk.map.display.common.internal.MarkerDeselectedEvent
import com.obsatro.sdk.map.display.common.internal.MarkerIdMatcher
import com.obsatro.sdk.map.display.common.internal.MarkerManager
import com.obsatro.sdk.map.display.common.internal.MarkerSelectedEvent
import com.obsatro.sdk.map.display.common.internal.PointFPropertyValue
import com.obsatro.sdk.map.display.common.internal.ScreenPointFProperty
import com.obsatro.sdk.map.display.common.internal.ShieldAnchorSpec
import com.obsatro.sdk.map.display.common.internal.TextSpec
import com.obsatro.sdk.map.display.common.screen.toDomainModel
import com.obsatro.sdk.map.display.image.Image
import com.obsatro.sdk.map.display.image.ImageDescriptor
import com.obsatro.sdk.map.display.marker.domain.MarkerId
import com.obsatro.sdk.map.display.marker.domain.Marker as DomainMarker

/**
 * Marker is a point marker on the map.
 *
 * @param markerId the marker identifier.
 * @param markerService the service responsible for managing the marker.
 *
 */
public class Marker internal constructor(
    private val markerId: UniqueId,
    private val markerService: MarkerManager,
) {
    /**
     * An identifier of a marker,
     * use it to store marker reference and perform
     * operations on markers collection.
     */
    public val id: UniqueId get() = markerId

    /**
     * Text in balloon presented when clicked on marker.
     *
     * Note that GeoJson type markers do not have balloon text and this value would always return empty string.
     */
    public val balloonText: String
        get() = if (isGeoJson) "" else getDomainMarker(markerId).balloonText

    /**
     * Marker position.
     */
    public var coordinate: GeoPoint
        get() = getDomainMarker(markerId).coordinate
        set(value) {
            // Throws MarkerNotFoundException once the marker has been removed, because the manager
            // returns null for an unknown id.
            applyChange(CoordinateSpec(value))
        }

    /**
     * Marker icon.
     *
     * This property can't be modified, use it to get current image descriptor instead.
     *
     * @throws MarkerOperationNotSupportedException when this marker is a GeoJson marker.
     */
    public val pinImageDescriptor: ImageDescriptor
        get() {
            // GeoJson markers fail here with MarkerOperationNotSupportedException before any
            // lookup of the pin image.
            ensureNotGeoJson()
            return getDomainMarker(markerId).pinImageDescriptor
        }

    /**
     * Tag string used to identify the marker.
     */
    public var tag: String?
        get() {
            // Reading and writing the tag are both rejected for GeoJson markers.
            ensureNotGeoJson()
            return getDomainMarker(markerId).tag
        }
        set(value) {
            ensureNotGeoJson()
            getDomainMarker(markerId).tag
            applyChange(TextSpec(value))
        }

    /**
     * Returns true if this marker is a marker based on GeoJson feature.
     *
     * @return true if this marker is a marker based on GeoJson feature.
     */
    public val isGeoJson: Boolean
        get() {
            // A removed marker reads as not GeoJson rather than throwing, so a stale handle passes
            // the GeoJson guards and fails later with MarkerNotFoundException.
            MainThreadChecker.assertMainThread()
            return markerService.findMarker(MarkerId(markerId))?.geoJsonSourceId != null
        }

    /**
     * The selection state of the marker.
     */
    public val isSelected: Boolean
        get() = getDomainMarker(markerId).isSelected

    /**
     * Visibility status of the marker.
     */
    public var isVisible: Boolean
        get() = getDomainMarker(markerId).isVisible
        set(value) {
            // Both branches do nothing when the marker is missing or already in the requested
            // state, so repeated assignments trigger no client calls.
            if (value) {
                MainThreadChecker.assertMainThread()
                val domainId = MarkerId(markerId)
                markerService.checkNotClosed()
                if (Logger.isLoggable(LogLevel.VERBOSE)) {
                    Logger.__writeln_internal_do_not_use__(
                        MarkerManager.logClass,
                        LogLevel.VERBOSE,
                        "show() - marker[$markerId]",
                        null,
                    )
                }
                // An unknown id or an already visible marker returns silently here, unlike the
                // getters, which throw.
                val hiddenMarker = markerService.findMarker(domainId)?.takeUnless { it.isVisible } ?: return
                val shownMarker = hiddenMarker.show()
                // The manager stores marker values that are replaced rather than changed in place.
                // Removing by id before adding keeps a single entry per id, so later lookups see
                // the shown state.
                markerService.markers.removeAll(MarkerIdMatcher(shownMarker))
                markerService.markers.add(shownMarker)
                // The renderer is told only after the stored state changed. If no client is
                // registered for the id, only the stored state changes.
                markerService.findClientFor(hiddenMarker.id)?.show(domainId)
            } else {
                MainThreadChecker.assertMainThread()
                val domainId = MarkerId(markerId)
                markerService.checkNotClosed()
                if (Logger.isLoggable(LogLevel.VERBOSE)) {
                    Logger.__writeln_internal_do_not_use__(
                        MarkerManager.logClass,
                        LogLevel.VERBOSE,
                        "hide() - marker[$domainId]",
                        null,
                    )
                }
                // An unknown id or an already hidden marker returns silently.
                val visibleMarker = markerService.findMarker(domainId)?.takeIf { it.isVisible } ?: return
                val hiddenMarker = visibleMarker.hide()
                markerService.markers.removeAll(MarkerIdMatcher(hiddenMarker))
                markerService.markers.add(hiddenMarker)
                // The client is looked up by the id of the marker before the change; the id is the
                // same after hiding.
                markerService.findClientFor(visibleMarker.id)?.hide(domainId)
            }
        }

    /**
     * Apply change to marker
     *
     * @param change Change to be applied to marker
     * @throws MarkerNotFoundException when marker isn't found
     */
    private fun applyChange(change: MarkerUpdate) {
        // Every property write goes through here, so a missing marker always surfaces as
        // MarkerNotFoundException.
        MainThreadChecker.assertMainThread()
        markerService.updateMarker(MarkerId(markerId), change) ?: throw MarkerNotFoundException(markerId)
    }

    /**
     * Deselects marker.
     */
    public fun deselect() {
        // Does nothing when the marker is missing or not selected, so no deselection event is
        // published twice.
        MainThreadChecker.assertMainThread()
        val domainId = MarkerId(markerId)
        markerService.checkNotClosed()
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                MarkerManager.logClass,
                LogLevel.VERBOSE,
                "deselect() - marker[$markerId]",
                null,
            )
        }
        val selectedMarker = markerService.findMarker(domainId)?.takeIf { it.isSelected } ?: return
        val deselectedMarker = selectedMarker.deselect()
        // Replace the stored entry before applying the visual state, so listeners reacting to the
        // event read the new state.
        markerService.markers.removeAll(MarkerIdMatcher(deselectedMarker))
        markerService.markers.add(deselectedMarker)
        // A marker returned by deselect is expected to be unselected, which maps to the "default"
        // state.
        markerService.setMarkerState(deselectedMarker, if (deselectedMarker.isSelected) "selected" else "default")
        markerService.markerEventPublisher.publish(MarkerDeselectedEvent(selectedMarker.id))
    }

    /**
     * Checks if this marker is GeoJson and throws MarkerOperationNotSupportedException if it is.
     *
     * @throws MarkerOperationNotSupportedException when this marker is GeoJson
     */
    private fun ensureNotGeoJson() {
        // Only rejects markers that exist and have a GeoJson source id. Missing markers pass
        // through.
        if (isGeoJson) throw MarkerOperationNotSupportedException(markerId)
    }

    /**
     * Find marker. Used as internal method to avoid code repetition.
     *
     * @param id marker identifier to find
     * @throws MarkerNotFoundException when marker isn't found
     */
    private fun getDomainMarker(id: UniqueId): DomainMarker {
        MainThreadChecker.assertMainThread()
        return markerService.findMarker(MarkerId(id)) ?: throw MarkerNotFoundException(id)
    }

    /**
     * Removes marker and all its associated data.
     */
    public fun remove() {
        // After this, every getter on this handle throws MarkerNotFoundException, except
        // isGeoJson, which returns false.
        MainThreadChecker.assertMainThread()
        markerService.removeMarker(MarkerId(markerId))
    }

    /**
     * Selects marker and deselects other selected markers.
     */
    public fun select() {
        // The sequence is: deselect the previous marker, then store, style and announce the new
        // selection. Listeners always get the deselection event before the selection event.
        MainThreadChecker.assertMainThread()
        val domainId = MarkerId(markerId)
        markerService.checkNotClosed()
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                MarkerManager.logClass,
                LogLevel.VERBOSE,
                "select() - marker[$markerId]",
                null,
            )
        }
        // Returning early when this marker is already selected means it is never deselected and
        // reselected by itself.
        val unselectedMarker = markerService.findMarker(domainId)?.takeUnless { it.isSelected } ?: return
        // Only one marker can be selected at a time.
        val previouslySelected = markerService.markers.firstOrNull { it.isSelected }
        // Only the first selected marker is cleared, so this relies on at most one marker being
        // selected.
        if (previouslySelected != null) {
            val deselectedMarker = previouslySelected.deselect()
            markerService.markers.removeAll(MarkerIdMatcher(deselectedMarker))
            markerService.markers.add(deselectedMarker)
            markerService.setMarkerState(deselectedMarker, if (deselectedMarker.isSelected) "selected" else "default")
            markerService.markerEventPublisher.publish(MarkerDeselectedEvent(previouslySelected.id))
        }
        // Store the selected copy before styling it, so that the state applied and the stored
        // state agree.
        val selectedMarker = unselectedMarker.select()
        markerService.markers.removeAll(MarkerIdMatcher(selectedMarker))
        markerService.markers.add(selectedMarker)
        markerService.setMarkerState(selectedMarker, if (!selectedMarker.isSelected) "default" else "selected")
        markerService.markerEventPublisher.publish(MarkerSelectedEvent(unselectedMarker.id))
    }

    /**
     * Set GeoJson properties object to the marker.
     *
     * @param properties new properties object
     */
    public fun setGeoJsonProperties(properties: Properties) {
        MainThreadChecker.assertMainThread()
        // This is the opposite guard to ensureNotGeoJson: only GeoJson markers are accepted. A
        // missing marker also throws MarkerOperationNotSupportedException here, not
        // MarkerNotFoundException.
        check(markerService.findMarker(MarkerId(markerId))?.geoJsonSourceId != null) { throw MarkerOperationNotSupportedException(markerId) }
        applyChange(GeoJsonPropertiesSpec(properties))
    }

    /**
     * Set label properties object to the marker.
     *
     * @param label new label properties object or null
     * @see Label
     */
    public fun setLabel(label: Label?) {
        ensureNotGeoJson()
        applyChange(LabelSpec(label))
    }

    /**
     * Set anchor description used to place image relative to point coordinate for pin icon image.
     * Defines the point of the icon image that corresponds to the marker's position.
     *
     * @param point image offset where [x,y] and values range [0,1]
     */
    public fun setPinIconAnchor(point: PointF) {
        ensureNotGeoJson()
        // The anchor is a fraction of the icon size. For example, (0.5, 0.5) on a 20×20 icon is
        // the point (10, 10) in pixels.
        applyChange(ScreenPointFProperty(point.toDomainModel()))
    }

    /**
     * Set pin icon image that will be rendered as an icon next to marker view.
     *
     * @param image icon image or null
     */
    public fun setPinIconImage(image: Image?) {
        ensureNotGeoJson()
        // Passing null sends a change with no icon image.
        applyChange(ImageBackgroundSpec(image))
    }

    /**
     * Sets an image associated with the marker.
     * `image` is required.
     *
     * @param image image associated with the marker.
     */
    public fun setPinImage(image: Image) {
        ensureNotGeoJson()
        // Unlike the icon and shield setters, the pin image cannot be null.
        applyChange(ImageChangeEvent(image))
    }

    /**
     * Set placement anchor description used to define the corresponding marker or geometry placement point.
     *
     * @param point anchor [x, y] values between [0, 1]
     */
    public fun setPlacementAnchor(point: PointF) {
        ensureNotGeoJson()
        // Non-GeoJson markers only. The anchor is converted to the domain point type before it is
        // sent.
        applyChange(PointFPropertyValue(point.toDomainModel()))
    }

    /**
     * Sets a shield anchor description.
     * Used to define the corresponding marker or geometry placement point for shield image.
     *
     * @param point anchor [x, y] values between [0, 1]
     */
    public fun setShieldAnchor(point: PointF) {
        ensureNotGeoJson()
        applyChange(ShieldAnchorSpec(point.toDomainModel()))
    }

    /**
     * Set shield image for marker.
     * Null if shield image should not be displayed.
     *
     * @param image image for shield or null
     */
    public fun setShieldImage(image: Image?) {
        ensureNotGeoJson()
        // Null sends a change with no shield image.
        applyChange(ImageIconSpec(image))
    }

    /**
     * Anchors are fractions of the image size, from 0 to 1. With the placement default (0.5, 1), a
     * 40×60 pin has its point (20, 60), the bottom centre, on the coordinate.
     */
    public companion object {
        /**
         * Defines point on the pin icon image which is used for placement
         */
        public val DEFAULT_PIN_ICON_ANCHOR: PointF = PointF(0.5f, 0.5f)

        /**
         * Defines marker anchor position over the position coordinate. Bottom center by default.
         */
        public val DEFAULT_PLACEMENT_ANCHOR: PointF = PointF(0.5f, 1f)

        /**
         * Defines point on the shield image which is used for placement
         */
        public val DEFAULT_SHIELD_IMAGE_ANCHOR: PointF = PointF(0.5f, 0.5f)
    }
}
