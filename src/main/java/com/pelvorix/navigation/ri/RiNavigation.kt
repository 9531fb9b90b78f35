/*
 * Handles remote requests from clients that start or stop navigation, fetch the current route's
 * coordinates, or switch the map matcher off once the destination is reached. Each public method
 * first runs the shared license check under its own request id, then answers through the
 * communication object with a status code. Starting navigation is asynchronous: the caller's reply
 * Messenger is stored, a routing callback is registered, the navigator is brought to the front,
 * and a delayed main-thread task 300 ms later checks the tour and fragment before routing starts.
 * The routing callback reports the final outcome to the stored client.
 */
package com.pelvorix.navigation.ri

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger

import androidx.lifecycle.ViewModelProvider

import com.pelvorix.navigation.app.AppState
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.sdk.routing.RoutePlanningCallback
import com.obsatro.sdk.routing.RoutePlanningResponse
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.route.Route

/**
 * remote interface class for navigation requests
 *
 */
class RiNavigation(context: Context, communication: RiCommunication) :
    RiCore(context, communication) {

    /**
     * Registered by startNavigation; answers the stored client with 0 when planning succeeds or
     * 105 when it fails, always under request id 300.
     */
    private val routingCallback = object : RoutePlanningCallback {
        override fun onSuccess(result: RoutePlanningResponse) {
            communication.sendMessageBack(startNavigationClient, 0, 300)
        }

        override fun onFailure(failure: RoutingFailure) {
            communication.sendMessageBack(startNavigationClient, 105, 300)
        }

        override fun onRoutePlanned(route: Route) {
            // currently unused
        }
    }

    /**
     * Resolved on every access, so a recreated activity is always the one used.
     */
    val mainActivity: MainActivity
        get() = PTVApplication.appInstance().currentActivity as MainActivity

    fun startNavigation(msg: Message) {
        val hasLicenseError = hasLicenseError(msg, 300)
        if (hasLicenseError) return

        // A route calculation already in progress blocks both a new start and a stop, answered
        // with 2.
        if (PTVApplication.appInstance().routingManager.routingCancellable.running) {
            communication.sendMessageBack(msg, 2, 300)
            return
        }
        val data = msg.data
        val showRouteOverview = data.getBoolean("ShowRouteOverview")

        // Code 5 is sent without registering the callback or storing the client when the app is
        // already navigating.
        if (mainActivity.currentAppState == AppState.NAVIGATION) {
            communication.sendMessageBack(msg, 5, 300)
        } else {
            // Kept in a field because the routing callback and the delayed task reply later, after
            // this method has returned.
            startNavigationClient = msg.replyTo
            PTVApplication.appInstance().routingManager.addRoutingCallback(routingCallback)
            bringNavigatorToFront(msg, false)
            val destination = PTVApplication.appInstance().tourManager.currentTour.getDestination()
            // The 300 ms delay gives the activity, brought to the front just above, time to show
            // before its fragment is looked up.
            Handler(Looper.getMainLooper()).postDelayed({
                val fragment = getMainFragmentForRI()
                if (destination != null && fragment != null) {
                    // Without a float fragment the request is answered with 5 and the rest of the
                    // delayed block is skipped.
                    val floatFrag = getMainFragmentForRI()?.getFloatFragment() ?: run {
                        // The reply target is set back to the stored client before each answer
                        // from the delayed block.
                        msg.replyTo = startNavigationClient
                        communication.sendMessageBack(msg, 5, 300)
                        return@postDelayed
                    }
                    // The tour is handed to the view model only when it has at least two
                    // waypoints; with fewer, routing starts with whatever the view model already
                    // holds.
                    if (PTVApplication.appInstance().tourManager.currentTour.wayPoints.size >= 2)
                        floatFrag.setCurrentTourFromRiToViewModel()
                    val state = if (showRouteOverview) AppState.ROUTE_OVERVIEW else AppState.NAVIGATION
                    mainActivity.startRouting(state)
                } else if (destination == null) {
                    msg.replyTo = startNavigationClient
                    communication.sendMessageBack(msg, 201, 300)
                } else {
                    msg.replyTo = startNavigationClient
                    communication.sendMessageBack(msg, 3, 300)
                }
            }, 300L)
        }
    }

    /**
     * Stop navigation
     */
    fun stopNavigation(msg: Message) {
        val hasLicenseError = hasLicenseError(msg, 305)
        if (hasLicenseError) return

        if (PTVApplication.appInstance().routingManager.routingCancellable.running) {
            communication.sendMessageBack(msg, 2, 305)
            return
        }
        // Only a running navigation is finished, with the crash-boot state reset first; otherwise
        // the reply is 100.
        if (mainViewModel.navigationRunning) {
            // reset status of Crash-Boot handler - session is over
            PTVApplication.appInstance().crashBootManager.reset()
            mainViewModel.updateNavigationState(MainViewModel.NavigationState.FINISHED)
            communication.sendMessageBack(msg, 0, 305)
        } else {
            communication.sendMessageBack(msg, 100, 305)
        }
    }

    /**
     * route positions - current route with LatLong pairs as doubleArray (lat1,long1,lat2,long2,...)
     */
    fun getRouteTrace(msg: Message) {
        val hasLicenseError = hasLicenseError(msg, 308)
        if (hasLicenseError) return

        val activity = PTVApplication.appInstance().currentActivity as MainActivity
        if (activity.currentAppState != AppState.NAVIGATION) {
            communication.sendMessageBack(msg, 5, 308)
        } else {
            val routingManager = PTVApplication.appInstance().routingManager
            // A null selected index falls back to route 0; a null response leads to the 114 reply
            // below.
            val response = routingManager.getCurrentRouteResponse(mainViewModel.currentSelectedRouteIndex.value ?: 0)
            val routeTrace = response?.let {
                // Coordinates are flattened pairwise: point i goes to indices 2i and 2i+1, so
                // three route points give an array of six doubles with the second point at indices
                // 2 and 3.
                val array = DoubleArray(response.routePoints.size * 2)
                response.routePoints.forEachIndexed { i, point ->
                    array[i * 2] = point.coordinate.latitude
                    array[i * 2 + 1] = point.coordinate.longitude
                }
                array
            }

            routeTrace?.run {
                val bundle = Bundle()
                bundle.putDoubleArray("Positions", this)
                communication.sendMessageBack(msg, 0, 308, bundle)
            } ?: run {
                communication.sendMessageBack(msg, 114,
                        308)
            }
        }
    }

    /**
     * stops the map matcher , when destination is reached and parameter "StopMapMatcher" is true
     */
    fun stopMapMatcherAfterDestinationReached(msg: Message) {
        val hasLicenseError = hasLicenseError(msg, 912)
        if (hasLicenseError) return

        val data = msg.data
        val stopMapMatcher = data.getBoolean("StopMapMatcher")
        // A missing "StopMapMatcher" key reads as false, so the flag is cleared rather than left
        // unchanged.
        PTVApplication.appInstance().navigationManager.stopMapMatcher = stopMapMatcher
        communication.sendMessageBack(msg, 0, 912)
    }

    /**
     * Fetched from the activity on first use and then kept for the life of this object.
     */
    val mainViewModel by lazy {
        ViewModelProvider(mainActivity)[MainViewModel::class.java]
    }

    // to store the start navigation client for status updates
    private var startNavigationClient: Messenger? = null
}
