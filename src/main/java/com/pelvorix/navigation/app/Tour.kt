/*
 * Holds a tour, made of ordered stops with a visit status, supporting points for guided navigation
 * and a computed route, and is serialized with Gson, where @Since marks the version a field
 * appeared in and @Transient fields stay out of JSON. sanitizeFields replaces nulls in fields and
 * stops, moves legacy supportingPoints into supportingPointsWithHeading, and clears the whole tour
 * if a stop lacks required data. getDestination, getStopOverStops and waypointsItinerary each pick
 * stops by status and useFirstWaypointAsOrigin, and isGuidedTour requires waypointsItinerary to be
 * empty. copy() builds a separate tour through the getCopied helpers.
 */
package com.pelvorix.navigation.app

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Since
import com.obsatro.sdk.location.Address
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.Place
import com.obsatro.sdk.routing.options.ItineraryPoint

class Tour() {
    @SerializedName("useFirstWaypointAsOrigin")
    @Since(1.0)
    var useFirstWaypointAsOrigin: Boolean = false

    /**
     * Transient, so Gson neither writes nor reads the name, and it exists only in memory.
     */
    @Transient
    @SerializedName("name")
    var name: String = ""

    @SerializedName("description")
    @Since(1.0)
    var description: String = ""

    @SerializedName("wayPoints")
    @Since(1.0)
    var wayPoints: MutableList<Stop> = ArrayList()

    @SerializedName("supportingPoints")
    @Since(1.0)
    var supportingPoints: MutableList<MutableList<GeoPoint>> = mutableListOf(arrayListOf())

    @SerializedName("supportingPointsWithHeading")
    @Since(1.1)
    var supportingPointsWithHeading: MutableList<MutableList<PTVSupportingPoint>> =
        mutableListOf(arrayListOf())

    @SerializedName("source")
    @Since(1.2)
    var source: TourSource = TourSource.App

    @Transient
    var supportingPointsMatched: MutableList<GeoPoint> = ArrayList()

    /**
     * Unlike the supporting point lists, clear() empties this outer list entirely, leaving no
     * inner list.
     */
    @Transient
    var route: MutableList<MutableList<GeoPoint>> = mutableListOf(arrayListOf())

    /**
     * Resets stops, points and text fields, but keeps source and the legacy supportingPoints.
     */
    fun clear() {
        wayPoints.clear()
        if (supportingPointsWithHeading.isNotEmpty()) {
            supportingPointsWithHeading[0].clear()
        }
        supportingPointsMatched.clear()
        route.clear()
        useFirstWaypointAsOrigin = false
        name = ""
        description = ""
    }

    fun copy(): Tour {
        val newTour = Tour()
        newTour.source = this.source
        newTour.name = this.name
        newTour.description = this.description
        newTour.useFirstWaypointAsOrigin = this.useFirstWaypointAsOrigin
        newTour.wayPoints = this.getCopiedWayPoints()
        // Supporting points are copied only when guided navigation is enabled; otherwise the copy
        // keeps its default single empty list. The copy needs index 0 in this tour's list.
        if (PreferenceKeys.isGuidedNavigationEnabled()) {
            newTour.supportingPointsWithHeading[0] = this.getCopiedSupportingPoints()
        }
        newTour.route = this.getCopiedRoute()
        return newTour
    }

    /**
     * Builds new Stop and PTVPlace objects, duplicating position and original_position with copy()
     * and assigning the other values as they are.
     */
    fun getCopiedWayPoints(): MutableList<Stop> =
        this.wayPoints.map { cur -> Stop(
            place = PTVPlace(
                name = cur.place.name,
                address = cur.place.address,
                city = cur.place.city,
                country = cur. place.country,
                distance = cur.place.distance,
                position = cur.place.position.copy(),
                original_position = cur.place.original_position?.copy(),
                type = cur.place.type,
                poiCat = cur.place.poiCat,
                locked = cur.place.locked,
                customName = cur.place.customName
            ),
            status = cur.status,
            fromCurrentLocation = cur.fromCurrentLocation
        ) }.toMutableList()

    fun getCopiedSupportingPoints(): MutableList<PTVSupportingPoint>  =
        this.supportingPointsWithHeading[0].map { cur -> cur.copy() }.toMutableList()

    /**
     * Each inner list is new, but its GeoPoint elements are the same objects as in route.
     */
    fun getCopiedRoute(): MutableList<MutableList<GeoPoint>>  {
        val routeCopy: MutableList<MutableList<GeoPoint>> = mutableListOf()
        this.route.forEach { cur -> routeCopy.add(cur.toMutableList()) }
        return routeCopy
    }

    /**
     * Returns the last NotVisited stop, so statuses [Visited, NotVisited, NotVisited, Skipped]
     * give the third stop, and null when no stop qualifies.
     */
    fun getDestination(): Stop? {
        if (wayPoints.isEmpty()) {
            return null
        }
        return wayPoints.lastOrNull { stop -> stop.status == StopStatus.NotVisited }
    }

    /**
     * Skipped stops are always dropped, and Visited ones are dropped unless returnVisited is set.
     * With both origin flags set, waypoints equal to the first one are dropped too, and fewer than
     * two waypoints give null. Example: [A Visited, B, C Skipped, D] with both origin flags on and
     * returnVisited false gives [B, D].
     */
    fun getStopOverStops(
        returnVisited: Boolean,
        considerUseFirstWaypointAsOriginFlag: Boolean
    ): List<Stop>? {
        if (wayPoints.isEmpty()) {
            return null
        }

        return if (useFirstWaypointAsOrigin && considerUseFirstWaypointAsOriginFlag) {
            if (wayPoints.size <= 1) {
                return null
            }

            if (returnVisited) {
                wayPoints.filter { waypoint ->
                    waypoint != wayPoints.first() && waypoint.status != StopStatus.Skipped
                }
            } else {
                wayPoints.filter { waypoint ->
                    waypoint != wayPoints.first() && waypoint.status != StopStatus.Skipped && waypoint.status != StopStatus.Visited
                }
            }
        } else if (returnVisited) {
            wayPoints.filter { waypoint ->
                waypoint.status != StopStatus.Skipped
            }
        } else {
            wayPoints.filter { waypoint ->
                waypoint.status != StopStatus.Skipped && waypoint.status != StopStatus.Visited
            }
        }
    }

    /**
     * Collects the via points before the destination, which is the last NotVisited stop; the
     * destination and every stop after it are left out, and if no stop is NotVisited the list is
     * empty.
     */
    val waypointsItinerary: List<ItineraryPoint>
        get() {
            val itineraryPoints: MutableList<ItineraryPoint> = ArrayList()
            val destinationIndex = wayPoints.indexOfLast { it.status == StopStatus.NotVisited }
            val lastIndex = destinationIndex - 1

            if (lastIndex >= 0) {
                for (i in 0..lastIndex) {
                    val stop = wayPoints[i]
                    val address = if (stop.place.address.isNotEmpty()) {
                        Address(freeformAddress = stop.place.address)
                    } else {
                        null
                    }

                    // The first stop is added without an address, whatever its status, unless
                    // useFirstWaypointAsOrigin is set. Example: [A, B Visited, C, D, E Visited]
                    // with the flag off puts the destination at index 3 (D), so the result is [A,
                    // C].
                    if (i == 0 &&  i != destinationIndex && !useFirstWaypointAsOrigin) {
                        itineraryPoints.add(
                            ItineraryPoint(
                                Place(
                                    coordinate = stop.place.routingCoordinate,
                                    name = stop.place.name
                                )
                            )
                        )
                    } else if (i != 0 &&  i != destinationIndex
                        && stop.status != StopStatus.Skipped
                        && stop.status != StopStatus.Visited) {
                        itineraryPoints.add(
                            ItineraryPoint(
                                Place(
                                    coordinate = stop.place.routingCoordinate,
                                    name = stop.place.name,
                                    address = address
                                )
                            )
                        )
                    }
                }
            }
            return itineraryPoints
        }
    /**
     * True only when guided navigation is enabled, the first supporting point list has points and
     * there are no via points.
     */
    val isGuidedTour: Boolean
        get() {
            val itineraryPoints = waypointsItinerary
            return PreferenceKeys.isGuidedNavigationEnabled()
                    && supportingPointsWithHeading[0].isNotEmpty()
                    && itineraryPoints.isEmpty()
        }

    /**
     * Gson fills fields by reflection, so properties typed as non-null may still hold null here.
     * Returns false and clears the tour when any stop lacks place, fromCurrentLocation, position
     * or locked.
     */
    fun sanitizeFields(): Boolean {
        var forMap = true
        if (name == null) {
            name = ""
        }
        if (description == null) {
            description = ""
        }
        if (wayPoints == null) {
            wayPoints = ArrayList()
        }

        // A non-empty legacy supportingPoints[0] replaces all heading lists with one list,
        // wrapping each point with -1 as the second argument.
        if (PreferenceKeys.isGuidedNavigationEnabled() && supportingPoints != null && supportingPoints.size > 0 && !supportingPoints[0].isEmpty()) {
            supportingPointsWithHeading.clear()
            supportingPointsWithHeading.add(supportingPoints[0]
                .map { PTVSupportingPoint(it, -1) }
                .toMutableList())
        }

        for (stop in wayPoints) {
            if (stop.status == null) {
                stop.status = StopStatus.NotVisited
            }
            // A stop without a place skips its remaining checks, since the tour is cleared at the
            // end anyway.
            if (stop.place == null) {
                forMap = false
                continue
            }
            if (stop.fromCurrentLocation == null) {
                forMap = false
            }
            if (stop.place.position == null) {
                forMap = false
            }
            if (stop.place.locked == null) {
                forMap = false
            }
            if (stop.place.address == null) {
                stop.place.address = ""
            }
            if (stop.place.city == null) {
                stop.place.city = ""
            }
            if (stop.place.country == null) {
                stop.place.country = ""
            }
            if (stop.place.customName == null) {
                stop.place.customName = ""
            }
            if (stop.place.distance == null) {
                stop.place.distance = ""
            }
            if (stop.place.name == null) {
                stop.place.name = ""
            }
            if (stop.place.type == null) {
                stop.place.type = PlaceType.ADDRESS
            }
        }

        // A null source becomes Unknown rather than the App default.
        if (source == null) {
            source = TourSource.Unknown
        }

        if (!forMap) {
            clear()
            return false
        }

        return true
    }
}
