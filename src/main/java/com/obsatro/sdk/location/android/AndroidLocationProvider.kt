/*
 * Turns platform location fixes into SDK location values and fans them out to registered
 * listeners. enable() registers platform listeners for the network and GPS providers, then seeds
 * the cache from the last known fix; disable() unregisters them; close() tears everything down,
 * after which every other public method throws IllegalStateException. Each incoming fix passes
 * through notifyOnLocationChangedListeners, which caches it in currentLocation, optionally runs
 * the interceptor, and launches one coroutine per listener in coroutineScope. The enabled flag
 * gates delivery, so fixes that arrive after disable() are dropped.
 */
package com.obsatro.sdk.location.android

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationManager.GPS_PROVIDER
import android.location.LocationManager.NETWORK_PROVIDER
import android.os.Build
import android.os.HandlerThread
import com.obsatro.sdk.common.android.LocationMapper
import com.obsatro.sdk.common.collections.addOrThrow
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.LocationProvider
import com.obsatro.sdk.location.OnLocationUpdateListener
import com.obsatro.sdk.location.geoLocation
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * This type of location provider will take location updates from the device and allow clients to
 * listen to the updates.
 */
@Deprecated(
    message =
        "This will be removed from future releases after 2025-10-10.",
    ReplaceWith(
        expression =
            "Please use `DefaultLocationProviderFactory.create` method to create instance of " +
                "`LocationProvider` instead"
    )
)
class AndroidLocationProvider
internal constructor(
    context: Context,
    private val config: AndroidLocationProviderConfig = AndroidLocationProviderConfig(),
) : LocationProvider {

    private var closed = false
    private var currentLocation: GeoLocation? = null
    private var enabled = false
    private var locationInterceptor: LocationInterceptor? = null
    private val onLocationProviderListeners = CopyOnWriteArraySet<OnLocationUpdateListener>()
    // The default scope runs on a direct executor, so listener callbacks run inline on the thread
    // that delivered the fix; the public constructor replaces this scope.
    private var coroutineScope = CoroutineScope(Executor(Runnable::run).asCoroutineDispatcher())
    private val locationManager =
        context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Registered for both the network and GPS providers. The first GPS fix it sees unregisters it
    // entirely, which leaves gpsLocationListener as the only listener. That fix is not forwarded
    // from here because gpsLocationListener already delivers it.
    private val networkLocationListener = locationListener {
        if (it.provider == GPS_PROVIDER) {
            removeNetworkLocationListener()
        } else {
            notifyOnLocationChangedListeners(it)
        }
    }

    private val gpsLocationListener = locationListener {
        notifyOnLocationChangedListeners(it)
    }
    // Null unless the dispatcher constructor is used; its looper receives platform callbacks, and
    // a null looper makes the platform call back on the registering thread's looper.
    private var handlerThread: HandlerThread? = null

    /**
     * Creates an instance of [AndroidLocationProvider] with a custom worker thread.
     *
     * @param context The application context.
     * @param dispatcher The [CoroutineDispatcher] to use for the provider.
     * @param config The configuration for the Android location provider.
     */
    constructor(
        context: Context,
        dispatcher: CoroutineDispatcher,
        config: AndroidLocationProviderConfig = AndroidLocationProviderConfig(),
    ) : this(context = context, config = config) {
        coroutineScope = CoroutineScope(dispatcher)
        // Started here and quit in close().
        handlerThread = HandlerThread("AndroidLocationHandlerThread").apply { start() }
    }

    override fun addOnLocationUpdateListener(listener: OnLocationUpdateListener) {
        checkNotClosed()

        onLocationProviderListeners.addOrThrow(listener)
    }

    // Repeated calls return early.
    override fun close() {
        if (closed) {
            return
        }

        // Must run before closed is set, because disable() calls checkNotClosed and would throw
        // afterwards.
        disable()

        onLocationProviderListeners.clear()
        coroutineScope.cancel()
        handlerThread?.quit()

        closed = true
    }

    override fun disable() {
        checkNotClosed()

        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "disable()", null)
        }

        if (enabled) {
            enabled = false

            removeLocationListeners()
        }
    }

    override fun enable() {
        checkNotClosed()

        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "enable()", null)
        }

        if (!enabled) {
            registerLocationListeners()

            enabled = true

            // Runs after enabled is set because notifyOnLocationChangedListeners drops fixes while
            // disabled; the seeded fix would otherwise be lost.
            initLastKnowLocation()
        }
    }

    // Returns the value cached from the last delivered fix, which is kept after disable(); it does
    // not query the platform.
    override val lastKnownLocation: GeoLocation? get() {
        checkNotClosed()

        return currentLocation
    }

    override fun removeOnLocationUpdateListener(listener: OnLocationUpdateListener) {
        checkNotClosed()

        onLocationProviderListeners.remove(listener)
    }

    private fun checkNotClosed() {
        if (closed) {
            throw IllegalStateException("Instance has been closed.")
        }
    }

    @SuppressLint("MissingPermission")
    private fun initLastKnowLocation() {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "initLastKnowLocation()", null)
        }

        val networkLocation = locationManager.getLastKnownLocation(NETWORK_PROVIDER)
        val gpsLocation = locationManager.getLastKnownLocation(GPS_PROVIDER)

        // A GPS fix wins whenever one exists, whichever fix is newer. When both are null, nothing
        // is delivered and the cache keeps its previous value.
        if (gpsLocation != null) {
            if (Logger.isLoggable(LogLevel.VERBOSE)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.VERBOSE,
                    "initLastKnowLocation(): gpsLocation",
                    null
                )
            }

            notifyOnLocationChangedListeners(gpsLocation)
        } else if (networkLocation != null) {
            if (Logger.isLoggable(LogLevel.VERBOSE)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.VERBOSE,
                    "initLastKnowLocation(): networkLocation",
                    null
                )
            }

            notifyOnLocationChangedListeners(networkLocation)
        }
    }

    private fun isNetworkProviderAvailable(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            locationManager.hasProvider(NETWORK_PROVIDER) &&
                locationManager.getProviderProperties(NETWORK_PROVIDER) != null
        } else {
            @Suppress("DEPRECATION")
            locationManager.getProvider(NETWORK_PROVIDER) != null
        }

    private fun locationListener(listener: (Location) -> Unit) =
        object : LocationListener {
            override fun onLocationChanged(location: Location) {
                listener(location)
            }
        }

    private fun notifyOnLocationChangedListeners(location: Location) {
        if (enabled) {
            // With an interceptor, the SDK Location it returns is cached and delivered. The
            // mapping passed to it goes straight through LocationMapper, without the elapsed-time
            // adjustment that toGeoLocation applies on the other path.
            locationInterceptor
                ?.run {
                    val interceptedLocation = intercept(location, LocationMapper.toLocation(location))
                    currentLocation = interceptedLocation.geoLocation
                    if (Logger.isLoggable(LogLevel.DEBUG)) {
                        Logger.__writeln_internal_do_not_use__(
                            TAG,
                            LogLevel.DEBUG,
                            "Location: $interceptedLocation",
                            null
                        )
                    }
                    notifyOnLocationChangedListeners(location = interceptedLocation)
                }
                ?: run {
                    currentLocation = location.toGeoLocation()
                    notifyOnLocationChangedListeners(geoLocation = currentLocation)
                }
        }
    }

    // Callers pass exactly one argument. geoLocation takes precedence, and location is assumed
    // non-null whenever geoLocation is null.
    private fun notifyOnLocationChangedListeners(
        geoLocation: GeoLocation? = null,
        location: com.obsatro.sdk.location.Location? = null,
    ) {
        // CopyOnWriteArraySet iterates over a snapshot, so adding or removing listeners during
        // delivery does not affect the current pass.
        onLocationProviderListeners.forEach {
            // Launches one coroutine per listener. With the default direct executor, each
            // coroutine runs to completion before the next one is launched.
            coroutineScope.launch {
                if (geoLocation != null) {
                    it.onLocationUpdate(geoLocation)
                } else {
                    it.onLocationUpdate(location!!)
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun registerLocationListener(provider: String, listener: LocationListener) {
        // The minimum time goes in as whole milliseconds, so a 5-second interval becomes 5000. The
        // distance goes in as meters converted to a Float.
        locationManager.requestLocationUpdates(
            provider,
            config.minTimeInterval.inWholeMilliseconds,
            config.minDistanceInterval.inMeters().toFloat(),
            listener,
            handlerThread?.looper,
        )
    }

    private fun registerLocationListeners() {
        // An IllegalArgumentException, such as one for an unknown provider, is logged and skips
        // every registration after the failing call; enable() still marks the provider enabled.
        try {
            if (isNetworkProviderAvailable()) {
                registerLocationListener(NETWORK_PROVIDER, networkLocationListener)
                // The network listener also receives GPS fixes so it can stop itself once one arrives.
                registerLocationListener(GPS_PROVIDER, networkLocationListener)
            }
            registerLocationListener(GPS_PROVIDER, gpsLocationListener)
        } catch (e: IllegalArgumentException) {
            if (Logger.isLoggable(LogLevel.ERROR)) {
                Logger.__writeln_internal_do_not_use__(TAG, LogLevel.ERROR, "IllegalArgumentException: $e", null)
            }
        }
    }

    private fun removeGpsLocationListener() {
        locationManager.removeUpdates(gpsLocationListener)
    }

    private fun removeLocationListeners() {
        removeGpsLocationListener()

        removeNetworkLocationListener()
    }

    private fun removeNetworkLocationListener() {
        // removeUpdates drops this listener for every provider it was registered with, which
        // covers both the network and the GPS registrations.
        locationManager.removeUpdates(networkLocationListener)
    }

    companion object {
        internal val GPS_TIMEOUT = 10.minutes

        private val TAG = AndroidLocationProvider::class

        /**
         * Creates an instance of [AndroidLocationProvider] with a custom worker thread.
         *
         * @param context The application context.
         * @param dispatcher The [CoroutineDispatcher] to use for the provider.
         * @param config The configuration for the Android location provider.
         * @param locationInterceptor Optional interceptor for transforming locations.
         * @see AndroidLocationProviderConfig
         */
        fun create(
            context: Context,
            dispatcher: CoroutineDispatcher,
            config: AndroidLocationProviderConfig = AndroidLocationProviderConfig(),
            locationInterceptor: LocationInterceptor? = null,
        ): LocationProvider = AndroidLocationProvider(
            context = context,
            dispatcher = dispatcher,
            config = config
        ).apply {
            // Only this factory sets the interceptor; both constructors leave it null.
            this.locationInterceptor = locationInterceptor
        }
    }
}
