/*
 * Turns location-reference ellipses into on-demand tile fetches, keeping only ellipses that touch
 * the current most probable path. prefetchLocations stores ellipse lists per id, and
 * updateMostProbablePath stores the path polyline. When either changes, every stored ellipse is
 * filtered against the path, each match becomes a corridor via toCorridors, and the set goes to
 * one lazily created fetcher, so each fetch carries the full current intersection, not just the
 * change.
 */
package com.obsatro.sdk.navigation.horizon.unified

import com.obsatro.quantity.Distance
import com.obsatro.sdk.datamanagement.datastore.Areas
import com.obsatro.sdk.datamanagement.datastore.OnDemandDataFetcher
import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStore
import com.obsatro.sdk.location.GeoCorridor
import com.obsatro.sdk.location.GeoEllipse
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.navigation.horizon.dataadapter.LocationDecoderPrefetchingStrategy
import kotlin.math.sqrt

/**
 * Location decoder prefetching strategy which uses on demand navigation tiles data as source
 */
internal class LocationDecoderPrefetchingStrategyTileStore(
    private val navigationTileStore: NavigationTileStore,
) : LocationDecoderPrefetchingStrategy {

    /**
     * Ellipse lists keyed by the caller's id; a new list for an id overwrites the old one.
     */
    private val allEllipses: MutableMap<String, List<GeoEllipse>> = mutableMapOf()
    private var fetchingHandler: OnDemandDataFetcher? = null
    private var mppGeometry: List<GeoPoint> = listOf()

    /**
     * Filters every stored list against the path; before any path is set this is empty, so
     * fetchAreas then receives empty Areas.
     */
    private fun intersectLocations(): List<GeoEllipse> {
        val intersections = ArrayList<GeoEllipse>()
        allEllipses.forEach { l ->
            intersections.addAll(intersectLocations(ellipses = l.value))
        }

        return intersections
    }

    override fun intersectLocations(ellipses: List<GeoEllipse>): List<GeoEllipse> {
        val intersections = ArrayList<GeoEllipse>()

        ellipses.forEach { ellipse ->
            if (mppGeometry.isNotEmpty()) {
                // A path point lies inside the ellipse when its distances to both foci sum to at
                // most majorAxis, so majorAxis is the full axis length, not a semi-axis.
                val intersect = mppGeometry.any { point ->
                    ellipse.focalPointA.distanceTo(point) +
                        ellipse.focalPointB.distanceTo(point) <= ellipse.majorAxis
                }
                if (intersect) {
                    intersections.add(ellipse)
                }
            }
        }

        return intersections
    }

    override fun prefetchLocations(id: String, locations: List<GeoEllipse>) {
        // List equality check: sending the same ellipses again for an id triggers no fetch.
        if (allEllipses[id] != locations) {
            allEllipses[id] = locations

            // The fetcher is created on the first change from either method and reused afterwards.
            if (fetchingHandler == null) {
                fetchingHandler = navigationTileStore.createOnDemandDataFetcher()
            }

            fetchingHandler?.fetchAreas(Areas(toCorridors(intersectLocations())))
        }
    }

    override fun updateMostProbablePath(polyline: List<GeoPoint>) {
        if (mppGeometry != polyline) {
            mppGeometry = polyline

            if (fetchingHandler == null) {
                fetchingHandler = navigationTileStore.createOnDemandDataFetcher()
            }

            fetchingHandler?.fetchAreas(Areas(toCorridors(intersectLocations())))
        }
    }

    override fun close() {
        fetchingHandler?.close()
    }

    private fun toCorridors(locations: List<GeoEllipse>): List<GeoCorridor> {
        val ret = ArrayList<GeoCorridor>(locations.size)

        locations.forEach { location ->
            val distanceBetweenFoci = location.focalPointA.distanceTo(location.focalPointB)
            val corridorCenter = location.focalPointA.intermediatePointTo(
                location.focalPointB,
                distanceBetweenFoci / 2,
            )

            // sqrt(M² − d²) is the full minor axis of an ellipse with full major axis M and focal
            // distance d; for example M=100 m and d=80 m give 60 m, used as the corridor width.
            val corridorMinorRadius = Distance.meters(
                sqrt(
                    location.majorAxis.inMeters() * location.majorAxis.inMeters() -
                        distanceBetweenFoci.inMeters() * distanceBetweenFoci.inMeters(),
                ),
            )

            // Simplifies to (M − w)/2, with a floor of MIN_DISTANCE_BETWEEN_LRPS_METERS; M=100 and
            // w=60 give 20 m, while M=100 and d=60 (w=80) give 10 m.
            val corridorPointDistance = Distance.meters(
                (
                    (location.majorAxis.inMeters() - distanceBetweenFoci.inMeters()) / 2.0 +
                        distanceBetweenFoci.inMeters() / 2.0 -
                        corridorMinorRadius.inMeters() / 2.0
                    ).coerceAtLeast(MIN_DISTANCE_BETWEEN_LRPS_METERS),
            )
            // The corridor runs from the centre toward each focus by that distance, so its length
            // is twice that distance.
            val corridor = GeoCorridor(
                positions = listOf(
                    corridorCenter.intermediatePointTo(
                        location.focalPointA,
                        corridorPointDistance,
                    ),
                    corridorCenter.intermediatePointTo(
                        location.focalPointB,
                        corridorPointDistance,
                    ),
                ),
                width = corridorMinorRadius,
            )

            ret.add(corridor)
        }

        return ret
    }

    companion object {
        private const val MIN_DISTANCE_BETWEEN_LRPS_METERS = 10.0
    }
}
