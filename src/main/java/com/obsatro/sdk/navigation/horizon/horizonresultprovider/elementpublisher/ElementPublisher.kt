package com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher

import com.obsatro.sdk.navigation.horizon.AttributeData
import com.obsatro.sdk.navigation.horizon.AttributeType
import com.obsatro.sdk.navigation.horizon.Horizon
import com.obsatro.sdk.navigation.horizon.HorizonPosition
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement

/**
 * Base class for all the publishers.
 */
internal abstract class ElementPublisher {

    /**
     * Notify the publisher the data changed.
     *
     * @param horizons The updated horizons.
     */
    open fun updateData(horizons: List<Horizon>) { }

    /**
     * Publishes the elements.
     *
     * @param pathAttributes The path attributes that are used for the consuming.
     */
    abstract fun publishElements(pathAttributes: Map<AttributeType, Horizon.PathAttributeData>, horizonPosition: HorizonPosition): List<HorizonElement>

    /**
     * Check if these attributes are on the vehicle path.
     *
     * @param mainPathId The main path id.
     * @return Boolean [true] if the attributes are on the vehicle path, [false] otherwise.
     */
    fun List<AttributeData>.onVehiclePath(mainPathId: Int) = all {
        // An empty list counts as on the vehicle path, because all returns true when there is
        // nothing to check.
        it.pathId == mainPathId
    }

    /**
     * Publish elements on each path.
     *
     * @param paths The horizon paths on which the elements should be created.
     */
    fun publishElementsOnPaths(paths: Map<Int, Horizon.Path>, horizonPosition: HorizonPosition): Map<Int, List<HorizonElement>> = mutableMapOf<Int, List<HorizonElement>>().apply {
        // Each path is handled on its own, using only that path's attributes, and every path gets
        // the same horizon position.
        paths.forEach { (pathId, path) ->
            val elements = publishElements(path.pathAttributes, horizonPosition)

            // Paths that produce no elements get no entry, so a missing key means the path has no
            // elements.
            if (elements.isNotEmpty()) {
                put(pathId, elements)
            }
        }
    }
}
