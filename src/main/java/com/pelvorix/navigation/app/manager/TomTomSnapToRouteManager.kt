/*
 * Snaps the first leg of a tour to roads through a web service and feeds the result into routing.
 * The two request methods differ only in transport: GET puts the points and headings in the query
 * string, and POST sends them as a JSON body. Both parse the reply with Gson into DownloadSync.
 * prepareSupportingPointsAndStartRouting then writes the matched points and route segments onto
 * mainViewModel.tourManager.currentTour, not onto the tour passed in. Every outcome, success or
 * error, ends in routingManager.startRouting() posted through runOnUiThread, so routing starts
 * even when matching fails, provided a current activity exists.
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
import com.pelvorix.navigation.app.ToastUtils
import com.pelvorix.navigation.app.Tour
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.sdk.location.GeoPoint
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import timber.log.Timber

/**
 * Holds no state of its own. context is used only to read the service URL from default shared
 * preferences, and all results go through mainViewModel.
 */
class TomTomSnapToRouteManager constructor(val context: Context, val mainViewModel: MainViewModel) {

    fun requestSynchronousMapMatching(tour: Tour) {
        // Uses only the first leg's points, with the first stop put in front and the second stop
        // appended. The tour must have at least two waypoints.
        val supportingPoints = tour.supportingPointsWithHeading[0].toMutableList()
        supportingPoints.add(
            0,
            PTVSupportingPoint(tour.wayPoints[0].place.position)
        )
        supportingPoints.add(PTVSupportingPoint(tour.wayPoints[1].place.position))
        // The point string and the heading string have the same number of ';'-separated entries,
        // so the service can pair a heading with each point by position.
        val requestURL = String.format(
            PreferenceManager.getDefaultSharedPreferences(context).getStringPTV(PreferenceKeys.SNAP_TO_ROADS_URL)
                    + "?key=%s&points=%s&headings=%s&vehicleType=PassengerCar"
                    + "&fields={projectedPoints{type,geometry{type,coordinates}},"
                    + "route{type,geometry{type,coordinates}}}",
            TOKEN, createPointListForSynchronousCall(supportingPoints), createHeadings(supportingPoints)
        )

        // UI work triggered from this callback (toast, startRouting) is posted through
        // runOnUiThread rather than run directly.
        mainViewModel.networkManager.performGet(requestURL, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                handleError(e.message)
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                response.body?.let {
                    // string() consumes the body, so it is read exactly once and kept in json for
                    // parsing and for the error log.
                    val json = it.string()
                    it.close()

                    val gson = GsonBuilder().create()
                    val collectionType: Type = object : TypeToken<DownloadSync?>() {}.type

                    try {
                        // fromJson returns null for an empty JSON document, and the !! turns that
                        // into an exception that the catch below reports through handleError.
                        val downloadSync: DownloadSync = gson.fromJson<DownloadSync>(json, collectionType)!!
                        prepareSupportingPointsAndStartRouting(downloadSync)
                    } catch (e: Exception) {
                        Timber.e(e.message + "\n " + e.printStackTrace() + "\n " + json)
                        handleError(e.message)
                    }
                } ?: run {
                    // A missing body still ends in startRouting via handleError, with this text
                    // shown as the error.
                    handleError("Response body is empty")
                }
            }
        })
    }

    /**
     * Example: headings [-1, 90, -1, 180] give ";90;;180", four slots with two empty.
     */
    private fun createHeadings(supportingPoints: List<PTVSupportingPoint>): String {
        var result = ""
        for (i in supportingPoints.indices) {
            // a heading of -1 is left out, only the separator is written
            if (supportingPoints[i].heading != -1) result += supportingPoints[i].heading
            if (i < supportingPoints.lastIndex) result += ";"
        }
        return result
    }

    /**
     * Longitude comes before latitude in each pair, so a point at latitude 50.0, longitude 8.0
     * becomes "8.0,50.0". Pairs are joined by ';' with no trailing separator.
     */
    private fun createPointListForSynchronousCall(supportingPoints: List<PTVSupportingPoint>): String {
        var result = ""
        for (i in supportingPoints.indices) {
            result += ((supportingPoints[i].point.longitude).toString() +
                    "," + supportingPoints[i].point.latitude)
            if (i < supportingPoints.lastIndex) result += ";"
        }
        return result
    }

    /**
     * The service returns coordinates as [lon, lat], so each GeoPoint is built with the two values
     * swapped.
     */
    private fun prepareSupportingPointsAndStartRouting(response: DownloadSync) {
        val snappedPoints: MutableList<GeoPoint> = ArrayList()
        for (projectedPoint in response.projectedPoints) {
            // Projected points without geometry are skipped, so snappedPoints can be shorter than
            // the request list.
            projectedPoint.geometry?.let { geometry ->
                val lon = geometry.coordinates[0]
                val lat = geometry.coordinates[1]
                snappedPoints.add(GeoPoint(lat, lon))
            }

        }
        val route: MutableList<GeoPoint> = ArrayList()
        // Starts with one empty inner list, so route segment i is stored at index i + 1. Example:
        // two route features with 3 and 2 coordinates give route 5 points and wholeRoute sizes [0,
        // 3, 2].
        val wholeRoute: MutableList<MutableList<GeoPoint>> = mutableListOf(mutableListOf())
        val segmentPoints: MutableList<GeoPoint> = ArrayList()
        for (routePoint in response.route) {
            segmentPoints.clear()

            for (geometryCoordinate in routePoint.geometry.coordinates) {
                val lon = geometryCoordinate[0]
                val lat = geometryCoordinate[1]
                segmentPoints.add(GeoPoint(lat, lon))
            }
            route.addAll(segmentPoints)
            // The copy is needed because segmentPoints is cleared and refilled for the next segment;
            // storing segmentPoints itself would leave every entry sharing one list.
            wholeRoute.add(segmentPoints.toList().toMutableList())
        }
        // The full route geometry is preferred. The snapped input points are used only when the
        // reply has no route coordinates.
        if (route.isNotEmpty()) {
            mainViewModel.tourManager.currentTour.supportingPointsMatched = route.toMutableList()
        } else {
            mainViewModel.tourManager.currentTour.supportingPointsMatched = snappedPoints
        }
        mainViewModel.tourManager.currentTour.route = wholeRoute
        // If no activity is current, startRouting is not called here, although the tour fields
        // above are already written.
        PTVApplication.appInstance().currentActivity?.runOnUiThread {
            mainViewModel.routingManager.startRouting()
        }
    }

    /**
     * Builds the same point list as requestSynchronousMapMatching, with the same two-waypoint
     * requirement. Only the key and the fixed options stay in the URL.
     */
    fun requestSynchronousMapMatchingPOST(tour: Tour) {
        val supportingPoints = tour.supportingPointsWithHeading[0].toMutableList()
        supportingPoints.add(
            0,
            PTVSupportingPoint(tour.wayPoints[0].place.position)
        )
        supportingPoints.add(PTVSupportingPoint(tour.wayPoints[1].place.position))
        val json = createJsonFromSupportingPoints(supportingPoints)
        val requestURL = String.format(
            PreferenceManager.getDefaultSharedPreferences(context).getStringPTV(PreferenceKeys.SNAP_TO_ROADS_URL)

                    + "?key=%s&vehicleType=PassengerCar"
                    + "&fields={projectedPoints{type,geometry{type,coordinates}},"
                    + "route{type,geometry{type,coordinates}}}",
            TOKEN
        )

        mainViewModel.networkManager.performPost(requestURL, json, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                handleError(e.message)
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                response.body?.let {
                    val json = it.string()
                    it.close()

                    val gson = GsonBuilder().create()
                    val collectionType: Type = object : TypeToken<DownloadSync?>() {}.type

                    try {
                        val downloadSync: DownloadSync = gson.fromJson<DownloadSync>(json, collectionType)!!
                        prepareSupportingPointsAndStartRouting(downloadSync)
                    } catch (e: Exception) {
                        // A body that does not parse as a match result is next read as an error
                        // reply, so the service's own message reaches the user. If that fails as
                        // well, for example when detailedError is absent, the original parse error
                        // is logged and reported.
                        try {
                            val errorType: Type = object : TypeToken<DownloadError?>() {}.type
                            handleError(gson.fromJson<DownloadError>(json, errorType).detailedError.message)
                        } catch (errorParseException: Exception) {
                            Timber.e(e.message + "\n " + e.printStackTrace() + "\n " + json)
                            handleError(e.message)
                        }
                    }
                } ?: run {
                    handleError("Response body is empty")
                }
            }
        })
    }

    /**
     * Each point becomes a GeoJSON-style Point feature with [lon, lat] coordinates. A heading of
     * -1 becomes null, and Gson leaves null fields out by default, so such a point gets empty
     * properties {}.
     */
    private fun createJsonFromSupportingPoints(supportingPoints: List<PTVSupportingPoint>): String {
        val pointsArray = supportingPoints.map { point ->
            PostPoint(
                "Feature",
                PostGeometry(
                    "Point",
                    arrayOf(point.point.longitude.toFloat(), point.point.latitude.toFloat())
                ),
                PostProperties(
                    heading = if (point.heading != -1) {
                        point.heading.toFloat()
                    } else null
                )
            )
        }.toTypedArray()

        // Wrapping the points in Query makes the body a single object, {"points":[...]}.
        val query = Query(pointsArray)

        val gson = Gson()
        return gson.toJson(query)
    }

    /**
     * Logs and toasts only a non-null message, but always posts startRouting, which lets routing
     * go ahead without a matched result.
     */
    private fun handleError(error: String?) {
        error?.let { Timber.e("TomTomMapMatcherError: $it") }
        PTVApplication.appInstance().currentActivity?.runOnUiThread {
            error?.let { ToastUtils.show("TomTomMatcherError: $it", Toast.LENGTH_LONG) }
            mainViewModel.routingManager.startRouting()
        }
    }

    companion object {
        private const val TOKEN = "YOUR_TOMTOM_API_KEY"
    }

    /**
     * Gson fills these fields by JSON name and can leave them null when the reply lacks them,
     * despite the non-null types. The loops in prepareSupportingPointsAndStartRouting then throw,
     * which the catch blocks report.
     */
    data class DownloadSync constructor(
        val route: List<DownloadRoutePoint>,
        val projectedPoints: List<ProjectedPoint>,
    )

    data class DownloadError(val detailedError: DownloadErrorDetail)

    data class DownloadErrorDetail(val code: String, val message: String)

    data class DownloadRoutePoint constructor(
        val type: String,
        val geometry: DownloadGeometry,
    )

    /**
     * Each inner array is one [lon, lat] pair along a route segment.
     */
    data class DownloadGeometry(
        val type: String,
        val coordinates: Array<Array<Double>>,
    )

    data class DownloadProperties constructor(
        val routeIndex: Int,
        val snapResult: String,
    )

    data class ProjectedPoint constructor(
        val type: String,
        val geometry: Geometry?,
        val properties: DownloadProperties,
    )

    /**
     * A single [lon, lat] pair for one projected point.
     */
    data class Geometry(val type: String, val coordinates: Array<Double>)

    data class PostPoint(
        val type: String,
        val geometry: PostGeometry,
        val properties: PostProperties,
    )

    data class PostGeometry(val type: String, val coordinates: Array<Float>)

    /**
     * A null heading is omitted when the body is serialized.
     */
    data class PostProperties(val heading: Float? = null)

    data class Query(val points: Array<PostPoint>)
}
