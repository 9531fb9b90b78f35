/*
 * Simulates a location source by replaying positions from a ProxyLocationIterator, which is built
 * from the strategy or handed in directly. enable launches a coroutine in a scope tied to the
 * given dispatcher and runs PositionEmissionLambda with this provider. Each position comes back
 * through the internal notifyLocation, which can restamp its time, caches lastKnownLocation and
 * passes it to every registered listener. disable cancels only the current job. close cancels the
 * whole scope and drops all listeners, after which enable, disable, listener registration and
 * reading lastKnownLocation throw.
 */
package com.obsatro.sdk.location.simulation

import com.obsatro.sdk.common.SystemClock
import com.obsatro.sdk.common.collections.addOrThrow
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.Location
import com.obsatro.sdk.location.LocationProvider
import com.obsatro.sdk.location.OnLocationUpdateListener
import com.obsatro.sdk.location.copy
import com.obsatro.sdk.location.geoLocation
import com.obsatro.sdk.location.simulation.internal.PositionEmissionLambda
import com.obsatro.sdk.location.simulation.iterator.TimestampLocationIterator
import com.obsatro.sdk.location.simulation.location.SimulatedPosition
import com.obsatro.sdk.location.simulation.strategy.TimestampStrategy
import com.obsatro.sdk.location.time.Time
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A [LocationProvider] that simulates a sequence of locations.
 *
 * @param strategy The strategy based on which locations will be produced.
 * @param backgroundDispatcher Dispatcher to compute and postprocess iterator location.
 * @param dispatcher Dispatcher to submit the location.
 * @param adjustToCurrentTime When set to true will correct the timestamps automatically, when set to false will return the location with original timestamp.
 * @param onSimulationCompleteListener Listener for completion of the simulation
 */
class SimulationLocationProvider(
    val strategy: SimulationStrategy,
    @JvmField internal val backgroundDispatcher: CoroutineDispatcher = Dispatchers.Default,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val adjustToCurrentTime: Boolean = false,
    private val onSimulationCompleteListener: OnSimulationCompleteListener? = null
) : LocationProvider {

    /** @suppress */
    internal constructor(
        strategy: SimulationStrategy,
        locationIterator: ProxyLocationIterator,
        backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO,
        dispatcher: CoroutineDispatcher = Dispatchers.Main,
        adjustToCurrentTime: Boolean = false,
        onSimulationCompleteListener: OnSimulationCompleteListener? = null
    ) : this(
        strategy,
        backgroundDispatcher,
        dispatcher,
        adjustToCurrentTime,
        onSimulationCompleteListener
    ) {
        // Property initializers run inside the primary constructor before this body, so this
        // assignment replaces the iterator built from the strategy.
        this.locationIterator = locationIterator
    }

    /**
     * A copy-on-write set lets a listener add or remove listeners during a notification without
     * breaking the forEach that is running.
     */
    private val onLocationUpdateListeners = CopyOnWriteArraySet<OnLocationUpdateListener>()

    /**
     * Once set by close it never goes back to false.
     */
    private var closed = false

    private fun checkNotClosed() {
        // check throws IllegalStateException with this message.
        check(!closed) { "Instance has been closed." }
    }

    //region Simulation
    private var running = false
    /**
     * Holds the coroutine from the latest enable, so disable can cancel it and a later enable can
     * launch a fresh one.
     */
    private var simulationJob: Job? = null

    /**
     * The location iterator holds the simulation logic.
     */
    @JvmField
    internal var locationIterator: ProxyLocationIterator = ProxyLocationIterator.create(strategy)

    /**
     * Emission coroutines start on dispatcher, and cancelling this scope in close stops any of
     * them that are still running.
     */
    private val coroutineScope = CoroutineScope(dispatcher + CoroutineName("SimulationLocationProvider"))

    /**
     * Notifies that simulation is complete.
     */
    fun notifyComplete() {
        // Does nothing when no listener was supplied, and it works even after close.
        onSimulationCompleteListener?.onSimulationComplete()
    }

    internal fun notifyLocation(simulatedPosition: SimulatedPosition<Either<GeoLocation, Location>>) {
        val location = simulatedPosition.location
        // A Left side carries a GeoLocation and reaches listeners through the GeoLocation
        // overload.
        if (location is Either.Left) {
            val geoLocation = location.leftValue
            notifyLocation(
                if (adjustToCurrentTime) {
                    // Rebuilds the fix with the current wall-clock millis and elapsed-realtime
                    // nanos, and copies every other field unchanged.
                    GeoLocation(
                        geoLocation.position,
                        geoLocation.accuracy,
                        geoLocation.course,
                        geoLocation.speed,
                        geoLocation.altitude,
                        System.currentTimeMillis(),
                        SystemClock.elapsedRealtimeNanos(),
                        geoLocation.provider,
                        geoLocation.providerType,
                        geoLocation.extras
                    )
                } else {
                    geoLocation
                }
            )
        }

        // A Right side carries a full Location and reaches listeners through the Location overload
        // instead.
        if (location is Either.Right) {
            val rightLocation = location.rightValue
            notifyLocation(
                if (adjustToCurrentTime) {
                    // Only the time is replaced, so position, accuracy and the other data stay as
                    // recorded.
                    rightLocation.copy(
                        time = Time(System.currentTimeMillis(), SystemClock.elapsedRealtimeNanos())
                    )
                } else {
                    rightLocation
                }
            )
        }
    }
    //endregion

    //region LocationProvider Implementation
    override var lastKnownLocation: GeoLocation? = null
        get() {
            // Reading the value after close throws instead of returning the stale location.
            checkNotClosed()
            return field
        }
        /**
         * Only the private notifyLocation overloads write this value.
         */
        private set

    override fun addOnLocationUpdateListener(
        listener: OnLocationUpdateListener
    ) {
        checkNotClosed()
        onLocationUpdateListeners.addOrThrow(listener)
    }

    override fun close() {
        // A second call returns early, so close can be called more than once.
        if (closed) {
            return
        }

        // The simulation job is a child of this scope, so it is cancelled here even when disable
        // was never called.
        coroutineScope.cancel()
        onLocationUpdateListeners.clear()
        closed = true
    }

    override fun disable() {
        checkNotClosed()
        // running is cleared first so that a later enable launches again, and the safe call skips
        // the cancel when enable never ran.
        running = false
        simulationJob?.cancel()
    }

    override fun enable() {
        checkNotClosed()
        // Prevents a second enable from launching a second emitter that would run at the same
        // time.
        if (running) {
            return
        }
        running = true
        // The coroutine body receives this provider and calls back into it to deliver positions.
        simulationJob = coroutineScope.launch(block = PositionEmissionLambda(this))
    }

    override fun removeOnLocationUpdateListener(listener: OnLocationUpdateListener) {
        checkNotClosed()
        // Removing a listener that is not registered leaves the set unchanged and does not throw.
        onLocationUpdateListeners.remove(listener)
    }

    private fun notifyLocation(location: GeoLocation) {
        // The cache is updated before the listeners run, so a listener that reads
        // lastKnownLocation sees this location.
        lastKnownLocation = location
        onLocationUpdateListeners.forEach { it.onLocationUpdate(location) }
    }

    private fun notifyLocation(location: Location) {
        // The cache keeps only the geoLocation view, while listeners receive the full Location.
        lastKnownLocation = location.geoLocation

        onLocationUpdateListeners.forEach { it.onLocationUpdate(location) }
    }

    companion object {

        /**
         * Uses the primary constructor defaults, so the background work runs on
         * Dispatchers.Default and locations are delivered on Dispatchers.Main.
         */
        @JvmStatic
        fun create(
            strategy: SimulationStrategy,
            adjustToCurrentTime: Boolean = false
        ): LocationProvider = SimulationLocationProvider(strategy, adjustToCurrentTime = adjustToCurrentTime)

        @JvmStatic
        fun create(
            strategy: SimulationStrategy,
            adjustToCurrentTime: Boolean = false,
            onSimulationCompleteListener: OnSimulationCompleteListener?,
            dispatcher: CoroutineDispatcher = Dispatchers.Main
        ): LocationProvider {
            return SimulationLocationProvider(
                strategy,
                dispatcher = dispatcher,
                adjustToCurrentTime = adjustToCurrentTime,
                onSimulationCompleteListener = onSimulationCompleteListener
            )
        }

        /**
         * Replays the given locations by their timestamps.
         */
        @JvmStatic
        fun createTimestampBasedSimulation(
            locations: List<Location>,
            adjustToCurrentTime: Boolean = false,
            onSimulationCompleteListener: OnSimulationCompleteListener?,
            dispatcher: CoroutineDispatcher = Dispatchers.Main,
            backgroundDispatcher: CoroutineDispatcher = Dispatchers.Default
        ): LocationProvider {
            // The locations go to the TimestampLocationIterator passed in as locationIterator,
            // which replaces the iterator the primary constructor builds from the strategy. The
            // strategy itself only gets an empty list.
            return SimulationLocationProvider(
                strategy = TimestampStrategy(locations = emptyList()),
                locationIterator = ProxyLocationIterator.create(
                    locationIterator = TimestampLocationIterator(locations = locations)
                ),
                backgroundDispatcher = backgroundDispatcher,
                dispatcher = dispatcher,
                adjustToCurrentTime = adjustToCurrentTime,
                onSimulationCompleteListener = onSimulationCompleteListener
            )
        }
    }
//endregion
}
