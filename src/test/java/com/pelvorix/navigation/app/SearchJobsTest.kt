package com.pelvorix.navigation.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView
import com.pelvorix.navigation.app.JobTestRig.launchReady
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.fragment.BottomDialogFragment
import com.pelvorix.navigation.app.fragment.BottomSearchFragment
import com.pelvorix.navigation.app.fragment.StartFragment
import com.obsatro.sdk.map.display.ui.MapView
import java.time.Duration
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.pelvorix.navigation.app.JobTestRig.app
import com.pelvorix.navigation.app.JobTestRig.awaitUntil
import com.pelvorix.navigation.app.JobTestRig.freshStart
import com.pelvorix.navigation.app.JobTestRig.idle
import com.pelvorix.navigation.app.JobTestRig.launch
import com.pelvorix.navigation.app.JobTestRig.prefs
import com.pelvorix.navigation.app.manager.AddressManager
import com.pelvorix.navigation.app.manager.MapManager
import com.pelvorix.navigation.app.manager.PTVFuzzySearchCallback
import com.pelvorix.navigation.app.manager.PTVSearchRequest
import com.pelvorix.navigation.app.manager.PTVSearchResponse
import com.pelvorix.navigation.app.manager.SearchRequestType
import com.pelvorix.navigation.app.manager.SearchResultType
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.poi.CategoryId
import com.obsatro.sdk.location.poi.StandardCategoryId
import com.obsatro.sdk.search.common.error.SearchFailure
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Jobs 10-14 (search, voice search, POIs, long press on the map, favourites), behind the licence
 * screen. The job tests go through the ready app with the online search pointed at the stand-in
 * (stubs/online/standin.py, over its place list); the others leave the search at its own address,
 * which no test reaches, so online requests end in their failure paths.
 */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun offline() = JobTestRig.keepOffTheInternet()
    }

    private val hamburg = GeoPoint(53.55, 9.99)

    @Before
    fun setUp() = freshStart()

    private class Results : PTVFuzzySearchCallback {
        val success = AtomicReference<PTVSearchResponse>()
        val failure = AtomicReference<SearchFailure>()
        override fun onSuccess(result: PTVSearchResponse) = success.set(result)
        override fun onFailure(failure: SearchFailure) = this.failure.set(failure)
    }

    /** Job 10: a typed coordinate ("lat, lon") gives that place without asking the search service. */
    @Test
    fun job10_typedCoordinateGivesThatPlace() {
        val viewModel = launch().mainViewModel
        val query = "53.55, 9.99"
        assertTrue(Utils.isGeoCoordinate(query))
        val results = Results()

        viewModel.searchManager.search(
            PTVSearchRequest(SearchRequestType.Coordinate, query, Utils.parseGeoCoordinate(query), null, null, null), results
        )

        val response = results.success.get()
        assertEquals(SearchResultType.Coordinate, response.type)
        assertEquals(hamburg, response.resultsPlace.single().position)
        assertEquals("53.55, 9.99", response.resultsPlace.single().address)
    }

    /** Job 10 rests on this: only latitudes up to 90 and longitudes up to 180 count as coordinates. */
    @Test
    fun job10_coordinatesOutsideTheEarthAreSearchedAsText() {
        assertTrue(Utils.isGeoCoordinate("-90, -180"))
        assertTrue(Utils.isGeoCoordinate("89.9,179.9"))
        assertFalse(Utils.isGeoCoordinate("90.5, 10"))
        assertFalse(Utils.isGeoCoordinate("45, 180.5"))
        assertFalse(Utils.isGeoCoordinate("91, 10"))
    }

    /** Job 10: a typed address is searched online and its match listed in the search sheet. */
    @Test
    fun job10_typedAddressIsListed() {
        OnlineStandIn.pointSettings()
        val sheet = searchSheet(launchReady())

        sheet.binding.searchView.setText("Hafenstrasse 1")

        awaitUntil("the address listed") { "Hafenstrasse 1, 20359 Hamburg" in shownTexts(sheet.binding.searchResultsView) }
    }

    /** Job 10: a text search that fails reports the failure and ends paging (loadMore asks nothing). */
    @Test
    fun job10_failedTextSearchReportsFailureAndEndsPaging() {
        val viewModel = launch().mainViewModel
        val results = Results()

        viewModel.searchManager.search(PTVSearchRequest(SearchRequestType.Fuzzy, "Hafenstrasse", hamburg, null, null, null), results)
        awaitUntil("search failure") { results.failure.get() != null }

        assertNull(viewModel.searchManager.currentSearchRequest)
        assertFalse(viewModel.searchManager.searchCancellable.running)
        assertNull(results.success.get())
    }

    /** Job 11 from the start: the search field's microphone asks the system for speech, and the phrase heard is searched. */
    @Test
    fun job11_spokenAddressIsSearched() {
        OnlineStandIn.pointSettings()
        val activity = launchReady()
        val sheet = searchSheet(activity)

        sheet.binding.textfield.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        val cancelled = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, cancelled.intent.action)
        shadowOf(activity).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null)
        assertEquals("", sheet.binding.searchView.text.toString())

        // Only the first of the phrases heard is searched.
        sheet.binding.textfield.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        val asked = shadowOf(activity).nextStartedActivityForResult
        val heard = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Hafenstrasse 1 Hamburg", "Hafen Strasse"))
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, heard)

        assertEquals("Hafenstrasse 1 Hamburg", sheet.binding.searchView.text.toString())
        awaitUntil("the spoken address listed") { "Hafenstrasse 1, 20359 Hamburg" in shownTexts(sheet.binding.searchResultsView) }
    }

    /** Job 12: POI icons come from the category groups of poicategory.json; the search chips keep theirs. */
    @Test
    fun job12_poiIconsFollowTheCategoryFile() {
        val train = StandardCategoryId.railroadStation.value
        val gas = StandardCategoryId.gasStation.value
        File(app.getExternalFilesDir(null), "poicategory.json").writeText(
            "{\n  \"data\": [{\"catName\": \"poi_cat_rail_yard\", \"poiCats\": [$train]}, {\"catName\": \"poi_cat_fuel\", \"poiCats\": [$gas]}],\n  \"version\": 1.0\n}\n"
        )

        val poiManager = launch().mainViewModel.poiManager

        assertEquals("poi_cat_rail_yard", poiManager.getIconNameFromCategory(train))
        assertEquals("poi_cat_gas", poiManager.getIconNameFromCategory(gas))
        assertEquals("poi_cat_general", poiManager.getIconNameFromCategory(-5))
    }

    /** Job 12: the petrol chip searches the map's view for petrol stations and lists them. */
    @Test
    fun job12_poiChipListsThePoisInView() {
        OnlineStandIn.pointSettings()
        val sheet = searchSheet(launchReady())

        sheet.binding.chipGas.performClick()

        awaitUntil("the petrol stations listed") { "Port Fuel" in shownTexts(sheet.binding.searchResultsView) }
        assertFalse("Market Parking" in shownTexts(sheet.binding.searchResultsView))
    }

    /** Job 12 rests on this: POI searches without a route of two points or without a position ask nothing. */
    @Test
    fun job12_poiSearchesWithoutGeometryAskNothing() {
        val searchManager = launch().mainViewModel.searchManager
        val results = Results()
        val parking = setOf(CategoryId(StandardCategoryId.openParkingArea))

        searchManager.fuzzySearchPoisAlongRoute(parking, listOf(hamburg), 5, results)
        searchManager.searchPOIByCategory(parking, null, null, 0, results)
        idle()

        assertFalse(searchManager.searchCancellable.running)
        assertNull(results.success.get())
        assertNull(results.failure.get())
    }

    /** Job 13: a long press on the map is reverse geocoded and the address found there offered as a destination. */
    @Test
    fun job13_longPressOffersTheAddressThere() {
        OnlineStandIn.pointSettings()
        val activity = launchReady()
        val map = findView(activity.window.decorView, MapView::class.java)!!

        val down = SystemClock.uptimeMillis()
        val x = map.width / 2f
        val y = map.height / 2f
        map.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        map.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))

        val start = startFragment(activity)
        awaitUntil("the place dialog") { start.childFragmentManager.findFragmentById(R.id.fragment_container_search) is BottomDialogFragment }
        val dialog = start.childFragmentManager.findFragmentById(R.id.fragment_container_search)!!
        awaitUntil("the address shown") { "Kriegsstrasse 100, 76133 Karlsruhe" in shownTexts(dialog.requireView()) }
    }

    /** Jobs 8, 10, 13 in hybrid mode (stored as Save stores it, a map on the device): a typed address is listed, a long press shows its place. */
    @Test
    @Config(shadows = [ShadowNdsStoreUpdater::class, ShadowNativeNdsStoreAccess::class, ShadowNativeVehicleHorizon::class])
    fun job10_hybridSearchListsTheAddressAndLongPressShowsThePlace() {
        File(app.getExternalFilesDir(null), "map").apply { mkdirs() }.resolve("ROOT.NDS").writeText("nds")
        prefs.edit().putString(PreferenceKeys.SETTINGS_CONNECTION_MODE.keyName, "hybrid").commit()
        OnlineStandIn.pointSettings()
        val activity = launchReady()
        assertEquals(ConnectionMode.Hybrid, activity.mainViewModel.ndsStoreManager.connectionMode)
        val sheet = searchSheet(activity)

        sheet.binding.searchView.setText("Hafenstrasse 1")
        awaitUntil("the address listed") { "Hafenstrasse 1, 20359 Hamburg" in shownTexts(sheet.binding.searchResultsView) }

        longPressTheMap(activity)
        val start = startFragment(activity)
        awaitUntil("the place shown") {
            (start.childFragmentManager.findFragmentById(R.id.fragment_container_search) as? BottomDialogFragment)?.view
                ?.let { "Kriegsstrasse 100, 76133 Karlsruhe" in shownTexts(it) } == true
        }
    }

    /** Job 13: a long press on the map is reverse geocoded; a failure is told and the position forgotten. */
    @Test
    fun job13_longPressIsReverseGeocoded_failureIsTold() {
        val viewModel = launch().mainViewModel
        viewModel.updateAppState(AppState.START)

        assertTrue(viewModel.mapManager.onMapLongClicked(hamburg))
        assertEquals(hamburg, viewModel.searchLastReverseGeocodingPosition)

        val failed = app.getString(R.string.geocoding_failed)
        awaitUntil("failure toast") { ShadowToast.getTextOfLatestToast() == failed }
        assertNull(viewModel.searchLastReverseGeocodingPosition)
    }

    /** Job 13: a guided tour may not be edited, so a long press starts no reverse geocoding. */
    @Test
    fun job13_longPressInAGuidedTourIsRefused() {
        prefs.edit().putBoolean(PreferenceKeys.SETTINGS_GUIDED_NAVIGATION_ENABLED.keyName, true).commit()
        val viewModel = launch().mainViewModel
        viewModel.tourManager.currentTour.supportingPointsWithHeading[0].add(PTVSupportingPoint(hamburg))

        viewModel.mapManager.onMapLongClicked(hamburg)

        assertNull(viewModel.searchLastReverseGeocodingPosition)
        assertEquals(app.getString(R.string.guided_nav_editing_not_allowed), ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
    }

    /** Job 14: favourites are kept once, last destinations newest first and at most 20; both survive a restart. */
    @Test
    fun job14_favouritesAndLastDestinationsArePersisted() {
        val viewModel: MainViewModel = launch().mainViewModel
        val addresses = viewModel.addressManager
        val depot = PTVPlace("Depot", "Hafenstrasse 1", position = hamburg)

        addresses.addDestination(depot, AddressManager.AddressType.Favorites)
        addresses.addDestination(depot.copy(), AddressManager.AddressType.Favorites)
        (1..21).forEach { addresses.addDestination(PTVPlace("Stop $it", position = GeoPoint(50.0, it.toDouble())), AddressManager.AddressType.LastDestinations) }
        addresses.addDestination(PTVPlace("Stop 5", position = GeoPoint(50.0, 5.0)), AddressManager.AddressType.LastDestinations)

        val reread = AddressManager(app.getExternalFilesDir(null))
        assertEquals(listOf(depot), reread.favorites)
        assertEquals(20, reread.lastDestinations.size)
        assertEquals(listOf("Stop 5", "Stop 21", "Stop 20"), reread.lastDestinations.take(3).map { it.name })
        assertEquals(1, reread.lastDestinations.count { it.name == "Stop 5" })
    }

    /** Job 14: of the favourites on the map, the one shown is the marker selected. */
    @Test
    fun job14_favouriteShownOnTheMapIsTheOneSelected() {
        val viewModel = launchReady().mainViewModel
        val depot = PTVPlace("Depot", "Hafenstrasse 1", position = hamburg)
        val yard = PTVPlace("Yard", "Kaistrasse 7", position = GeoPoint(53.54, 9.98))
        viewModel.mapManager.addSearchMarkers(listOf(depot, yard), MapManager.MarkerType.FAVORITE, null)

        viewModel.mapManager.showPlaceOnMap(yard, null, doCenter = false, doZoom = false, doAnimate = false)

        assertEquals(yard, viewModel.currentSelectedSearchResult.value!!.marker!!.place)
    }

    /** A finger held on the middle of the map past the long-press timeout. */
    private fun longPressTheMap(activity: MainActivity) {
        val map = findView(activity.window.decorView, MapView::class.java)!!
        val down = SystemClock.uptimeMillis()
        map.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, map.width / 2f, map.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        map.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, map.width / 2f, map.height / 2f, 0))
    }

    /** Job 14: a place starred in its place dialog and unstarred again is no favourite after a restart. */
    @Test
    fun job14_favouriteRemovedWithTheStarStaysRemoved() {
        OnlineStandIn.pointSettings()
        val activity = launchReady()
        longPressTheMap(activity)
        val start = startFragment(activity)
        awaitUntil("the place dialog") { start.childFragmentManager.findFragmentById(R.id.fragment_container_search) is BottomDialogFragment }
        val star = start.childFragmentManager.findFragmentById(R.id.fragment_container_search)!!
            .requireView().findViewById<View>(R.id.star_image_general_bottom_dialog)!!

        star.performClick()
        assertEquals(listOf(activity.mainViewModel.searchCurrentPlace), activity.mainViewModel.addressManager.favorites)
        star.performClick()
        idle()

        assertTrue(launch().mainViewModel.addressManager.favorites.isEmpty())
    }

    /** Jobs 14, 31: favourites and last destinations put into the import folder are the lists of the started app. */
    @Test
    fun job14_importedFavouritesAndLastDestinationsAreTheAppsLists() {
        val depot = PTVPlace("Depot", "Hafenstrasse 1", position = hamburg)
        AddressManager(Utils.getImportDirectory(app).apply { mkdirs() }).apply {
            addDestination(depot, AddressManager.AddressType.Favorites)
            addDestination(depot, AddressManager.AddressType.LastDestinations)
        }

        val addresses = launchReady().mainViewModel.addressManager

        assertEquals(listOf(depot), addresses.favorites)
        assertEquals(listOf(depot), addresses.lastDestinations)
    }

    private fun startFragment(activity: MainActivity) =
        activity.getMainFragment()!!.getFloatFragment()!!.childFragmentManager.findFragmentById(R.id.float_child_container) as StartFragment

    private fun searchSheet(activity: MainActivity) =
        startFragment(activity).childFragmentManager.findFragmentById(R.id.fragment_container_search) as BottomSearchFragment

    /** The texts shown to the user under view. */
    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun <T : View> findView(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findView(view.getChildAt(it), type) }
        else -> null
    }

    /** The app started past the licence check with the online stand-in, the device last at the given place. */
    private fun startAt(latitude: Float, longitude: Float): MainActivity {
        OnlineStandIn.pointSettings()
        prefs.edit().putFloatPTV(PreferenceKeys.LAST_KNOWN_POS_LATITUDE, latitude)
            .putFloatPTV(PreferenceKeys.LAST_KNOWN_POS_LONGITUDE, longitude).commit()
        return launchReady()
    }

    private fun MainActivity.screen() = getMainFragment()!!.getFloatFragment()!!.getCurrentSubFragment()!!

    private fun MainActivity.shownNames(): List<String>? =
        mainViewModel.searchCompleteSearchResults.value?.resultsPlace?.map { it.name }

    /** Job 12: a category picked under "More" searches the category shown at that place of the list (near the Elbe truck stop). */
    @Test
    fun job12_pickedCategorySearchesTheCategoryShown() {
        val activity = startAt(53.515f, 9.89f)
        searchSheet(activity).binding.chipMore.performClick()
        idle()
        val categories = activity.screen() as com.pelvorix.navigation.app.fragment.PoiCategoryFragment
        awaitUntil("the categories") { categories.expandableListView.expandableListAdapter != null }
        val list = categories.expandableListView
        val adapter = list.expandableListAdapter
        val (group, child) = (0 until adapter.groupCount).flatMap { g -> (0 until adapter.getChildrenCount(g)).map { g to it } }
            .single { (g, c) -> adapter.getChild(g, c) == "Truck Stop" }

        list.expandGroup(group)
        idle()
        list.performItemClick(list, list.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(group, child)), 0)

        awaitUntil("the truck stops") { activity.shownNames() != null }
        assertEquals(listOf("Elbe Truck Stop"), activity.shownNames())
    }

    /** Job 12: a POI label typed by hand searches that text, also after a chip's search was cleared (at the harbour). */
    @Test
    fun job12_typedPoiLabelSearchesItsText() {
        val activity = startAt(53.5445f, 9.98f)
        val search = searchSheet(activity)
        val parking = app.getString(R.string.search_query_parking)

        search.binding.searchView.setText(parking)
        awaitUntil("the parking places") { activity.shownNames() != null }
        assertEquals(listOf("Dock Parking"), activity.shownNames())

        search.binding.chipGas.performClick()
        awaitUntil("the petrol stations") { activity.shownNames() == listOf("Harbour Fuel") }
        search.binding.textfield.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        idle()
        assertNull(activity.shownNames())
        search.binding.searchView.setText(parking)

        awaitUntil("the parking places again") { activity.shownNames() != null }
        assertEquals(listOf("Dock Parking"), activity.shownNames())
    }
}
