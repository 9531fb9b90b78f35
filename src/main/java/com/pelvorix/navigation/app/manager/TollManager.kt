/*
 * Fetches toll costs for a list of routes through a three-step remote chain and reports each
 * route's result to registered listeners. requestTollForRoutes queues the routes, and sendRequest
 * handles one route at a time: it posts thinned route positions for map matching, routeIdCallback
 * polls the matched track until it yields paths, and tollRequestCallback sums one toll request per
 * path. A complete sum or handleError ends a route and calls sendRequest for the next, until the
 * empty queue clears isBlocked. Callbacks run on network threads and share the current route,
 * counters and sum; in-flight calls are tracked under currentCallsMutex so that reset can cancel
 * them.
 */
package com.pelvorix.navigation.app.manager

import android.content.Context
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.pelvorix.navigation.app.Constants
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.jsonTemplateClasses.TemplateJson
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.pelvorix.navigation.app.manager.PTVMapMatchingManager.TrackIdResponse
import com.obsatro.sdk.routing.route.Route
import java.io.File
import java.io.IOException
import java.net.MalformedURLException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import timber.log.Timber

/**
 * Runs one batch of routes at a time, and keys every result by the route's index in the list given
 * to requestTollForRoutes.
 */
class TollManager(
    val context: Context,
    val mainViewModel: MainViewModel,
) {

    /**
     * Taken from the view model once, at construction.
     */
    private var networkManager: NetworkManager = mainViewModel.networkManager

    private val tollListeners = mutableListOf<TollReadyListener>()
    private val apiKeyRotator = ApiKeyRotator(Constants.TOLL_DEVELOPER_API_KEYS)

    /**
     * The three URLs read the API base URL preference only once, at construction, so a later
     * change to that preference is not picked up by this instance.
     */
    private val mapMatchingURL =
        "${PreferenceManager.getDefaultSharedPreferences(context).getStringPTV(PreferenceKeys.PTV_API_URL)}mapmatch/v1/tracks?calculationMode=STANDARD"
    private val routeIdURLFormatter =
        "${PreferenceManager.getDefaultSharedPreferences(context).getStringPTV(PreferenceKeys.PTV_API_URL)}mapmatch/v1/tracks/%s?results=ROUTE_ID"
    /**
     * Unlike the map-match requests, which send the key as a header, the toll request carries the
     * key in the query string.
     */
    private val tollURLFormatter =
        "${PreferenceManager.getDefaultSharedPreferences(context).getStringPTV(PreferenceKeys.PTV_API_URL)}routing/v1/routes?routeId=%s&profile=%s&results=TOLL_COSTS&apiKey=%s"

    /**
     * Routes still waiting in the current batch, oldest first; sendRequest takes from the head.
     */
    private val queue: ArrayDeque<RequestParams> = ArrayDeque()
    /**
     * The route in flight; every callback credits its result to this, which works only because one
     * route is processed at a time.
     */
    private lateinit var currentRequestParams: RequestParams
    /**
     * Set while a batch is running and cleared when the queue runs empty, when a cancelled error
     * path ends, or by reset(true).
     */
    private val isBlocked: AtomicBoolean = AtomicBoolean()
    private val cancelTriggered: AtomicBoolean = AtomicBoolean()
    // Bumped by reset: a callback whose call belongs to an earlier batch neither counts nor sends on.
    private val batch: AtomicInteger = AtomicInteger()
    private var numRoutes = 0
    private var currentTrackId = ""
    private var tollCalculationComplete = false
    private var numResponseCalls = 0
    private var tollFailed = false
    /**
     * Route index to the number of matched paths, which tells the toll callback how many responses
     * make a route complete.
     */
    private val pathMap = mutableMapOf<Int, Int>()
    internal val currentCalls = mutableListOf<Call>()
    internal val currentCallsMutex = Mutex()

    private var pathSumming = 0.0
    /**
     * Last result per route index, whether a toll sum or an error.
     */
    private val tollResponses = mutableMapOf<Int, TollResponseValues>()

    /**
     * Replays every stored result to every listener, for example to a listener added after the
     * results arrived; nothing is sent when no result is stored.
     */
    fun getLastResponseValuesByListener() {
        val responseValues = tollResponses.values.toList()
        if (responseValues.isNotEmpty()) {
            // Iterates over a copy so that a listener may add or remove listeners during
            // tollReady.
            tollListeners.toList().forEach { listener ->
                responseValues.forEach {
                    listener.tollReady(it)
                }
            }
        }
    }

    /**
     * Returns a copy of the results only once the last route's tolls were summed and no batch is
     * running; otherwise null.
     */
    fun getLastResponseValues(): Map<Int, TollResponseValues>? {
        return when (tollCalculationComplete && !isBlocked.get()) {
            true -> tollResponses.toMap()
            else -> null
        }
    }

    fun clearHistory() {

    }

    /**
     * Ignores a listener that is already registered, so none is notified twice per result.
     */
    fun addListener(listener: TollReadyListener) {
        if (!tollListeners.contains(listener)) {
            tollListeners.add(listener)
        }
    }

    fun removeListener(listener: TollReadyListener) {
        tollListeners.remove(listener)
    }

    /**
     * Does nothing unless both the toll setting and the mobile-data permission are on.
     */
    fun requestTollForRoutes(
        routes: List<Route>
    ) {
        val tolls: Boolean = PreferenceManager.getDefaultSharedPreferences(context).getBooleanPTV(
            PreferenceKeys.SETTINGS_PROFILE_CALC_TOLL
        )
        val mobileData: Boolean = PreferenceManager.getDefaultSharedPreferences(context).getBooleanPTV(
            PreferenceKeys.MOBILE_DATA_ALLOW_TOLL
        )
        if (tolls && mobileData) {
            // Cleared so that errors in the new batch move on to the next route instead of
            // stopping.
            cancelTriggered.set(false)
            if (!isBlocked.get()) {
                isBlocked.set(true)
                // reset(false) bumps the batch and cancels leftover calls but keeps isBlocked,
                // which was just set.
                reset(false)
                numRoutes = routes.size
                routes.forEachIndexed { i, route ->
                    addToQueue(
                        id = i,
                        route = route,
                        profileName = mainViewModel.profileManager.currentProfile.first.tollProfileName
                            ?: "EUR_TRUCK_40T"
                    )
                }
                sendRequest()
            } else {
                isBlocked.set(false)
                tollListeners.forEach {
                    it.tollReady(
                        TollResponseValues(
                            completed = false,
                            id = -1,
                            costs = 0.0,
                            currency = "",
                            numPaths = 0,
                            errorMessage = "Connection not allowed"
                        )
                    )
                }
            }
        }
    }

    private fun addToQueue(id: Int, route: Route, profileName: String) {
        queue.add(RequestParams(id, route, profileName))
    }

    /**
     * Builds the map-match request body. Example: 21 route points give 20 midpoints, and modValue
     * 8 keeps indices 0, 8 and 16, so 3 positions are sent.
     */
    private fun createJsonFromRoutePoints(modValue: Int, route: Route, id: Int): String {
        val gson = Gson()
        // Create a list of MapMatch positions
        val positions =
            route.routePoints.windowed(2, 1) { (start, end) ->
                NetworkManager.MapMatchPosition(
                    (start.coordinate.latitude + end.coordinate.latitude) / 2,
                    (start.coordinate.longitude + end.coordinate.longitude) / 2
                )
            }

        // Only keep every modValue-th position
        var filteredPositions = filterPositions(modValue, positions)
        // Rebuilds each position with named arguments; the coordinates stay the same.
        filteredPositions = filteredPositions.map {
            NetworkManager.MapMatchPosition(
                longitude = it.longitude,
                latitude = it.latitude
            )
        }

        // Wrap the positions in a MapMatchRoute
        val json = NetworkManager.MapMatchRoute(positions = filteredPositions)

        // Both the full and the filtered position lists are written to this folder for each route,
        // and deleteDebugFiles removes it again.
        val jsonFolder = File(PTVApplication.appInstance().getExternalFilesDir(null), TOLL_DEBUG_DIRECTORY)
        if (!jsonFolder.exists()) {
            jsonFolder.mkdir()
        }

        Utils.writeJsonFile(
            jsonFolder.absolutePath + "/j1_${id}.json",
            TemplateJson(
                positions,
                version = 1.0
            )
        )
        Utils.writeJsonFile(
            jsonFolder.absolutePath + "/j2_${id}.json",
            TemplateJson(
                filteredPositions,
                version = 1.0
            )
        )


        return gson.toJson(json)
    }

    /**
     * Keeps the positions whose index is a multiple of modValue; the first position is always kept
     * when the list is not empty.
     */
    private fun filterPositions(
        modValue: Int,
        positions: List<NetworkManager.MapMatchPosition>
    ): List<NetworkManager.MapMatchPosition> {

        return positions.filterIndexed { index, _ -> index % modValue == 0 }

    }

    /**
     * Takes the next queued route and starts its map-match request; with the queue empty it only
     * clears isBlocked, which ends the batch.
     */
    private fun sendRequest() {
        val nextRequestParams: RequestParams? = try {
            queue.removeFirstOrNull()
        } catch (e: Exception) {
            Timber.e("${e.message}\n" + e.printStackTrace())
            null
        }
        if (nextRequestParams != null) {
            currentRequestParams = nextRequestParams
        } else {
            isBlocked.set(false)
            return
        }
        val route = currentRequestParams.route

        // Create the JSON string
        val jsonBody: String? =
            createJsonFromRoutePoints(
                modValue = 8,
                route = route,
                id = currentRequestParams.id
            )

        jsonBody?.let {
            val headers = listOf(
                NetworkManager.Header(
                    key = "apiKey",
                    value = apiKeyRotator.current()
                ), NetworkManager.Header(
                    key = "Content-Type",
                    value = "application/json"
                )
            )
            val call = networkManager.performPostWithHeaders(
                url = mapMatchingURL,
                jsonBody = it,
                headers = headers,
                callback = mapMatchCallback
            )
            // Only a non-null call is tracked for cancellation.
            if (call != null) {
                // runBlocking lets this plain function take the coroutine mutex, blocking the
                // calling thread until the mutex is free.
                runBlocking {
                    currentCallsMutex.withLock {
                        currentCalls.add(call)
                    }
                }
            }
        }
    }

    /**
     * Handles the map-match post. Like the other callbacks, it first drops the call from
     * currentCalls and then stops if the call was cancelled or belongs to an earlier batch.
     */
    private val mapMatchCallback = object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // The batch is read before the mutex wait, so a reset during that wait makes the
            // comparison below fail.
            val callBatch = batch.get()
            runBlocking {
                currentCallsMutex.withLock {
                    currentCalls.remove(call)
                }
            }
            if (call.isCanceled() || callBatch != batch.get()) return
            handleError(currentRequestParams, e.message)
        }

        override fun onResponse(call: Call, response: Response) {
            val callBatch = batch.get()
            runBlocking {
                currentCallsMutex.withLock {
                    currentCalls.remove(call)
                }
            }
            if (call.isCanceled() || callBatch != batch.get()) return
            // Only 202 counts as accepted here; any other code, even another success code, is
            // reported as an error.
            if (response.isSuccessful && response.code == 202) {
                response.body?.let { body ->
                    // Parse the JSON response to get the track id
                    val json = body.string()
                    body.close()
                    val gson = GsonBuilder().create()
                    val responseObject = try {
                        // Gson yields null for an empty body, so the !! throws and the case lands
                        // in the catch as a json error.
                        gson.fromJson<TrackIdResponse>(json, object : TypeToken<TrackIdResponse?>() {}.type)!!
                    } catch (e: Exception) {
                        handleError(currentRequestParams, "mapMatchCallback error: json error")
                        return
                    }
                    // Kept for re-polling in routeIdCallback while the track is still RUNNING.
                    currentTrackId = responseObject.id
                    // Use the track id to request the route ids
                    sendRouteIdRequest(responseObject.id, callBatch)
                }
            } else {
                handleError(currentRequestParams, "mapMatchCallback error: ${response.code}")
            }
        }
    }

    /**
     * Asks for the matched track's route ids; also called again from routeIdCallback on each
     * RUNNING status, with no delay between polls.
     */
    @Throws(InterruptedException::class, MalformedURLException::class)
    private fun sendRouteIdRequest(id: String, callBatch: Int) {
        val headers = listOf(
            NetworkManager.Header(
                key = "apiKey",
                value = apiKeyRotator.current()
            )
        )
        val url = String.format(routeIdURLFormatter, id)
        val call = networkManager.performGetWithHeaders(
            url = url,
            headers = headers,
            callback = routeIdCallback
        )
        runBlocking {
            currentCallsMutex.withLock {
                // A request sent on for a batch that reset has ended meanwhile is cancelled here.
                if (callBatch == batch.get()) currentCalls.add(call) else call.cancel()
            }
        }
    }

    /**
     * Handles the route-id poll: RUNNING polls again, SUCCEEDED fans out one toll request per
     * path, and any other status, including one missing from an unreadable body, is an error.
     */
    private val routeIdCallback = object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            val callBatch = batch.get()
            runBlocking {
                currentCallsMutex.withLock {
                    currentCalls.remove(call)
                }
            }
            if (call.isCanceled() || callBatch != batch.get()) return
            e.printStackTrace()
            handleError(currentRequestParams, e.message)
        }

        override fun onResponse(call: Call, response: Response) {
            val callBatch = batch.get()
            runBlocking {
                currentCallsMutex.withLock {
                    currentCalls.remove(call)
                }
            }
            if (call.isCanceled() || callBatch != batch.get()) return
            if (response.isSuccessful && response.code == 200) {
                response.body?.let { body ->
                    val json = body.string()
                    body.close()
                    val gson = GsonBuilder().create()
                    // An unreadable body gives no status and is reported as an error below.
                    val responseObject = try {
                        gson.fromJson<MatchedTrackResponse?>(json, object : TypeToken<MatchedTrackResponse?>() {}.type)
                    } catch (e: Exception) {
                        null
                    }
                    val status = responseObject?.status
                    if (status == "RUNNING") {
                        sendRouteIdRequest(currentTrackId, callBatch)
                    } else if (status == "SUCCEEDED") {
                        val paths = responseObject?.matchedTrack?.paths
                        if (paths == null) {
                            handleError(currentRequestParams, "No paths available")
                            return
                        }
                        // Stored before the empty check, so an empty list is recorded as zero
                        // paths.
                        pathMap[currentRequestParams.id] = paths.size
                        if (paths.isEmpty()) {
                            handleError(currentRequestParams, "No paths available")
                        } else {
                            // Request the toll costs for every path
                            pathSumming = 0.0
                            numResponseCalls = 0
                            tollFailed = false
                            paths.forEach {
                                sendTollRequest(it.routeId, callBatch)
                            }
                        }
                    } else {
                        handleError(
                            requestParams = currentRequestParams,
                            message = "routeIdCallback error: ${response.code}: ${json}"
                        )
                    }
                }
            } else {
                handleError(currentRequestParams, "routeIdCallback error: ${response.code}")
            }
        }
    }

    /**
     * Requests the toll costs of one matched path with the profile of the current route; the key
     * is in the URL, so no headers are sent.
     */
    @Throws(InterruptedException::class, MalformedURLException::class)
    private fun sendTollRequest(routeId: String, callBatch: Int) {
        val profile = currentRequestParams.profile

        val formattedUrl = String.format(
            tollURLFormatter, routeId, profile, apiKeyRotator.current()
        )

        val call = networkManager.performGetWithHeaders(
            url = formattedUrl,
            headers = emptyList(),
            callback = tollRequestCallback
        )
        runBlocking {
            currentCallsMutex.withLock {
                // A request sent on for a batch that reset has ended meanwhile is cancelled here.
                if (callBatch == batch.get()) currentCalls.add(call) else call.cancel()
            }
        }
    }

    /**
     * Both methods are synchronized on this callback object, so concurrent toll responses for
     * several paths update the count and sum one at a time.
     */
    private val tollRequestCallback = object : Callback {
        @Synchronized
        override fun onFailure(call: Call, e: IOException) {
            val callBatch = batch.get()
            runBlocking {
                currentCallsMutex.withLock {
                    currentCalls.remove(call)
                }
            }
            // tollFailed makes only the first failing path of a route report an error and move the
            // queue on; later failures for that route are dropped.
            if (call.isCanceled() || callBatch != batch.get() || tollFailed) return
            tollFailed = true
            handleError(currentRequestParams, e.message)
        }

        @Synchronized
        override fun onResponse(call: Call, response: Response) {
            val callBatch = batch.get()
            runBlocking {
                currentCallsMutex.withLock {
                    currentCalls.remove(call)
                }
            }
            if (call.isCanceled() || callBatch != batch.get()) return
            if (tollFailed) return
            // Counted before the status check, so a failed response also counts, although the
            // tollFailed flag stops the route before it could complete.
            numResponseCalls++
            val totalSize = pathMap[currentRequestParams.id]
            if (response.isSuccessful && response.code == 200) {
                response.body?.let { body ->
                    val json = body.string()
                    body.close()
                    val gson = GsonBuilder().create()
                    val convertedPrice = try {
                        gson.fromJson<TollResponse>(json, object : TypeToken<TollResponse?>() {}.type).toll.costs.convertedPrice
                    } catch (e: Exception) {
                        tollFailed = true
                        handleError(currentRequestParams, "tollResponse error: json error")
                        return
                    }
                    pathSumming += convertedPrice.price
                    val currency=convertedPrice.currency
                    // Complete once responses equal the stored path count. Example: with 3 paths,
                    // the third response adds the last price and reports the sum with numPaths 3,
                    // which formatTollString shows with "~".
                    val callComplete = totalSize != null && totalSize == numResponseCalls
                    if (callComplete) {
                        // Only the last index of the batch marks the whole calculation complete;
                        // with 3 routes that is id 2.
                        if (numRoutes == currentRequestParams.id + 1) {
                            tollCalculationComplete = true
                            isBlocked.set(false)
                        }
                        val responseValues =
                            TollResponseValues(
                                completed = callComplete,
                                id = currentRequestParams.id,
                                costs = pathSumming,
                                currency = currency,
                                numPaths = totalSize ?: 1,
                                errorMessage = "",
                            )
                        tollResponses[currentRequestParams.id] = responseValues
                        tollListeners.toList().forEach {
                            it.tollReady(responseValues)
                        }
                        // Reset for the next route before the queue moves on.
                        numResponseCalls = 0
                        pathSumming = 0.0
                            apiKeyRotator.rotate()
                        sendRequest()
                    }
                }
            } else {
                tollFailed = true
                handleError(currentRequestParams, "tollResponse error: ${response.code}")
            }
        }
    }

    /**
     * Reports a failed result for the current route, stores it in place of any earlier result, and
     * resets the running count and sum.
     */
    private fun handleError(requestParams: RequestParams, message: String?) {
        numResponseCalls = 0
        pathSumming = 0.0

        val resp = TollResponseValues(
            completed = false,
            id = currentRequestParams.id,
            costs = 0.0,
            currency = "",
            numPaths = 0,
            errorMessage = message ?: "unknown error"
        )
        tollResponses[currentRequestParams.id] = resp
        tollListeners.toList().forEach {
            it.tollReady(resp)
        }
        // Unless a cancel was triggered, the key is rotated and the next route is started;
        // otherwise the batch ends here.
        val noCancel = !cancelTriggered.get()
        if (noCancel) {
                apiKeyRotator.rotate()
            sendRequest()
        } else {
            isBlocked.set(false)
        }
    }

    /**
     * Ends the current batch. The batch is bumped before the calls are cancelled, so any callback
     * already running sees a changed batch and stops.
     */
    fun reset(releaseBLock: Boolean) {
        batch.incrementAndGet()
        cancelCalls()
        tollResponses.clear()
        queue.clear()
        numRoutes = 0
        tollCalculationComplete = false
        numResponseCalls = 0
        pathMap.clear()
        // Cleared again right after cancelCalls set it, so the next batch starts with errors
        // moving on.
        cancelTriggered.set(false)
        // Passing false keeps isBlocked, as requestTollForRoutes does while it starts a new batch.
        if (releaseBLock) {
            isBlocked.set(false)
        }
    }

    private fun cancelCalls() {
        // The callbacks of a cancelled call find it cancelled and return, and what those already past
        // that check send on is cancelled as it is sent (reset bumped the batch), so they neither
        // count into nor advance the next batch.
        cancelTriggered.set(true)
        runBlocking {
            currentCallsMutex.withLock {
                currentCalls.forEach { it.cancel() }
                currentCalls.clear() // Remove all canceled calls
            }
        }
    }

    class Test(
        val x: Int,
        val y: String
    )

    /**
     * Deletes the folder of debug JSON files written for each route, if it exists.
     */
    fun deleteDebugFiles() {
        val jsonFolder = File(PTVApplication.appInstance().getExternalFilesDir(null), TOLL_DEBUG_DIRECTORY)
        if (!jsonFolder.exists()) {
            return
        }
        jsonFolder.deleteRecursively()
    }

    /**
     * Formats the cost with two decimals in the default locale, prefixed with "~" when the sum
     * covers more than one path; for example costs 12.5 in EUR over 2 paths gives "~12.50 EUR".
     */
    fun formatTollString(info: TollResponseValues): String {
        val plus=if (info.numPaths > 1) "~" else ""
        return String.format(
            "%s%.2f %s",
            plus,
            info.costs,
            info.currency
        )
    }

    companion object {
        const val TOLL_DEBUG_DIRECTORY = "data/toll"
    }
}
