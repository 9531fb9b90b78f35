/*
 * An Android bound service that lets a client app drive the navigator over a Messenger and receive
 * navigation events back. Incoming Message.what codes are handled on the main looper and routed to
 * helper objects, which all share one RiCommunication. Before most commands run, the service
 * checks that the navigator UI exists and the app is initialized. If not, it keeps a copy of the
 * message in pendingMessage, starts or raises the navigator, and replays the copy through
 * sendPendingMessage. Location, progress and location-context callbacks are throttled to one per
 * refreshInterval, turned into MSG_RI_EVENT_DATA Bundles, and sent to registered clients.
 */
package com.pelvorix.navigation.ri

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.widget.Toast
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.ToastUtils
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.fragment.IntroFragment
import com.pelvorix.navigation.app.manager.LocationManager
import com.pelvorix.navigation.app.manager.NavigationManager
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.OnLocationUpdateListener
import com.obsatro.sdk.location.road.SpeedLimit
import com.obsatro.sdk.navigation.DestinationArrivalListener
import com.obsatro.sdk.navigation.LocationContextUpdatedListener
import com.obsatro.sdk.navigation.ProgressUpdatedListener
import com.obsatro.sdk.navigation.RouteUpdatedListener
import com.obsatro.sdk.navigation.RouteUpdatedReason
import com.obsatro.sdk.navigation.locationcontext.LocationContext
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.routing.route.Route
import timber.log.Timber

/**
 * Main service used for the RI. Takes over the
 * communication with the "outside world" and encapsulates application specific methods.
 */
class RIService : Service(), OnLocationUpdateListener, DestinationArrivalListener,
    ProgressUpdatedListener, LocationContextUpdatedListener, RouteUpdatedListener {

    /**
     * Wraps IncomingHandler. onBind hands its binder to clients, and sendPendingMessage uses it to
     * re-post a deferred message to this same handler.
     */
    val messenger: Messenger = Messenger(IncomingHandler())


    /**
     * All helper fields are assigned in onCreate. Reading any of them before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var riCore: RiCore
    private lateinit var riBCR: RiBCR
    private lateinit var riSearch: RiSearch
    private lateinit var riStops: RiStops
    private lateinit var riProfiles: RiProfiles
    private lateinit var riMap: RiMap
    private lateinit var riNavigation: RiNavigation
    private lateinit var riLicense: RiLicense
    private lateinit var riPreferences: RiPreferences
    private lateinit var riGeneral: RiGeneral
    private lateinit var riDownload: RiDownload
    /**
     * Every helper receives this instance in its constructor. Its compatibilityMode flag also
     * chooses which Bundle layout every event method below builds.
     */
    private lateinit var riCommunication: RiCommunication
    /**
     * Holds only one deferred copy, so a later deferral overwrites an earlier one that was never
     * replayed.
     */
    var pendingMessage: Message? = null
    var isInInitialize: Boolean = false
    /**
     * When false, processMessage answers every message with status 7 and a toast. This check runs
     * before anything else, including the prioritized license-key message.
     */
    var enabled: Boolean = true

    /**
     * All three timestamps start at 0, so the first event of each kind always passes the throttle,
     * because now minus 0 is far above 1000.
     */
    private var lastTimeOnProgressRefreshed: Long =
        0 // Stores the last time when OnProgress was called
    private var lastTimeOnGPSRefreshed: Long =
        0 // Stores the last time when OnLocationUpdate was called
    private var lastTimeOnLocationContextRefreshed: Long =
        0 // Stores the last time when OnLocationContext was called

    /**
     * Milliseconds, compared with a strict less-than. For events at t, t+400 and t+1000, the first
     * and third are forwarded, since 1000 is not below 1000.
     */
    private val refreshInterval: Int =
        1 * 1000 // Interval for refresh: Only processed once within 1 seconds.

    /**
     * Both managers stay null until initManagers runs. onDestroy only unregisters from the ones
     * that were set.
     */
    private var locationManager: LocationManager? = null
    private var navigationManager: NavigationManager? = null

    /**
     * Set by initManagers. processMessage checks it so the managers are wired on the first message
     * that passes the readiness checks.
     */
    var managersInitialized: Boolean = false // Not initialized by default


    /**
     * Initialize managers if they are not available yet.
     */
    fun initManagers() {
        locationManager = PTVApplication.appInstance().locationManager
        navigationManager = PTVApplication.appInstance().navigationManager
        // Registers this service as the map location listener, so onLocationUpdate starts
        // receiving positions from here on.
        locationManager?.mapLocationProvider?.addOnLocationUpdateListener(this)
        // Gives the navigation manager a reference back to this service.
        navigationManager?.riService = this
        // Removing before adding lets initManagers be called again without stacking on whatever
        // listener state was there before.
        navigationManager?.removeListeners()
        navigationManager?.addListeners()
        managersInitialized = true
    }


    public override fun onCreate() {
        super.onCreate()
        Firebase.crashlytics.log("Ri Service created")
        // Publishes this instance on the application object before any helper is built.
        PTVApplication.appInstance().riService = this
        // Created first because each helper constructor below takes it as an argument.
        riCommunication = RiCommunication()
        riCore = RiCore(this, riCommunication)
        riSearch = RiSearch(this, riCommunication)
        riStops = RiStops(this, riCommunication)
        riProfiles = RiProfiles(this, riCommunication)
        riNavigation = RiNavigation(this, riCommunication)
        riLicense = RiLicense(this, riCommunication)
        riPreferences = RiPreferences(this, riCommunication)
        riBCR = RiBCR(this, riCommunication)
        riGeneral = RiGeneral(this, riCommunication)
        riDownload = RiDownload(this, riCommunication)
        riMap = RiMap(this, riCommunication)
    }


    /**
     * When binding to the service, we return an interface to our messenger
     * for sending messages to the service.
     */
    override fun onBind(intent: Intent?): IBinder {
        Timber.e("BIND---------------------------------------------------------------------------------------")
        // Every bind gets the binder of the same messenger, so all clients feed the same
        // IncomingHandler.
        return messenger.binder
    }

    /**
     * Render all the overlays needed by RI client
     */
    fun renderOverlays() {
        // Clears the existing overlays before drawing them again.
        riMap.removeOverlays()
        riMap.renderOverlays()
    }

    /**
     * Overrides the onLocationUpdate event method. Informs the RI client about the location change.
     * Updates are only forwarded once per refresh interval.
     */
    override fun onLocationUpdate(location: GeoLocation) {

        val now = System.currentTimeMillis()

        // Throttle: a fix arriving under 1000 ms after the last forwarded one is dropped without
        // updating the timestamp.
        if (now - lastTimeOnGPSRefreshed < refreshInterval) {
            return
        }

        lastTimeOnGPSRefreshed = now

        // The event type travels both inside the Bundle and as the first argument to
        // sendMessageToClients.
        val eventLocationChanged: Message = Message.obtain(null, RiConstants.MSG_RI_EVENT_DATA, 0, 0)
        // Create Bundle object
        val b: Bundle = Bundle()
        b.putInt("EventType", RiConstants.EVENT_GPS_INFO) // GPS Update
        // Legacy layout. Coordinates are scaled by OLD_SDK_GEOCONVERSION_FACTOR and truncated by
        // toInt toward zero. Mercator values come from Utils. A missing course or speed becomes 0.
        if (riCommunication.compatibilityMode) {
            // Fill in old GPS data ...
            b.putInt("GeoPosX", (location.position.longitude * OLD_SDK_GEOCONVERSION_FACTOR).toInt())
            b.putInt("GeoPosY", (location.position.latitude * OLD_SDK_GEOCONVERSION_FACTOR).toInt())
            b.putInt("MercPosX", Utils.Companion.PTVMercator.lon2x(location.position.longitude))
            b.putInt("MercPosY", Utils.Companion.PTVMercator.lat2y(location.position.latitude))
            b.putInt("Course", location.course?.inDegrees()?.toInt() ?: 0)
            b.putInt("Velocity", location.speed?.inKilometersPerHour()?.toInt() ?: 0)
        } else { // Store the new values in the bundle object
            // New layout with full doubles. A missing altitude, course, speed or accuracy is
            // written as 0.0, so the client sees it the same as a real zero.
            b.putDouble("Latitude", location.position.latitude)
            b.putDouble("Longitude", location.position.longitude)
            b.putDouble("Altitude", location.altitude?.inMeters() ?: 0.0)
            b.putDouble("Course", location.course?.inDegrees() ?: 0.0)
            b.putDouble("Speed", location.speed?.inKilometersPerHour() ?: 0.0)
            b.putDouble("Accuracy", location.accuracy?.inMeters() ?: 0.0)
            b.putLong("Time", location.time)
            b.putString("ProviderType", location.providerType.toString())
            b.putString("Provider", location.provider)
        }
        eventLocationChanged.data = b
        riCommunication.sendMessageToClients(RiConstants.EVENT_GPS_INFO, eventLocationChanged)

    }

    /**
     * Overrides the onProgressUpdated method. Updates are only forwarded once per refresh interval.
     */
    override fun onProgressUpdated(progress: RouteProgress) {


        val now = System.currentTimeMillis()

        // Same throttle as for location, with its own timestamp.
        if (now - lastTimeOnProgressRefreshed < refreshInterval) {
            return
        }

        lastTimeOnProgressRefreshed = now

        val eventProgressChanged: Message = Message.obtain(null, RiConstants.MSG_RI_EVENT_DATA, 0, 0)
        // Create Bundle object
        val b: Bundle = Bundle()

        // The destination comes from the current tour. If there is none, the name is empty and
        // both coordinates default to 0.0.
        val tourDestination = PTVApplication.appInstance().tourManager.currentTour.getDestination()

        val destinationLon =
            tourDestination?.place?.position?.longitude ?:
            0.0
        val destinationLat =
            tourDestination?.place?.position?.latitude ?:
            0.0

        var trafficDelay: Long = 0
        var trafficLength: Long = 0

        // With no current route, trafficDelay and trafficLength stay 0.
        val route =
            PTVApplication.appInstance().navigationManager.currentRoute

        if(route!=null) {
            trafficDelay =  route.summary.trafficDelay.inWholeSeconds
            // Despite its name, this is the remaining distance: route length minus distance
            // travelled. For a 12000 m route with 6500 m covered, it gives 5500 m.
            trafficLength = route.summary.length.inWholeMeters() - progress.distanceAlongRoute.inWholeMeters()
        }

        b.putInt("EventType", RiConstants.EVENT_NAVIGATION_INFO) // Navigation status
        b.putString("DestinationName", tourDestination?.place?.name ?: "");
        b.putLong("TimeToDestination", progress.remainingTime.inWholeSeconds);
        // Both DistToDestination and DistToNextDestination carry this remaining distance.
        b.putLong( "DistToDestination", trafficLength)
        // Next-destination fields repeat the final destination: the same time, distance and
        // coordinates, with an empty name.
        b.putString("NextDestinationName", "")
        b.putLong("TimeToNextDestination", progress.remainingTime.inWholeSeconds)
        b.putLong("DistToNextDestination", trafficLength)

        // Legacy layout sends Mercator integers and the delay narrowed to Int seconds. The new
        // layout sends degrees, the delay as Long seconds, and the route's traffic length in
        // meters, or 0.0 without a route.
        if (riCommunication.compatibilityMode) {
            // Fill in old GPS data ...
            b.putInt("DestinationMercPosX", Utils.Companion.PTVMercator.lon2x(destinationLon));
            b.putInt("DestinationMercPosY", Utils.Companion.PTVMercator.lat2y(destinationLat));
            b.putInt("NextDestinationMercPosX", Utils.Companion.PTVMercator.lon2x(destinationLon));
            b.putInt("NextDestinationMercPosY", Utils.Companion.PTVMercator.lat2y(destinationLat));
            b.putInt("RoadType", 0); // Not supported so far
            b.putInt("TrafficDelayOnRoute", trafficDelay.toInt())
        } else {
            b.putDouble("DestinationLatitude", destinationLat);
            b.putDouble("DestinationLongitude", destinationLon);
            b.putDouble("NextDestinationLatitude", destinationLat);
            b.putDouble("NextDestinationLongitude", destinationLon);
            val routeTrafficLength = if (route != null) route.summary.trafficLength.inMeters() else 0.0
            b.putLong("TrafficDelayOnRoute", trafficDelay)
            b.putDouble("TrafficLength", routeTrafficLength)
        }

        eventProgressChanged.data = b;
        riCommunication.sendMessageToClients(RiConstants.EVENT_NAVIGATION_INFO, eventProgressChanged)

    }

    /**
     * Sent at once without throttling. The Bundle carries only the event type.
     */
    override fun onDestinationArrived(route: Route) {
        val msg: Message = Message.obtain(null, RiConstants.MSG_RI_EVENT_DATA, 0, 0)
        // Create Bundle object
        val b: Bundle = Bundle()

        b.putInt("EventType", RiConstants.EVENT_DESTINATION_REACHED)

        msg.data = b;

        riCommunication.sendMessageToClients(RiConstants.EVENT_DESTINATION_REACHED, msg)
    }

    /**
     * Sends an unthrottled navigation-stopped event to clients with only the event type in the
     * Bundle.
     */
    fun stopNavigation(){
        val msg: Message = Message.obtain(null, RiConstants.MSG_RI_EVENT_DATA, 0, 0)
        // Create Bundle object
        val b: Bundle = Bundle()

        b.putInt("EventType", RiConstants.EVENT_NAVIGATION_STOPPED)

        msg.data = b;

        riCommunication.sendMessageToClients(RiConstants.EVENT_NAVIGATION_STOPPED, msg)

    }

    /**
     * On location context update.
     *
     * @param locationContext the location context
     */
    override fun onLocationContextUpdated(locationContext: LocationContext) {


        val now = System.currentTimeMillis()

        // The timestamp is updated before the speed-limit check. So an update without a limited
        // speed still uses up the one-second slot, and a limited one right after it is dropped.
        if (now - lastTimeOnLocationContextRefreshed < refreshInterval) {
            return
        }

        lastTimeOnLocationContextRefreshed = now

        val speedLimit = locationContext.speedLimit
        // Nullable because speedLimit.speed may be null. Both outgoing Bundles then fall back to
        // -1.
        var currentSpeedLimitSpeed: Long? = -1
        var currentSpeed: Long = 0

        // isLeftHandDriving
        var isLeftHandDriving = false
        // An unknown driving side leaves the flag false, meaning right-hand driving.
        locationContext.road?.drivingSide?.let {
            isLeftHandDriving = it ==  com.obsatro.sdk.location.DrivingSide.LEFT
        }



        // Only a Limited speed limit produces output. In that case two messages go out; otherwise
        // nothing is sent.
        if (speedLimit?.type == SpeedLimit.Type.Limited) {

            val msgSpeedLimitRIEvent: Message =
                Message.obtain(null, RiConstants.MSG_RI_EVENT_DATA, 0, 0)
            // Create Bundle object
            val b: Bundle = Bundle()

            currentSpeed = locationContext.speed.inWholeKilometersPerHour()


            currentSpeedLimitSpeed = speedLimit.speed?.inWholeKilometersPerHour()

            // A missing road defaults to Regular before RiCore converts it to the integer road
            // type sent as RoadType.
            val roadType = locationContext.road?.roadType
                ?: com.obsatro.sdk.location.road.RoadType.Regular


            val ptvRoadType = RiCore.PTVRoadType.fromRoadType(roadType)

            b.putInt("EventType", RiConstants.EVENT_LOCATION_CONTEXT)
            b.putLong("SpeedLimit", currentSpeedLimitSpeed ?: -1)
            // Street, city and country values can be null and are put into the Bundle as null
            // strings.
            b.putString("StreetName", locationContext.address?.streetName)
            b.putString("City", locationContext.address?.postalName)
            b.putString(
                "Country",
                locationContext.address?.countryCode
            ) // country code, not the country name
            b.putString("CountryCode", locationContext.address?.countryCode)
            b.putBoolean("IsTunnel", locationContext.road?.isTunnel ?: false)
            b.putBoolean("IsUnderpass", locationContext.road?.isUnderpass ?: false)
            b.putInt("FunctionalRoadClass", locationContext.road?.functionalRoadClass ?: -1)
            b.putLong("Speed", currentSpeed)
            b.putInt("RoadType", ptvRoadType)
            b.putBoolean("IsLeftHandDriving", isLeftHandDriving)


            // Second, legacy-style speed-limit event. Only the current speed and the car limit
            // carry data. Truck and upcoming-limit fields are fixed zeros, and the implicit flags
            // are false.
            val msgTrafficEvent: Message =
                Message.obtain(null, RiConstants.MSG_RI_EVENT_DATA, 0, 0)
            // Create Bundle object
            val bTraffic: Bundle = Bundle()

            bTraffic.putInt("EventType", RiConstants.EVENT_SPEEDLIMIT)

            bTraffic.putInt("CurrentVelocity", currentSpeed.toInt())
            bTraffic.putInt("SpeedLimitCar", currentSpeedLimitSpeed?.toInt() ?: -1)
            bTraffic.putInt("SpeedLimitTruck", 0)
            bTraffic.putBoolean("SpeedLimitCarIsImplicit", false)
            bTraffic.putBoolean("SpeedLimitTruckIsImplicit", false)


            bTraffic.putInt("NextSpeedLimitCar", 0)
            bTraffic.putInt("NextSpeedLimitTruck", 0)
            bTraffic.putLong("DistToNextSpeedLimitCar", 0)
            bTraffic.putLong("DistToNextSpeedLimitTruck", 0)
            bTraffic.putInt("RoadTypeOfNextSpeedLimitCar", 0)
            bTraffic.putInt("RoadTypeOfNextSpeedLimitTruck", 0)

            // The location-context event is always sent before the speed-limit event for the same
            // update.
            msgSpeedLimitRIEvent.data = b
            riCommunication.sendMessageToClients(RiConstants.EVENT_LOCATION_CONTEXT, msgSpeedLimitRIEvent)

            msgTrafficEvent.data = bTraffic
            riCommunication.sendMessageToClients(RiConstants.EVENT_SPEEDLIMIT, msgTrafficEvent)
        }
    }



    /**
     * Not throttled. Legacy clients get zeroed reroute fields, while new clients get the reason's
     * toString text.
     */
    override fun onRouteUpdated(route: Route, updateReason: RouteUpdatedReason) {
        val msg: Message = Message.obtain(null, RiConstants.MSG_RI_EVENT_DATA, 0, 0)
        // Create Bundle object
        val b: Bundle = Bundle()
        b.putInt("EventType", RiConstants.EVENT_REROUTE)


        if (riCommunication.compatibilityMode) {
            b.putInt("RerouteType", 0)
            b.putInt("TimeDiff", 0)
            b.putInt("DistDiff", 0)
        } else {
            b.putString("Reason", updateReason.toString())
        }
        msg.data = b

        riCommunication.sendMessageToClients(RiConstants.EVENT_REROUTE, msg)
    }

    /**
     * Sends the message that was deferred while the navigator was brought up.
     */
    fun sendPendingMessage() {
        // Messenger.send queues the copy on IncomingHandler instead of handling it inline. It then
        // goes through processMessage again, readiness checks included, and may be deferred once
        // more.
        pendingMessage?.let {
            messenger.send(it)
            pendingMessage = null
        }
    }

    override fun onDestroy() {

        locationManager?.let {
            try {

                // Each unregister has its own try, so a failure in one still lets the other and
                // super.onDestroy run.
                it.mapLocationProvider.removeOnLocationUpdateListener(this)
            } catch (e: Exception) {
                Timber.e(e.message + "\n" + e.printStackTrace())
            }
        }

        navigationManager?.let {
            try {
                it.removeListeners()
            } catch (e: Exception) {
                Timber.e(e.message + "\n" + e.printStackTrace())
            }
        }

        super.onDestroy()
    }

    /**
     * Handler for incoming messages from the client.
     */

    inner class IncomingHandler : Handler(Looper.getMainLooper()) {



        /**
         * Runs on the main looper, so client commands may touch fragments and show toasts. A false
         * result from processMessage passes the message to the base Handler.
         */
        override fun handleMessage(msg: Message) {

            val handled = processMessage(msg)

            if (handled) {
                return
            } else {
                super.handleMessage(msg)
            }
        }


        /**
         * Only code 130, set license key, runs before the navigator-readiness checks. This lets a
         * license be set while the UI is still missing or uninitialized.
         */
        private fun handlePrioritisedMessages(msg: Message): Boolean {
            var isDone = false

            when(msg.what) {



                130 -> {
                    riLicense.setLicenseKey(msg); isDone = true
                }
            }

            return isDone
        }


        /**
         * Handle any messages coming from RI client
         */
        private fun processMessage(msg: Message): Boolean {

            // Starts true. Only the 3000 branch and unknown codes clear it.
            var isDone = true

            if (!enabled) {
                // When disabled, msg.what is sent back as the caller id and msg.data as the time
                // stamp, with status 7.
                val callerId = msg.what
                val timeStamp = msg.data
                riCommunication.sendMessageBack(msg, 7, callerId, timeStamp)

                ToastUtils.show(R.string.ri_not_enabled_please_buy, Toast.LENGTH_LONG)
                return true
            }

            // A null fragment means the navigator UI has not been created yet.
            val licenseFragment =
                riCore.getLicenseFragmentForRI()
            val mainFragment =
                riCore.getMainFragmentForRI()

            val appInit = PTVApplication.appInitialized.value
            // Special messages, to be executed always, without delay
            val prioritizedMessageDone = handlePrioritisedMessages(msg)


            if (prioritizedMessageDone) {
                return true
            }

            // The command is not run now. A copy is kept, because the Looper recycles the original
            // after handleMessage returns, and it waits for sendPendingMessage.
            if (licenseFragment == null || mainFragment == null) {
                if (!prioritizedMessageDone)
                    pendingMessage = Message.obtain(msg)

                PTVApplication.skipIntroOverRI = true

                riCore.startNavigator()

                return true
            }

            // The value is a nullable Boolean, and null counts as not initialized. The message is
            // deferred the same way, but the navigator is only brought to the front.
            if (appInit != true) {
                if (!prioritizedMessageDone)
                    pendingMessage = Message.obtain(msg)
                riCore.bringNavigatorToFront(msg,false)
                return true
            }

            // Init Managers if they are not initialized yet
            if (!managersInitialized) {
                initManagers()
            }

            // If the intro screen is showing, skip it and bring the navigator to front
            val visibleFragment = licenseFragment.visibleFragment

            // When the intro screen shows, it is skipped. There is no return, so the command below
            // still runs in this same pass.
            if (licenseFragment.isVisible && visibleFragment is IntroFragment) {
                PTVApplication.skipIntroOverRI = true
                riCore.bringNavigatorToFront(msg,false)
            }

            val messageType = msg.what

            // Dispatch table keyed by the client's command code. For example, what = 300 calls
            // riNavigation.startNavigation and the message counts as handled.
            when(msg.what) {
                // Core
                1000                                                    -> riGeneral.getDeviceId(msg)
                600                                                     -> riCore.goToStartFragment(msg)
                601                                                     -> riCore.bringNavigatorToFront(msg,true)

                // Preferences
                126                                                     -> riPreferences.setPreferences(msg)
                127                                                     -> riPreferences.getPreferences(msg)
                129                                                     -> riPreferences.loadPreferences(msg)

                // License
                132                                                     -> riLicense.logout(msg)
                131                                                     -> riLicense.getLicenseKey(msg)
                133                                                     -> riLicense.getDeviceDescription(msg)
                134                                                     -> riLicense.setDeviceDescription(msg)

                // Search
                500                                                     -> riSearch.geocode(msg)
                501                                                     -> riSearch.reverseGeocode(msg)

                // Stop
                310                                                     -> riStops.getAllStops(msg)
                100                                                     -> riStops.addStop(msg)
                101                                                     -> riStops.deleteAllStops(msg)

                // Profile
                400                                                     -> riProfiles.queryProfiles(msg)
                401                                                     -> riProfiles.getCurrentProfile(msg)
                402                                                     -> riProfiles.setCurrentProfile(msg)
                403                                                     -> riProfiles.importProfiles(msg)
                404                                                     -> riProfiles.riLoadProfileFromExternalDir(msg)

                // Map
                906                                                     -> riMap.addMarker(msg)
                907                                                     -> riMap.removeMarker(msg)
                908                                                     -> riMap.addPolyline(msg)
                909                                                     -> riMap.removePolyline(msg)
                910                                                     -> riMap.addPolygon(msg)
                911                                                     -> riMap.removePolygon(msg)


                // Navigation
                300                                                     -> riNavigation.startNavigation(msg)
                305                                                     -> riNavigation.stopNavigation(msg)
                912                                                     -> riNavigation.stopMapMatcherAfterDestinationReached(msg)
                308                                                     -> riNavigation.getRouteTrace(msg)

                // BCR
                307                                                     -> riBCR.riDownloadAndStartBCRFromUrl(msg)
                303                                                     -> riBCR.riLoadBCRFromExternalDir(msg)

                // BCR & Safety Warner
                2001                                                    -> riGeneral.setExtAppButtonResources(msg)

                // General
                602                                                     -> riGeneral.setOnlineMode(msg)
                603                                                     -> riGeneral.allowConnectionModeSwitch(msg)
                604                                                     -> riGeneral.blockUserInteraction(msg)
                312                                                     -> riGeneral.activateSafetyWarner(msg)
                313                                                     -> riGeneral.getSafetyWarnerStatus(msg)

                // Download
                1101                                                    -> riDownload.setMapDataPermissions(msg)
                1201                                                    -> riDownload.downloadMaps(msg)

                // Communication
                701                                                     -> riCommunication.registerEventListener(msg)
                702                                                     -> riCommunication.unregisterEventListener(msg)
                // Switches the event Bundle layout used by every event method above for all
                // clients. Returning false passes the message on to the base Handler.
                3000                                                    -> {
                    riCommunication.setCompatibilityMode(msg)
                    // Reported as not handled
                    isDone = false
                }

                else -> isDone = false

            }


            // Only messages that reach the dispatch table are logged. Disabled, prioritized and
            // deferred messages return earlier.
            Firebase.crashlytics.log("Ri task received: " + messageType + " and result is " + isDone)
            return isDone // message handled or not (if not -> send it to super.handleMessage)
        }

    }

}
