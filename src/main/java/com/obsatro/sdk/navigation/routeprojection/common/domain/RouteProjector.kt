package com.obsatro.sdk.navigation.routeprojection.common.domain

import com.obsatro.sdk.datamanagement.datastore.StoreAccess
import com.obsatro.sdk.mapreferences.MapPosition
import com.obsatro.sdk.mapreferences.MapReferences
import com.obsatro.sdk.navigation.routeprojection.ProjectedRouteSection
import com.obsatro.sdk.routing.route.RoutePoint

/**
 * Interface for projecting routes onto the map.
 * This is an internal interface and should not be used outside the SDK.
 * It provides methods for projecting a list of route points onto the map, indexing invalid map positions,
 * and checking if the map has changed.
 *
 * **Warning:** This is an internal interface and should only be used within the SDK.
 */
internal interface RouteProjector : AutoCloseable {
    /**
     * Projects the [points] onto the map.
     *
     * @param points The list of [RoutePoint] to be projected onto the map.
     * @param lastProjectedSection The previous route section to be used for the projection. This could be null if no previous route section exists.
     * @return A list of [ProjectedRouteSection]s that represent the route points after they have been projected onto the map.
     *
     * **Warning:** This is an internal method and should only be used within the SDK.
     */
    fun project(points: List<RoutePoint>, lastProjectedSection: ProjectedRouteSection?): List<ProjectedRouteSection>

    /**
     * Returns the index of the first invalid map position within the provided list of [MapPosition]s.
     * This could be useful to identify if any of the map positions are not valid according to the applied dataset.
     *
     * @param mapPositions The list of [MapPosition]s to check for invalid entries.
     * @return The index of the first invalid map position in the list. Returns -1 if all map positions are valid.
     *
     */
    fun indexOfInvalidMapPosition(mapPositions: List<MapPosition>): Int = -1

    /**
     * Checks if the route projector needs to be adapted to a changed map.
     *
     * @return true if the route projector's map has changed, false otherwise.
     *
     * **Warning:** This is an internal method and should only be used within the SDK.
     */
    fun hasMapChanged(): Boolean

    /**
     * Checks if the provided [MapReferences] belong to the current dataset of the route projector.
     *
     * @param mapReferences The [MapReferences] to be checked for validity against the current dataset.
     * @return True if the [MapReferences] belong to the current dataset, false otherwise.
     */
    fun isValidMapReferences(mapReferences: MapReferences): Boolean

    /**
     * Adapts the route projector to a new map represented by the provided [StoreAccess].
     *
     * This method is responsible for handling any necessary operations when the route projector
     * needs to be adapted according to the new map provided.
     *
     * **Warning:** This is an internal method and should only be used within the SDK.
     *
     * @param storeAccess A [StoreAccess] object representing the DataStore containing the new map data.
     */
    fun adaptTo(storeAccess: StoreAccess)
}
