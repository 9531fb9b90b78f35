package com.obsatro.sdk.datamanagement.datastore

import com.obsatro.sdk.location.GeoBias
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint

/**
 * Checks whether the map data of a data store covers an area.
 */
interface DataAvailabilityChecker {
    /**
     * Checks if navigation data is available along the given polyline.
     *
     * @param polyline List of geographical points.
     * @return `true` if the data is available, otherwise `false`.
     */
    fun isNavigationDataAvailable(polyline: List<GeoPoint>): Boolean

    /**
     * Checks if navigation data is available within the given circle.
     *
     * @param circle Area defined by a center and a radius.
     * @return `true` if the data is available, otherwise `false`.
     */
    fun isNavigationDataAvailable(circle: GeoBias): Boolean

    /**
     * Checks if navigation data is available within the given bounding box.
     *
     * @param boundingBox Geographical bounding box.
     * @return `true` if the data is available, otherwise `false`.
     */
    fun isNavigationDataAvailable(boundingBox: GeoBoundingBox): Boolean

    /**
     * Checks if the map data needed to render map tiles along the given polyline is available at
     * the given level of detail.
     *
     * @param polyline List of geographical points.
     * @param levelOfDetail The NDS level of detail.
     * @return `true` if the data is available, otherwise `false`.
     */
    fun isMapDisplayDataAvailable(polyline: List<GeoPoint>, levelOfDetail: Int): Boolean

    /**
     * Checks if the map data needed to render map tiles within the given circle is available at
     * the given level of detail.
     *
     * @param circle Area defined by a center and a radius.
     * @param levelOfDetail The NDS level of detail.
     * @return `true` if the data is available, otherwise `false`.
     */
    fun isMapDisplayDataAvailable(circle: GeoBias, levelOfDetail: Int): Boolean

    /**
     * Checks if the map data needed to render map tiles for the given bounding box is available at
     * the given level of detail.
     *
     * @param boundingBox Geographical bounding box.
     * @param levelOfDetail The NDS level of detail.
     * @return `true` if the data is available, otherwise `false`.
     */
    fun isMapDisplayDataAvailable(boundingBox: GeoBoundingBox, levelOfDetail: Int): Boolean
}
