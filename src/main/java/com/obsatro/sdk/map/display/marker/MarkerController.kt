package com.obsatro.sdk.map.display.marker

import kotlin.ranges.IntRange

/**
 * Markers returned here are handles that hold only an id and read their state through the manager.
 * After a marker is removed, for example by removeMarkers, its handle throws
 * MarkerNotFoundException on most getters. Fading and shrinking take view angle ranges in degrees,
 * where null disables the effect. A tag passed to removeMarkers limits removal to that tag.
 * Calling it with no tag removes every marker.
 */
public interface MarkerController {
    /**
     * Adds a GeoJson marker to the map.
     *
     * @param options marker options.
     * @return added marker.
     */
    public fun addMarker(options: GeoJsonMarkerOptions): Marker

    /**
     * Add new `Marker` to map view using provided options.
     *
     * @param options marker options.
     * @return added marker.
     */
    public fun addMarker(options: MarkerOptions): Marker

    /**
     * Add marker click listener to listen for marker clicks.
     *
     * @param listener object that will be notified of marker clicks.
     */
    public fun addMarkerClickListener(listener: MarkerClickListener)

    /**
     * Add marker long click listener to listen for marker long clicks.
     *
     * @param listener object that will be notified of marker long clicks.
     */
    public fun addMarkerLongClickListener(listener: MarkerLongClickListener)

    /**
     * Add marker selection change listener to listen for marker selection changes.
     *
     * @param listener object that will be notified of marker selection changes.
     */
    public fun addMarkerSelectionListener(listener: MarkerSelectionListener)

    /**
     * Adds a collection of markers to map view.
     *
     * @param options array of marker options.
     * @return array of added markers, in order as in `options` array.
     */
    public fun addMarkers(options: List<MarkerOptions>): List<Marker>

    /**
     * The range of view angles (in degrees) at which markers will start to fade out and disappear.
     * Set to null for markers to not fade.
     */
    public var markersFadingRange: IntRange?

    /**
     * The range of view angles (in degrees) at which markers will start to shrink a bit and frame icons will disappear.
     * Set to null for markers to not shrink.
     */
    public var markersShrinkingRange: IntRange?

    /**
     * Enables or disables markers fading.
     * When enabled, markers will fade out and disappear when the point of view of the map is close to be parallel to the ground.
     * Markers fades out depending on view tilt angle range.
     */
    public var isMarkersFadingEnabled: Boolean

    /**
     * Enables or disables markers shrinking.
     * When enabled, markers will shrink and frame icons will disappear when the point of view of the map is close to be parallel to the ground.
     * Markers shrinking depends on view tilt angle range.
     */
    public var isMarkersShrinkingEnabled: Boolean

    /**
     * Remove marker click listener.
     *
     * @param listener click listener to remove.
     */
    public fun removeMarkerClickListener(listener: MarkerClickListener)

    /**
     * Remove marker long click listener.
     *
     * @param listener long click listener to remove.
     */
    public fun removeMarkerLongClickListener(listener: MarkerLongClickListener)

    /**
     * Remove marker selection change listener.
     *
     * @param listener selection change listener to remove.
     */
    public fun removeMarkerSelectionListener(listener: MarkerSelectionListener)

    /**
     * Remove markers from the map.
     *
     * @param tag Optional marker tag of marker to remove. All markers will be removed if `null`.
     */
    public fun removeMarkers(tag: String? = null)

    /**
     * Zoom camera to view passed markers in the `padding` area
     *
     * @param padding that should not cover markers area
     */
    public fun zoomToMarkers(
        markers: List<Marker>,
        padding: Int = 0,
    )

    /**
     * Find marker by the tag.
     * Zoom camera to view all markers in the `padding` area
     *
     * @param tag               of searched marker
     * @param padding that should not be covered by markers
     */
    public fun zoomToMarkers(
        tag: String,
        padding: Int = 0,
    )

    /**
     * Zoom camera to view all markers in the `padding` area
     *
     * @param padding that should not be covered by markers
     */
    public fun zoomToMarkers(
        padding: Int = 0,
    )
}
