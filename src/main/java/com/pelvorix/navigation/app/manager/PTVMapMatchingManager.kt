/*
 * Runs an asynchronous two-step map-matching exchange for a tour and hands the matched route to
 * routing. sendMapMatchRequest turns the tour's first two waypoints and its first list of
 * supporting points into a JSON list of positions and POSTs it. mapMatchCallback expects a 202
 * carrying a track id and passes that id to sendRouteIdRequest, which stores it in currentTrackId
 * and GETs the result. routeIdCallback repeats that GET while the status is RUNNING, and on
 * SUCCEEDED parseGeometry writes the points into the current tour. Network errors, unexpected
 * status codes and parse errors go to handleError, which, like a successful parse, calls
 * startRouting on the current activity's UI thread.
 */
package com.pelvorix.navigation.app.manager

import android.content.Context
import android.widget.Toast
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PTVSupportingPoint
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.Stop
import com.pelvorix.navigation.app.ToastUtils
import com.pelvorix.navigation.app.Tour
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.jsonTemplateClasses.TemplateJson
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.sdk.location.GeoPoint
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.net.MalformedURLException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody
import timber.log.Timber

class PTVMapMatchingManager(val context: Context, val mainViewModel: MainViewModel) {

    companion object {
        /**
         * Directory for storing debug data.
         */
        const val PTV_MAP_MATCHER_DEBUG_DIRECTORY: String = "data/ptvmatcher"
    }

    var networkManager = mainViewModel.networkManager
    /**
     * Both URLs are built once, when the manager is constructed, from the stored API base URL, so
     * a later change to that preference is not picked up by an existing instance.
     */
    val mapMatchingURL = "${PreferenceManager.getDefaultSharedPreferences(context).getStringPTV(PreferenceKeys.PTV_API_URL)}mapmatch/v1/tracks?calculationMode=STANDARD"
    /**
     * The %s placeholder is filled with the track id in sendRouteIdRequest, and the query asks for
     * route ids and geometry in one response.
     */
    val routeIdURLFormatter = "${PreferenceManager.getDefaultSharedPreferences(context).getStringPTV(PreferenceKeys.PTV_API_URL)}mapmatch/v1/tracks/%s?results=ROUTE_ID,GEOMETRY"

    /**
     * Gson serializes these by field name, so a plain point becomes {"longitude":..,"latitude":..}
     * and a MapMatchPoint also carries "heading".
     */
    open class MapMatchP(val longitude: Double, val latitude: Double)
    class MapMatchPoint(longitude: Double, latitude: Double, val heading: Int): MapMatchP(longitude, latitude)
    /**
     * Serialized as {"positions":[...]}, which is the request body sent to mapMatchingURL.
     */
    data class MapMatchRoute(val positions: List<MapMatchP>)
    data class TrackIdResponse(val id: String)
    data class TrackPath(
        val distance: Int,
        val startTrackPositionIndex: Int,
        val endTrackPositionIndex: Int,
        val routeId: String
    )
    /**
     * Of the matched track, this class reads only geometry; it is a JSON string that parseGeometry
     * decodes a second time.
     */
    data class MatchedTrack(
        val id: String,
        val distance: Int,
        val paths: List<TrackPath>,
        val geometry: String
    )
    data class MatchedTrackResponse(val status: String, val matchedTrack: MatchedTrack)
    data class Geometry(val type: String, val geometries: List<Coordinates>)
    /**
     * Each inner array is one position in [longitude, latitude] order, as in GeoJSON.
     */
    data class Coordinates(val type: String, val coordinates: Array<Array<Double>>)
    data class Coordinate(val longitude: Double, val latitude: Double)

    /**
     * Written by sendRouteIdRequest and read again when the status is RUNNING, so the repeated GET
     * targets the same track.
     */
    var currentTrackId = ""

    private val mapMatchCallback = object: Callback {
        override fun onFailure(call: Call, e: IOException) {
            Timber.e("MapMatchCallback error")
            e.printStackTrace()
            handleError(e.message)
        }

        override fun onResponse(call: Call, response: Response) {
            // Only 202 is accepted here; any other code, including 200, is reported as an error.
            // If the body is null, nothing is reported and routing is not started.
            if(response.isSuccessful && response.code == 202) {

                response.body?.let { body ->

                    val respString = body.string()
                    body.close()

                    // parse json
                    val gson: Gson = GsonBuilder().create()
                    val type: Type = object: TypeToken<TrackIdResponse>(){}.type
                    try {
                        val trackIdResponse = gson.fromJson<TrackIdResponse>(respString, type)
                        sendRouteIdRequest(trackIdResponse.id)

                    } catch (e: Exception) {
                        val errorMsg = e.message
                        Timber.e("$errorMsg\n${e.printStackTrace()}")
                        handleError("TrackIdResponse error: json error")
                    }

                }

            } else {
                Timber.e("Error in track id request: ${response.code} ")
                handleError("TrackIdResponse error: ${response.code}")
            }
        }
    }

    private val routeIdCallback = object: Callback {
        override fun onFailure(call: Call, e: IOException) {
            Timber.e("RouteIdCallback error")
            e.printStackTrace()
            handleError(e.message)
        }

        override fun onResponse(call: Call, response: Response) {
            if(response.isSuccessful && response.code == 200) {

                response.body?.let { body: ResponseBody ->

                    val respString = body.string()
                    body.close()

                    // parse json
                    val gson: Gson = GsonBuilder().create()
                    val type: Type = object: TypeToken<MatchedTrackResponse>(){}.type
                    // parseGeometry runs inside this try, so a malformed geometry string is also
                    // reported as a JSON error.
                    try {
                    val matchedTrackResponse = gson.fromJson<MatchedTrackResponse>(respString, type)

                    // RUNNING sends the same GET again straight away, so this callback keeps
                    // re-entering until the status changes. Any other status reports the code
                    // together with the raw body.
                    when (matchedTrackResponse.status) {
                        "RUNNING" -> sendRouteIdRequest(currentTrackId)
                        "SUCCEEDED" -> parseGeometry(matchedTrackResponse.matchedTrack.geometry)
                        else -> handleError("MatchedTrackResponse error: ${response.code}: $respString")
                    }

                    val matchedTrack: MatchedTrack = matchedTrackResponse.matchedTrack
                    } catch (e: Exception) {
                        Timber.e(e)
                        handleError("MatchedTrackResponse error: json error")
                    }

                }

            } else {
                handleError("MatchedTrackResponse error: ${response.code}")
            }
        }
    }

    fun sendMapMatchRequest(tour: Tour) {
        val json = createJsonFromRoutePoints(tour.wayPoints, tour.supportingPointsWithHeading.get(0))
        if(json != null) {
            val headers = listOf(NetworkManager.Header("apiKey", "YOUR_PTV_API_KEY"),
                NetworkManager.Header("Content-Type", "application/json"))
            networkManager.performPostWithHeaders(this.mapMatchingURL, json, headers, mapMatchCallback)
        }
    }


    /**
     * Requires at least two waypoints, and only the first two are used, as start and end. For
     * example, three supporting points plus start and end give five positions, in the order start,
     * supporting points, end.
     */
    private fun createJsonFromRoutePoints(waypoints: List<Stop>, points: List<PTVSupportingPoint>) : String {
        val gson: Gson = Gson()
        val mapMatchPoints = ArrayList<MapMatchP>()
        val pointsCopy = points.toMutableList()
        pointsCopy.add(0, PTVSupportingPoint(waypoints[0].place.position))
        pointsCopy.add(PTVSupportingPoint(waypoints[1].place.position))
        pointsCopy.forEach { p ->
            if (p.heading > 0) {
                mapMatchPoints.add(MapMatchPoint(p.point.longitude, p.point.latitude, p.heading))
            } else {
                mapMatchPoints.add(MapMatchP(p.point.longitude, p.point.latitude))
            }
        }
        val mmRoute = MapMatchRoute(mapMatchPoints)
        val output = gson.toJson(mmRoute)


        // write for debugging
        val debugDirectory: File? = File(PTVApplication.appInstance().getExternalFilesDir(null), PTV_MAP_MATCHER_DEBUG_DIRECTORY)
        debugDirectory?.let { directory ->

            if (!directory.exists()) {
                directory.mkdir()
            }

            Utils.writeJsonFile(
                "${directory.absolutePath}/ptvmatch.json",
                TemplateJson(mmRoute, 1.0)
            )
        }

        return output
    }

    @Throws(MalformedURLException::class)
    private fun sendRouteIdRequest(id: String) {
        currentTrackId = id
        val headers = listOf(NetworkManager.Header("apiKey", "YOUR_PTV_API_KEY"))
        val url = String.format(routeIdURLFormatter, id)
        networkManager.performGetWithHeaders(url, headers, routeIdCallback)

    }



    /**
     * The outer geometries list is read as a collection of line parts, each holding positions.
     */
    private fun parseGeometry(geometryString: String) {
        val gson: Gson = Gson()
        val type = object: TypeToken<Geometry>(){}.type
        val geometry = gson.fromJson<Geometry>(geometryString, type)
        val routePoints = ArrayList<GeoPoint>()
        // Begins with one empty inner list, so N geometry parts produce N+1 lists, the first of
        // them empty.
        val routePointsList = mutableListOf<MutableList<GeoPoint>>(ArrayList())
        val points = ArrayList<GeoPoint>()
        geometry.geometries.forEach {
            // points is reused for each part; addAll and toMutableList copy it before the next
            // clear, so earlier parts are kept.
            points.clear()
            var latLng: GeoPoint
            for (coord in it.coordinates) {
                // Index 1 (latitude) is passed first and index 0 (longitude) second, swapping the
                // stored [longitude, latitude] order.
                latLng = GeoPoint(coord[1], coord[0])
                points.add(latLng)
            }
            routePoints.addAll(points)
            routePointsList.add(points.toMutableList())
        }
        // routePoints holds every position of every part, concatenated in order, while route keeps
        // the parts separate.
        mainViewModel.tourManager.currentTour.supportingPointsMatched = routePoints.toMutableList()
        mainViewModel.tourManager.currentTour.route = routePointsList
        // runs only on main thread
        val activity = PTVApplication.appInstance().currentActivity
        activity?.runOnUiThread {
            mainViewModel.routingManager.startRouting()
        }

    }

    /**
     * A null message skips the toast, but routing is still started. If there is no current
     * activity, neither the toast nor routing happens.
     */
    private fun handleError(error: String?) {
        Timber.e("PTVMapMatchingError: $error")
        val activity = PTVApplication.appInstance().currentActivity
        activity?.runOnUiThread() {
            error?.let {
                ToastUtils.show("PTV Matcher error: $error", Toast.LENGTH_LONG)
            }
            mainViewModel.routingManager.startRouting()
        }
    }


}
