/*
 * Bundles the inputs of one search: its request type plus optional query text, position, bounding
 * box, route points and categories.
 */
package com.pelvorix.navigation.app.manager

import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.poi.CategoryId

data class PTVSearchRequest(
    val type: SearchRequestType,
    val query: String?,
    val position: GeoPoint?,
    val boundingBox: GeoBoundingBox?,
    val routeGeometry: List<GeoPoint>?,
    val categories: Set<CategoryId>?,
)
