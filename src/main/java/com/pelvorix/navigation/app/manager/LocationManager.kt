/*
 * Keeps three location sources and switches between them: the device provider, an optional
 * map-matched provider built from navigation, and an optional simulation that replays the current
 * route's points. Device updates go to the view model and are kept as the last location, which
 * saveStartCoordinate caches in shared preferences and falls back to when no location exists.
 * isSimulationRunning decides which provider start and stop pause or resume and which provider
 * navigation reads. setUpMapMatchedLocationProvider must run before mapMatchedLocationProvider is
 * read, and navigationStopped clears it again. After close(), startCurrentLocationProvider and
 * stopCurrentLocationProvider return at once.
 */
package com.pelvorix.navigation.app.manager

import android.content.Context

import androidx.preference.PreferenceManager

import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.getFloatPTV
import com.pelvorix.navigation.app.getIntPTV
import com.pelvorix.navigation.app.hasLocationPermission
import com.pelvorix.navigation.app.putFloatPTV
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.location.DefaultLocationProviderFactory
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.LocationProvider
import com.obsatro.sdk.location.android.AndroidLocationProviderConfig
import com.obsatro.sdk.location.mapmatched.MapMatchedLocationProviderFactory
import com.obsatro.sdk.location.simulation.SimulationLocationProvider
import com.obsatro.sdk.location.simulation.strategy.InterpolationStrategy
import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.navigation.TomTomNavigation
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteLeg

import kotlin.time.Duration.Companion.milliseconds

import timber.log.Timber

/**
 * Controls the location provider and it's state.
 */
class LocationManager(private val context: Context, private val mainViewModel: MainViewModel) {

    /**
     * Set only by the listener added in enableLocation, and read by saveStartCoordinate.
     */
    private var lastLocation: GeoLocation? = null

    private var isSimulationRunning = false

    /**
     * A 100 ms minimum interval and a zero-meter minimum distance mean updates are throttled by
     * time only, not by how far the device moved.
     */
    var mapLocationProvider: LocationProvider = DefaultLocationProviderFactory.create(
        context = context,
        androidLocationProviderConfig = AndroidLocationProviderConfig(
            minTimeInterval = 100L.milliseconds,
            minDistanceInterval = Distance.meters(0.0)
        )
    )

    private var _mapMatchedLocationProvider: LocationProvider? = null
    /**
     * checkNotNull throws IllegalStateException until setUpMapMatchedLocationProvider has run, and
     * again after navigationStopped sets the backing field to null.
     */
    val mapMatchedLocationProvider: LocationProvider
        get() = checkNotNull(_mapMatchedLocationProvider) { "MapMatchedLocationProvider is not initialized" }

    var simulationLocationProvider: LocationProvider? = null

    private var isLocationProviderClosed = false


    fun isSimulating() = isSimulationRunning

    /**
     * The listener is registered even when enableDefaultLocationProvider returned early.
     */
    fun enableLocation() {
        enableDefaultLocationProvider()
        mapLocationProvider.addOnLocationUpdateListener { location ->
            mainViewModel.updateLocation(location)
            lastLocation = location
        }
    }

    fun enableDefaultLocationProvider() {
        // Returns without enabling when permission is missing or when both GPS and network
        // providers are off; a SecurityException is logged, not rethrown.
        try {
            // Check location permission first
            if (!context.hasLocationPermission()) {
                Timber.e("Missing location permission")
                return
            }

            // Check if any location provider is available
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
            val gpsEnabled =
                locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
            val networkEnabled =
                locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)

            if (!gpsEnabled && !networkEnabled) {
                Timber.e("No location provider enabled")
                return
            }

            // Enable location provider safely
            mapLocationProvider.enable()

        } catch (e: SecurityException) {
            Timber.e("Security exception when enabling location provider: $e")
        }
    }

    /**
     * Does nothing when already in the requested state. Starting needs the routing manager's route
     * for marked route 0; without one the flag stays false and the device provider keeps running.
     */
    fun enableSimulation(enable: Boolean) {
        if (isSimulationRunning == enable) return

        if (!enable) isSimulationRunning = false

        if (enable) {
            val route = mainViewModel.routingManager.getCurrentRouteResponse(markedRoute = 0)
            if (route != null) {
                isSimulationRunning = true
                // Navigation is pointed at the new provider before the previous simulation is
                // closed.
                val oldSimulation = simulationLocationProvider
                mapLocationProvider.disable()
                val simulationLocationProvider = createSimulationLocationProvider(route)
                simulationLocationProvider.enable()
                // When navigation is null, only the map manager listener receives the simulated
                // locations.
                mainViewModel.navigationManager.tomTomNavigation?.locationProvider =
                    simulationLocationProvider
                oldSimulation?.close()
                this.simulationLocationProvider = simulationLocationProvider
                simulationLocationProvider.addOnLocationUpdateListener { location ->
                    mainViewModel.mapManager.onLocationUpdate(location)
                }
            }

        } else {
            // The simulation is only disabled here, not closed; the next start closes it.
            simulationLocationProvider?.disable()
            mapLocationProvider.enable()
            mainViewModel.navigationManager.tomTomNavigation?.locationProvider = mapLocationProvider
            simulationLocationProvider?.removeOnLocationUpdateListener(
                mainViewModel.mapManager
            )
        }
    }

    /**
     * Creates and enables a provider that follows navigation's matched position, then makes it the
     * map's location source.
     */
    fun setUpMapMatchedLocationProvider(
        tomTomNavigation: TomTomNavigation,
        tomTomMap: TomTomMap
    ) {
        _mapMatchedLocationProvider =
            MapMatchedLocationProviderFactory.create(
                navigation = tomTomNavigation,
            )
        _mapMatchedLocationProvider?.enable()
        tomTomMap.locationProvider = mapMatchedLocationProvider
    }

    private fun createSimulationLocationProvider(plannedRouteResponse: Route): LocationProvider {
        // Points of all legs are joined in leg order, so legs with 3 and 4 points give 7
        // locations.
        val locations = plannedRouteResponse.legs
            .flatMap { routeLeg: RouteLeg -> routeLeg.points } // Get points along the leg
            .map { geoPoint ->
                // extract coordinates from the points
                GeoLocation(position = geoPoint)
            }
        val simulationSpeed = PreferenceManager
            .getDefaultSharedPreferences(context)
            .getIntPTV(PreferenceKeys.SETTINGS_SIMULATION_SPEED)
        // speed 0 keeps the default interpolation, otherwise a constant speed in km/h is used
        return SimulationLocationProvider.create(
            strategy = if (simulationSpeed == 0) {
                InterpolationStrategy(locations = locations)
            } else {
                // For a setting of 60, the route is driven at a constant 60 km/h, with the first
                // update after 500 ms and then one every 50 ms.
                InterpolationStrategy(
                    locations = locations,
                    broadcastDelay = 50.milliseconds,
                    startDelay = 500.milliseconds,
                    currentSpeed = Speed.kilometersPerHour(simulationSpeed)
                )
            },
        )
    }

    /**
     * Preferences are written only when the stored floats differ from the current position rounded
     * to Float, so repeated reads at the same spot cause no write.
     */
    val saveStartCoordinate: GeoPoint
        get() {
            var currentPosition: GeoPoint? = lastLocation?.position
            if (currentPosition == null) {
                currentPosition = lastKnownPosFromPreferences
            } else { // put to preferences for future
                val settings = PreferenceManager.getDefaultSharedPreferences(context)
                val savedLatitude = settings.getFloatPTV(PreferenceKeys.LAST_KNOWN_POS_LATITUDE)
                val savedLongitude = settings.getFloatPTV(PreferenceKeys.LAST_KNOWN_POS_LONGITUDE)
                if (savedLatitude != currentPosition.latitude.toFloat()
                    || savedLongitude != currentPosition.longitude.toFloat()
                ) {
                    with(settings.edit()) {
                        putFloatPTV(
                            PreferenceKeys.LAST_KNOWN_POS_LATITUDE,
                            currentPosition.latitude.toFloat()
                        )
                        putFloatPTV(
                            PreferenceKeys.LAST_KNOWN_POS_LONGITUDE,
                            currentPosition.longitude.toFloat()
                        ).apply()
                    }
                }
            }
            return currentPosition
        }


    // when not possible to get actual location
    private val lastKnownPosFromPreferences: GeoPoint
        get() {
            val settings = PreferenceManager.getDefaultSharedPreferences(context)
            val latitude = settings.getFloatPTV(PreferenceKeys.LAST_KNOWN_POS_LATITUDE)
            val longitude = settings.getFloatPTV(PreferenceKeys.LAST_KNOWN_POS_LONGITUDE)
            // Zero in either coordinate counts as never stored, so a saved point on the equator
            // also yields the default point.
            if (latitude == 0f || longitude == 0f) {
                // if no data on, set to default
                return karlsruheLocation
            }
            return GeoPoint(latitude.toDouble(), longitude.toDouble())
        }

    /**
     * The flag is set first so later start and stop calls return early; the provider references
     * are kept, not cleared.
     */
    fun close() {
        isLocationProviderClosed = true
        mapLocationProvider.close()
        _mapMatchedLocationProvider?.close()
        simulationLocationProvider?.close()
    }

    /**
     * Returns to the device provider; the simulation is disabled but kept, while the map-matched
     * provider is closed and dropped.
     */
    fun navigationStopped() {
        // turn off simulation
        simulationLocationProvider?.disable()
        isSimulationRunning = false
        mapLocationProvider.enable()
        _mapMatchedLocationProvider?.close()
        _mapMatchedLocationProvider = null
    }

    /**
     * Stopping and starting again builds a fresh simulation from the current route; if no route
     * exists by then, simulation ends switched off.
     */
    fun resetSimulation() {
        if (isSimulationRunning) {
            enableSimulation(false)
            enableSimulation(true)
        }
    }

    /**
     * Each disable runs in its own try, so an IllegalStateException from one provider still lets
     * the map-matched provider be disabled.
     */
    fun stopCurrentLocationProvider() {
        if (isLocationProviderClosed) return
        try {
            if (isSimulationRunning) {
                simulationLocationProvider?.disable()
            } else {
                mapLocationProvider.disable()
            }
        } catch (e: IllegalStateException) {
            Timber.w("Location provider already closed during disable: ${e.message}")
        }

        // Also disable map-matched location provider if it exists
        try {
            _mapMatchedLocationProvider?.disable()
        } catch (e: IllegalStateException) {
            Timber.w("MapMatchedLocationProvider already closed during disable: ${e.message}")
        }
    }

    /**
     * Without location permission this returns silently, leaving every provider as it was.
     */
    fun startCurrentLocationProvider() {
        if (isLocationProviderClosed) return
        // Check permission before enabling
        if (!context.hasLocationPermission()) return

        try {
            if (isSimulationRunning) {
                simulationLocationProvider?.enable()
            } else {
                mapLocationProvider.enable()
            }
        } catch (e: IllegalStateException) {
            Timber.w("Location provider already closed during enable: ${e.message}")
        }

        // Also enable map-matched location provider if it exists
        try {
            _mapMatchedLocationProvider?.enable()
        } catch (e: IllegalStateException) {
            Timber.w("MapMatchedLocationProvider already closed during enable: ${e.message}")
        }
    }

    /**
     * Fallback position used when no stored coordinates exist.
     */
    companion object {
        // default location is Karlsruhe
        val karlsruheLocation: GeoPoint = GeoPoint(49.006, 8.390)
    }
}
