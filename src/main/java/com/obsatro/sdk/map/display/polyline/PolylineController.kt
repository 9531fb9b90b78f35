package com.obsatro.sdk.map.display.polyline

import com.obsatro.sdk.common.UniqueId

/**
 * An interface for controlling polylines on a map.
 *
 * Made customization available for polylines, influencing their visual appearance,
 * and performing actions such as adding, removing, and modifying polylines on the map.
 */
interface PolylineController {
    /**
     * Adds a polyline to the map.
     *
     * @param options The options specifying the polyline characteristics.
     * @return The [Polyline] representing the added polyline.
     */
    fun addPolyline(options: PolylineOptions): Polyline

    /**
     * Adds multiple polylines to the map.
     *
     * @param options The list of options specifying the polylines' characteristics.
     * @return The list of [Polyline] representing the added polylines.
     */
    fun addPolylines(options: List<GeoJsonPolylineOptions>): List<Polyline>

    /**
     * Adds a polyline to the map.
     *
     * @param options The options specifying the polyline characteristics.
     * @return The [Polyline] representing the added polyline.
     */
    fun addPolyline(options: GeoJsonPolylineOptions): Polyline

    /**
     * Removes the polylines with the specified identifiers from the map.
     *
     * @param polylineIds The list of unique identifiers of the polylines to be removed.
     */
    fun removePolylines(polylineIds: List<UniqueId>)

    /**
     * Removes all polylines with the specified tag from the map.
     *
     * @param tag The tag of the polylines to be removed.
     */
    fun removePolylines(tag: String? = null)

    /**
     * Adds a listener for handling clicks on polylines.
     *
     * @param listener The listener to invoke when a polyline is clicked.
     */
    fun addPolylineClickListener(listener: PolylineClickListener)

    /**
     * Removes the previously added listener for handling clicks on polylines.
     *
     * @param listener The listener to be removed.
     */
    fun removePolylineClickListener(listener: PolylineClickListener)
}
