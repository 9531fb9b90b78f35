/*
 * Checks that a route stop marker drawn with GeoJSON properties keeps its type and name after
 * updateGeojsonProperties. The app is launched through JobTestRig until the map is ready, a marker
 * is added for an intermediate stop, its properties are updated as unreachable and not a
 * destination, and the marker is then found in the map's internal marker controllers to read its
 * JSON properties.
 */
package com.obsatro.sdk.map.display.visualization.routing.util

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.Place
import com.obsatro.sdk.map.display.common.internal.MapComponents
import com.obsatro.sdk.map.display.marker.domain.MarkerId
import com.obsatro.sdk.map.display.ui.MapView
import com.obsatro.sdk.map.display.visualization.routing.RouteStop
import com.obsatro.sdk.routing.route.RouteStopId
import com.pelvorix.navigation.app.JobTestRig
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Route stop markers drawn in GeoJSON style keep their kind when their properties are updated.
 */
@RunWith(RobolectricTestRunner::class)
class WaypointExtTest {

    /**
     * Runs once before the class's tests; each test then begins from JobTestRig.freshStart.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun offline() = JobTestRig.keepOffTheInternet()
    }

    @Before
    fun setUp() = JobTestRig.freshStart()

    @Test
    fun anIntermediateStopStaysAWaypoint() {
        val map = JobTestRig.launchReady().mainViewModel.mapManager.tomtomMap
        // Fully qualified because the routing RouteStop and the visualization RouteStop imported
        // above share a name.
        val waypoint = com.obsatro.sdk.routing.route.RouteStop(
            RouteStopId(), Place(GeoPoint(48.1, 11.5), "Depot"), emptyList(), Distance.meters(5000),
        )
        val stop = RouteStop(waypoint, map.addMarker(waypoint.getGeojsonMarkerOption(isReachable = true)), true)

        stop.updateGeojsonProperties(isReachable = false, isDestination = false)

        // Searches every map context's marker controller, skipping contexts without MapComponents;
        // single fails if the marker is missing or found more than once.
        val marker = MapView.internalMapContextHolders.values
            .flatMap { (it.mapContext as MapComponents?)?.markerController?.markers.orEmpty() }
            .single { it.id == MarkerId(stop.marker.id) }
        val properties = Json.parseToJsonElement(marker.geoJsonFeatureProperties.json).jsonObject
        // After the update the type must still read waypoint and the name must still be Depot.
        assertEquals("waypoint", properties["type"]!!.jsonPrimitive.content)
        assertEquals("Depot", properties["name"]?.jsonPrimitive?.content)
    }
}
