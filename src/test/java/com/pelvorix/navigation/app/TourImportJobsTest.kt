/*
 * Checks tour import and guided-tour building under Robolectric. Each test writes source files
 * into a tours_import folder under the app's external files directory. It then either runs the
 * tour manager's conversion or calls one parser directly, and checks the tour names, stop
 * positions, statuses, supporting points and guided flag. setUp gives every test a new TourManager
 * on that directory and registers it with the application, so writing, converting and loading all
 * use one folder. Guided navigation is a preference set before parsing, since the parsed result
 * depends on it.
 */
package com.pelvorix.navigation.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import com.pelvorix.navigation.app.JobTestRig.app
import com.pelvorix.navigation.app.JobTestRig.tap
import androidx.preference.PreferenceManager
import com.obsatro.sdk.location.GeoPoint
import com.pelvorix.navigation.app.Utils.Companion.PTVMercator
import com.pelvorix.navigation.app.bcr.BCRFile
import com.pelvorix.navigation.app.fragment.MenuFragment
import com.pelvorix.navigation.app.fragment.tour.TourEditFragment
import com.pelvorix.navigation.app.manager.TourManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Jobs 20 (guided navigation) and 21 (tour import from BCR, KML, GPX, XRoute and developer JSON).
 * The tour manager is built and handed to the application as MainViewModel does.
 */
@RunWith(RobolectricTestRunner::class)
class TourImportJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun offline() = JobTestRig.keepOffTheInternet()
    }

    /**
     * Both lateinit fields are assigned anew in setUp before each test.
     */
    private lateinit var extDir: File
    private lateinit var tourManager: TourManager

    @Before
    fun setUp() {
        extDir = app.getExternalFilesDir(null)!!
        // The manager gets the same directory that drop writes under, so its import folder is the
        // one the tests fill.
        tourManager = TourManager(app.getExternalFilesDir(null)!!)
        // Code that reaches the tour manager through the application then uses this instance, as
        // the UI test does.
        app.setTourManager(tourManager)
    }

    private fun guidedNavigation(on: Boolean) {
        // commit() writes synchronously, so a parse right after this call already sees the new
        // value.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBooleanPTV(PreferenceKeys.SETTINGS_GUIDED_NAVIGATION_ENABLED, on).commit()
    }

    /**
     * The file goes to tours_import/<folder>/<name>. apply returns the File, so callers can pass
     * it or take its path.
     */
    private fun drop(folder: String, name: String, text: String) =
        File(extDir, "tours_import/$folder/$name").apply {
            parentFile!!.mkdirs()
            // ISO-8859-1 is the charset the tests also hand to BCRFile when reading.
            writeText(text, Charsets.ISO_8859_1)
        }

    /**
     * Builds a BCR "x,y" coordinate: longitude is projected to x first, then latitude to y.
     */
    private fun merc(lat: Double, lon: Double) = "${PTVMercator.lon2x(lon)},${PTVMercator.lat2y(lat)}"

    /**
     * Lines are joined with CRLF, with no line break after the last one.
     */
    private fun bcr(vararg lines: String) = lines.joinToString("\r\n")

    /**
     * Allows 1e-4 degrees because BCR positions go through the Mercator projection and back.
     * Formats read in plain degrees are compared exactly.
     */
    private fun assertNear(expected: GeoPoint, actual: GeoPoint) {
        assertEquals(expected.latitude, actual.latitude, 1e-4)
        assertEquals(expected.longitude, actual.longitude, 1e-4)
    }

    /** Job 21: at every start the drop folder is turned into saved tours and emptied. */
    @Test
    fun startUpConvertsEveryDropFolderFormatIntoSavedTours() {
        // The BCR tour takes its name from the file name, "depot". KML and GPX tours take theirs
        // from their name elements.
        drop("bcr", "depot.bcr", bcr("[COORDINATES]", "STATION1=${merc(49.0, 8.4)}", "STATION2=${merc(48.1, 11.5)}"))
        drop("kml", "k.kml", """<kml><Document><name>kmlTour</name>
            <Placemark><name>A</name><Point><coordinates>50.0,9.0</coordinates></Point></Placemark>
            <Placemark><name>B</name><Point><coordinates>51.0,10.0</coordinates></Point></Placemark>
            </Document></kml>""")
        drop("gpx", "g.gpx", """<gpx><rte><name>gpxTour</name>
            <rtept lat="52.0" lon="13.0"><name>Berlin</name></rtept>
            <rtept lat="53.5" lon="10.0"><name>Hamburg</name></rtept></rte></gpx>""")
        // In XRoute, x is the longitude and y the latitude: {"x": 7.5, "y": 47.5} is expected back
        // as GeoPoint(47.5, 7.5).
        drop("xroute", "x.json", """{"waypoints": [], "polyline": {"plain": {"type": "p", "polyline": [{"x": 7.0, "y": 47.0}, {"x": 7.5, "y": 47.5}]}}}""")
        // The developer polyline is a GeoJSON LineString held in a string. Its coordinates are
        // [lon, lat], so [6.0, 46.0] becomes GeoPoint(46.0, 6.0).
        drop("developer", "d.json", """{"distance": 1, "travelTime": 1, "trafficDelay": 0, "violated": false, "routeId": "r",
            "polyline": "{\"type\": \"LineString\", \"coordinates\": [[6.0, 46.0], [6.5, 46.5]]}"}""")

        tourManager.convertTourImportFiles()

        // associateBy keeps one tour per name. The five expected names must all differ for the key
        // check to hold.
        val tours = tourManager.loadTours().associateBy { it.name }
        assertEquals(setOf("depot", "kmlTour", "gpxTour", "x", "d"), tours.keys)
        assertEquals(TourSource.BCR, tours.getValue("depot").source)
        // Index 1 is STATION2, which is checked for the round trip through merc.
        assertNear(GeoPoint(48.1, 11.5), tours.getValue("depot").wayPoints[1].place.position)
        assertEquals(listOf("A", "B"), tours.getValue("kmlTour").wayPoints.map { it.place.name })
        assertEquals(listOf("Berlin", "Hamburg"), tours.getValue("gpxTour").wayPoints.map { it.place.name })
        assertEquals(GeoPoint(47.5, 7.5), tours.getValue("x").wayPoints.last().place.position)
        assertEquals(GeoPoint(46.0, 6.0), tours.getValue("d").wayPoints.first().place.position)
        // walk also yields directories. Only files must be gone; the folders may stay.
        assertTrue(File(extDir, "tours_import").walk().none { it.isFile })
    }

    /** Job 20: a BCR tour with segment centres becomes a guided tour only while guided navigation is on. */
    @Test
    fun bcrSegmentCentresMakeAGuidedTourOnlyWithGuidedNavigationOn() {
        // Segment centres are listed out of order. The second field is the heading, and an
        // optional third field is the off-road flag.
        val file = drop("bcr", "guided.bcr", bcr(
            "[COORDINATES]", "STATION1=${merc(49.0, 8.4)}", "STATION2=${merc(49.2, 8.6)}",
            "[Station2Segmentcenters]", "Point2=${merc(49.15, 8.55)},1,1", "Point1=${merc(49.1, 8.5)},3"
        )).path

        guidedNavigation(true)
        // The preference is read when the file is parsed, so the same file is parsed once with
        // guided navigation on and once with it off.
        val guided = BCRFile(file, Charsets.ISO_8859_1).getTour()!!
        assertTrue(guided.isGuidedTour)
        val points = guided.supportingPointsWithHeading[0]
        // Headings [3, 1] show Point1 comes before Point2. Point1 has no third field and gets
        // off-road 0; Point2 gets 1.
        assertEquals(listOf(3, 1), points.map { it.heading })
        assertEquals(listOf(0, 1), points.map { it.offRoad })
        assertNear(GeoPoint(49.1, 8.5), points[0].point)

        guidedNavigation(false)
        assertFalse(BCRFile(file, Charsets.ISO_8859_1).getTour()!!.isGuidedTour)
    }

    /** BCR stations: numeric order, visited before skipped, malformed coordinates dropped, street from the description. */
    @Test
    fun bcrStationsAreOrderedNumericallyWithStatusAndStreet() {
        // STATION10 comes before STATION2 in the file. STATION3 has three fields instead of x,y,
        // so it is expected to be dropped.
        val file = drop("bcr", "s.bcr", bcr(
            "[COORDINATES]", "STATION10=${merc(50.0, 10.0)}", "STATION2=${merc(49.0, 9.0)}",
            "STATION3=1,2,3", "STATION1=${merc(48.0, 8.0)}",
            "[DESCRIPTION]", "STATION2=Main 5,10115,Berlin", "STATION10=Depot",
            "[VISITED]", "STATION1=1", "STATION2=0",
            "[SKIPPED]", "STATION1=1", "STATION2=1"
        )).path

        val stops = BCRFile(file, Charsets.ISO_8859_1).getTour()!!.wayPoints

        // Latitudes are rounded because of the projection round trip. The order 48, 49, 50 is
        // numeric, not text order ("10" < "2").
        assertEquals(listOf(48.0, 49.0, 50.0), stops.map { Math.round(it.place.position.latitude).toDouble() })
        // STATION1 is both visited and skipped and comes out Visited. STATION2 is only skipped and
        // comes out Skipped. STATION10 has neither entry and comes out NotVisited.
        assertEquals(listOf(StopStatus.Visited, StopStatus.Skipped, StopStatus.NotVisited), stops.map { it.status })
        // A station with no description gets an empty address. "Main 5,10115,Berlin" is expected
        // as "5 10115, Berlin", and "Depot" stays as it is.
        assertEquals(listOf("", "5 10115, Berlin", "Depot"), stops.map { it.place.address })
    }

    /** A BCR file that cannot be read gives no tour and saves nothing. */
    @Test
    fun missingBcrFileSavesNoTour() {
        // saveAsJsonFile on a file that does not exist is expected to return null.
        assertNull(BCRFile(File(extDir, "none.bcr").path, Charsets.ISO_8859_1).saveAsJsonFile())
        assertTrue(tourManager.loadTours().isEmpty())
    }

    /** One malformed file in the drop folder must not stop the start-up import of the others. */
    @Test
    fun malformedBcrStationKeyDoesNotBreakTheStartUpImport() {
        // STATIONX has no number. The test only asserts that the other file in the drop folder
        // still becomes a tour.
        drop("bcr", "bad.bcr", bcr("[COORDINATES]", "STATIONX=${merc(49.0, 8.4)}", "STATION1=${merc(48.0, 8.0)}"))
        drop("xroute", "ok.json", """{"waypoints": [], "polyline": {"plain": {"type": "p", "polyline": [{"x": 7.0, "y": 47.0}, {"x": 7.5, "y": 47.5}]}}}""")

        tourManager.convertTourImportFiles()

        assertTrue(tourManager.loadTours().any { it.name == "ok" })
    }

    /** XRoute and developer polylines: axis order, guided supporting points, and fewer than two points. */
    @Test
    fun polylineImportsSwapAxesKeepThePolylineWhenGuidedAndNeedTwoPoints() {
        guidedNavigation(true)
        val three = drop("xroute", "three.json",
            """{"polyline": {"plain": {"polyline": [{"x": 7.0, "y": 47.0}, {"x": 7.2, "y": 47.2}, {"x": 7.5, "y": 47.5}]}}}""")
        // With no waypoints, start and target are named "Start" and "Target". While guided
        // navigation is on, all three polyline points become one supporting-point list.
        val tour = XRouteParser().parse(three)!!
        assertEquals(listOf("Start", "Target"), tour.wayPoints.map { it.place.name })
        assertEquals(listOf(GeoPoint(47.0, 7.0), GeoPoint(47.2, 7.2), GeoPoint(47.5, 7.5)),
            tour.supportingPointsWithHeading.single().map { it.point })
        assertTrue(tour.isGuidedTour)

        val one = drop("xroute", "one.json", """{"polyline": {"plain": {"polyline": [{"x": 7.0, "y": 47.0}]}}}""")
        // One polyline point is too few for start and target, so no tour results.
        assertNull(XRouteParser().parse(one))
        val noPolyline = drop("developer", "n.json", """{"distance": 1}""")
        // Developer JSON without a polyline gives no tour.
        assertNull(XRouteParser().parseDevType(noPolyline))
    }

    /** GPX without a route: the first segment of the first track gives start, target and supporting points. */
    @Test
    fun gpxTrackGivesStartTargetAndSupportingPoints() {
        guidedNavigation(true)
        val file = drop("gpx", "t.gpx", """<gpx><trk><name>track</name>
            <trkseg><trkpt lat="1.0" lon="2.0"/><trkpt lat="1.5" lon="2.5"/><trkpt lat="3.0" lon="4.0"/></trkseg>
            <trkseg><trkpt lat="9.0" lon="9.0"/></trkseg></trk></gpx>""")

        // Only the first track segment counts: the point (9, 9) in the second segment is not
        // expected anywhere.
        val tour = Utils.loadGPX(file)!!

        assertEquals("track", tour.name)
        // The stops are the segment's first and last points. The middle point appears only among
        // the supporting points, so the size there is 3.
        assertEquals(listOf(GeoPoint(1.0, 2.0), GeoPoint(3.0, 4.0)), tour.wayPoints.map { it.place.position })
        assertEquals(3, tour.supportingPointsWithHeading[0].size)
    }

    /** Job 21: a GPX route whose points have no names gives its stops. */
    @Test
    fun gpxRoutePointsWithoutNamesGiveTheStops() {
        // With no rtept names, the stops come from the coordinates alone.
        val file = drop("gpx", "r.gpx", """<gpx><rte><name>r</name><rtept lat="52.0" lon="13.0"/><rtept lat="53.5" lon="10.0"/></rte></gpx>""")
        assertEquals(listOf(GeoPoint(52.0, 13.0), GeoPoint(53.5, 10.0)), Utils.loadGPX(file)!!.wayPoints.map { it.place.position })
    }

    /** Job 21: a GPX track without a name gives its start and target. */
    @Test
    fun gpxTrackWithoutANameGivesStartAndTarget() {
        val file = drop("gpx", "n.gpx", """<gpx><trk><trkseg><trkpt lat="1.0" lon="2.0"/><trkpt lat="3.0" lon="4.0"/></trkseg></trk></gpx>""")
        assertEquals(listOf(GeoPoint(1.0, 2.0), GeoPoint(3.0, 4.0)), Utils.loadGPX(file)!!.wayPoints.map { it.place.position })
    }

    /** Jobs 20, 21: a GPX track imported at the start is listed as a guided tour, whose stops page offers no "Add stop". */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun importedGpxTrackIsListedAsAGuidedTour() {
        // The GPX file is dropped before launchReady, so the tour is imported while the app
        // starts.
        JobTestRig.freshStart()
        guidedNavigation(true)
        drop("gpx", "t.gpx", """<gpx><trk><name>Track</name>
            <trkseg><trkpt lat="53.5" lon="10.0"/><trkpt lat="53.45" lon="10.05"/><trkpt lat="53.4" lon="10.1"/></trkseg></trk></gpx>""")
        val main = JobTestRig.launchReady().getMainFragment()!!
        tap(main.getFloatFragment()!!.binding.fabSettings)
        // The tour entry is found by its detail text, not by its position in the menu list.
        tap((main.sideFragment.getVisibleFragment() as MenuFragment).binding.listview.children
            .first { it.findViewById<TextView>(R.id.content_detail)!!.text == app.getString(R.string.settings_tour_dialog_title) })
        val tours = main.sideFragment.getVisibleFragment() as TourEditFragment
        val row = tours.binding.tourListView.getChildAt(0)
        // The imported track is the only tour, so row 0 is it. Its icon must have been created
        // from the guided-tour drawable.
        assertEquals(R.drawable.ic_tour_guided, shadowOf(row.findViewById<ImageView>(R.id.icon)!!.drawable).createdFromResId)
        tap(row.findViewById<View>(R.id.click_layout)!!)
        // After the guided tour's stops page opens, the new-tour button is not shown.
        assertFalse(tours.binding.fabNewTour.isShown)
    }

    /** Saved tours: the current-location start is stripped, and isTourSaved compares the stops after it. */
    @Test
    fun savedTourIsRecognisedWithoutItsCurrentLocationStart() {
        val tour = Tour().apply {
            name = "t"
            wayPoints = mutableListOf(
                Stop(PTVPlace(name = "me", position = GeoPoint(1.0, 1.0)), fromCurrentLocation = true),
                Stop(PTVPlace(name = "a", position = GeoPoint(2.0, 2.0))),
                Stop(PTVPlace(name = "b", position = GeoPoint(3.0, 3.0)))
            )
        }
        // The current tour is a copy that still starts at the current location. Nothing has been
        // saved yet, so isTourSaved is false.
        tourManager.currentTour = tour.copy()
        assertFalse(tourManager.isTourSaved())

        tourManager.saveToTourDirectory(tour, stripCurrentLocation = true)

        // stripCurrentLocation drops the "me" start, and only a and b are stored.
        assertEquals(listOf("a", "b"), tourManager.loadFromTourDirectory("t")!!.wayPoints.map { it.place.name })
        // True even though the current tour still starts with "me": only the stops after that
        // start are compared.
        assertTrue(tourManager.isTourSaved())
    }
}
