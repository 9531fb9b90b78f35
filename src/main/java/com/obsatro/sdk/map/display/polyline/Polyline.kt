package com.obsatro.sdk.map.display.polyline

import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.geojson.feature.Properties
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.WidthByZoom
import com.obsatro.sdk.map.display.common.internal.DataProvidersChange
import com.obsatro.sdk.map.display.common.internal.GeoJsonPropertiesUpdate
import com.obsatro.sdk.map.display.common.internal.ImageContent
import com.obsatro.sdk.map.display.common.internal.ListValue2
import com.obsatro.sdk.map.display.common.internal.MainThreadChecker
import com.obsatro.sdk.map.display.common.internal.NewValueHolder
import com.obsatro.sdk.map.display.common.internal.PitchLevel
import com.obsatro.sdk.map.display.common.internal.PolylineManager
import com.obsatro.sdk.map.display.common.internal.RotationLevel
import com.obsatro.sdk.map.display.common.internal.ScaleLevel
import com.obsatro.sdk.map.display.common.internal.StyleOption
import com.obsatro.sdk.map.display.common.internal.TiltLevel
import com.obsatro.sdk.map.display.image.Image
import com.obsatro.sdk.map.display.image.ImageDescriptor
import com.obsatro.sdk.map.display.polyline.domain.Polyline as DomainPolyline
import com.obsatro.sdk.map.display.polyline.domain.PolylineId

/**
 * Represents a polyline on the map.
 *
 * Provides an ability to manipulate almost all of the style parameters set at initialization. The methods are mostly servants for their respective [Polyline] props,
 * except [setGeoJsonProperties] and [setPatternImage], which are setters only.
 *
 * There are some style properties that cannot be set and can only be retrieved.
 *
 * Note: The operation of this class is only valid if the [Polyline] is not removed.
 *
 * @property id The identifier of the polyline.
 */
class Polyline internal constructor(
    private val polylineId: UniqueId,
    private val service: PolylineManager,
) {

    /**
     * Looks the polyline up again on every call, so every getter of a removed polyline throws
     * PolylineNotFoundException. Must run on the main thread.
     */
    private fun requirePolyline(id: UniqueId): DomainPolyline {
        MainThreadChecker.assertMainThread()

        val polylineId = PolylineId(id)
        val polyline = service.findPolyline(polylineId)
        if (polyline == null) {
            throw PolylineNotFoundException(id)
        }
        return polyline
    }

    /**
     * The identifier of the polyline.
     */
    val id: UniqueId
        get() {
            return polylineId
        }

    /**
     * The list of coordinates of this polyline.
     */
    var coordinates: List<GeoPoint>
        get() {
            return requirePolyline(polylineId).coordinates
        }
        set(value) {
            // Coordinates skip ensureNotGeoJson, so they can also change on GeoJSON-backed
            // polylines.
            applyUpdate(NewValueHolder(value))
        }

    /**
     * The end cap type of this polyline.
     */
    var endCap: CapType
        get() {
            ensureNotGeoJson()
            return requirePolyline(polylineId).endCapType
        }
        set(value) {
            ensureNotGeoJson()
            // The wrapper type decides the field in applyUpdate: RotationLevel sets endCapType.
            applyUpdate(RotationLevel(value))
        }

    /**
     * The line color of this polyline.
     */
    var lineColor: Int
        get() {
            ensureNotGeoJson()
            return requirePolyline(polylineId).lineColor
        }
        set(value) {
            ensureNotGeoJson()
            applyUpdate(ScaleLevel(value))
        }

    /**
     * The line widths of this polyline with linked specific zoom levels.
     */
    var lineWidths: List<WidthByZoom>
        get() {
            ensureNotGeoJson()
            return requirePolyline(polylineId).lineWidths
        }
        set(value) {
            ensureNotGeoJson()
            applyUpdate(DataProvidersChange(value))
        }

    /**
     * The outline color of this polyline.
     */
    var outlineColor: Int
        get() {
            ensureNotGeoJson()
            return requirePolyline(polylineId).outlineColor
        }
        set(value) {
            ensureNotGeoJson()
            applyUpdate(TiltLevel(value))
        }

    /**
     * The outline widths of this polyline with linked specific zoom levels.
     */
    var outlineWidths: List<WidthByZoom>
        get() {
            ensureNotGeoJson()
            return requirePolyline(polylineId).outlineWidths
        }
        set(value) {
            ensureNotGeoJson()
            applyUpdate(ListValue2(value))
        }

    /**
     * The pattern image of this polyline.
     */
    val patternImageDescriptor: ImageDescriptor?
        get() {
            ensureNotGeoJson()
            return requirePolyline(polylineId).patternImageDescriptor
        }

    /**
     * The start cap type of this polyline.
     */
    var startCap: CapType
        get() {
            ensureNotGeoJson()
            return requirePolyline(polylineId).startCapType
        }
        set(value) {
            ensureNotGeoJson()
            applyUpdate(PitchLevel(value))
        }

    /**
     * Whether this polyline is visible.
     */
    var isVisible: Boolean
        get() {
            return requirePolyline(polylineId).isVisible
        }
        set(value) {
            // Showing or hiding a missing polyline, or one already in that state, returns silently
            // instead of throwing.
            if (value) {
                MainThreadChecker.assertMainThread()

                val domainPolylineId = PolylineId(polylineId)
                service.ensureOpen()
                val polylineToShow = service.findPolyline(domainPolylineId)
                if (polylineToShow == null || polylineToShow.isVisible) return
                val shownPolyline = polylineToShow.show()
                // The entry is replaced by id with the value show() returned, keeping one entry
                // per id.
                service.polylines.removeAll { polyline -> polyline.id == shownPolyline.id }
                service.polylines.add(shownPolyline)
                // GeoJSON-backed polylines, those with a non-null geoJsonSourceId, go to a
                // separate client. remove and applyUpdate make the same choice.
                when (polylineToShow.geoJsonSourceId) {
                    null -> service.polylineClient
                    else -> service.geoJsonPolylineClient
                }.show(domainPolylineId)
            } else {
                MainThreadChecker.assertMainThread()

                val domainPolylineId = PolylineId(polylineId)
                service.ensureOpen()
                val polylineToHide = service.findPolyline(domainPolylineId)
                if (polylineToHide == null || !polylineToHide.isVisible) return
                val hiddenPolyline = polylineToHide.hide()
                service.polylines.removeAll { polyline -> polyline.id == hiddenPolyline.id }
                service.polylines.add(hiddenPolyline)
                when (polylineToHide.geoJsonSourceId) {
                    null -> service.polylineClient
                    else -> service.geoJsonPolylineClient
                }.hide(domainPolylineId)
            }
        }

    /**
     * Sets the GeoJson [properties] of the polyline.
     */
    fun setGeoJsonProperties(properties: Properties) {
        // Allowed for both kinds of polyline, since ensureNotGeoJson is not called.
        applyUpdate(
            GeoJsonPropertiesUpdate(
                properties = properties,
            ),
        )
    }

    /**
     * Sets the pattern image of the polyline.
     * @param image The pattern image, or `null` to clear it.
     */
    fun setPatternImage(image: Image?) {
        ensureNotGeoJson()
        applyUpdate(ImageContent(image))
    }

    /**
     * Removes the polyline from the map.
     */
    fun remove() {
        MainThreadChecker.assertMainThread()
        // The lookup comes first, so removing an already removed polyline throws
        // PolylineNotFoundException.
        val polyline = requirePolyline(polylineId)
        service.ensureOpen()

        val polylineId = polyline.id
        // Same key applyUpdate uses for the pattern image. It is removed whether or not a pattern
        // was ever set.
        service.imageService.unloadImage("${polylineId}_pattern")
        // Removes the exact instance found above, unlike the id-based removeAll used on updates.
        service.polylines.remove(polyline)
        when (polyline.geoJsonSourceId) {
            null -> service.polylineClient
            else -> service.geoJsonPolylineClient
        }.remove(polyline)
    }

    private fun applyUpdate(update: StyleOption) {
        MainThreadChecker.assertMainThread()

        val domainPolylineId = PolylineId(polylineId)
        service.ensureOpen()
        // Unlike the isVisible setter, a missing polyline throws here.
        val polylineToUpdate = service.findPolyline(domainPolylineId) ?: throw PolylineNotFoundException(polylineId)
        // Each wrapper maps to exactly one field, and all other fields stay as in the current
        // polyline. A null image clears the descriptor without calling the image service.
        val updatedPolyline = when (update) {
            is NewValueHolder -> polylineToUpdate.copy(coordinates = update.newValue)
            is ScaleLevel -> polylineToUpdate.copy(lineColor = update.value)
            is DataProvidersChange -> polylineToUpdate.copy(lineWidths = update.newValue)
            is TiltLevel -> polylineToUpdate.copy(outlineColor = update.value)
            is ListValue2 -> polylineToUpdate.copy(outlineWidths = update.newValue)
            is PitchLevel -> polylineToUpdate.copy(startCapType = update.value)
            is RotationLevel -> polylineToUpdate.copy(endCapType = update.value)
            is ImageContent -> update.image?.let {
                // Registers the image under a per-polyline key, so later setPatternImage calls and
                // remove() use the same image entry.
                polylineToUpdate.copy(
                    patternImageDescriptor = service.imageService.loadImage("${polylineToUpdate.id}_pattern", it),
                )
            } ?: polylineToUpdate.copy(patternImageDescriptor = null)
            is GeoJsonPropertiesUpdate -> polylineToUpdate.copy(
                featureProperties = update.properties,
            )
            else -> throw IllegalArgumentException("Unsupported polyline update $update")
        }

        // Replace by id so the list keeps one entry per polyline; the updated one ends up last.
        service.polylines.removeAll { polyline -> polyline.id == updatedPolyline.id }
        service.polylines.add(updatedPolyline)
        // The client is picked from the polyline before the update. No branch above changes
        // geoJsonSourceId.
        when (polylineToUpdate.geoJsonSourceId) {
            null -> service.polylineClient
            else -> service.geoJsonPolylineClient
        }.update(updatedPolyline)
    }

    /**
     * A polyline that cannot be found passes this check, so the lookup that follows raises the
     * not-found error.
     */
    private fun ensureNotGeoJson() {
        val polyline = service.findPolyline(PolylineId(polylineId))
        if (polyline != null && polyline.geoJsonSourceId != null) {
            throw PolylineOperationNotSupportedException(polylineId)
        }
    }
}
