/*
 * Decides whether a route replan should start, and launches it as a single background job that
 * replaces any job already running. A network-state listener is registered at construction and
 * removed on close. After close, startReplanning and shouldReplan throw. Until started is true,
 * startReplanning only logs a warning and shouldReplan returns false. The running job, its request
 * and the phase live on the shared ReplanController and are read or changed only under that
 * controller's lock, so start, check and cancel see a consistent job.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.networkstate.NetworkStateProvider
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.SynchronizedNavigationEngineRegistry
import com.obsatro.sdk.navigation.replanning.DeviationReplanningMode
import kotlin.concurrent.withLock
import kotlinx.coroutines.launch

/**
 * A controller which offers the ability to start and check if replanning is required.
 * @property engineRegistry Provides the route replanning engine.
 * @property replanningConfiguration Provides the replanning retry policy.
 * @property networkStateProvider The provider used to observe changes in network state.
 * @property routeReplanningInvoker The invoker used to schedule route replanning.
 */
internal class RouteReplanningController(
    private val engineRegistry: SynchronizedNavigationEngineRegistry,
    private val networkStateProvider: NetworkStateProvider,
    private val replanningConfiguration: ReplanningConfiguration,
    val routeReplanningInvoker: ReplanController,
) : AutoCloseable {
    /**
     * Once true, close returns at once and checkNotClosed throws IllegalStateException.
     */
    var closed = false
    /**
     * Must be true for startReplanning to launch and for shouldReplan to return true; shutdown
     * sets it back to false.
     */
    var started = false
    private val networkStateListener = NetworkStateCallback(this)

    init {
        // Registered for the controller's whole lifetime and removed only in close.
        networkStateProvider.addNetworkStateUpdateListener(networkStateListener)
    }

    @Synchronized
    fun startReplanning(sessionController: NavigationSessionController) {
        checkNotClosed()

        if (!started) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(TAG, LogLevel.WARN, "Client is not started.", null)
            }
            return
        }

        // The engine is read from the registry on each start, so the next replan uses whichever
        // engine is registered at that moment.
        val engine = engineRegistry.routeReplanningEngine
        val replanningContext = ReplanningContext(engine, sessionController)
        val retryPolicy = replanningConfiguration.replanningRetryPolicy
        val callback = ReplanningUtils(sessionController)

        // Replace any running replanning with the new one.
        routeReplanningInvoker.lock.withLock {
            val replanner = ReplanRequest(replanningContext, retryPolicy, callback)
            routeReplanningInvoker.replanState = replanner
            // The old job is cancelled only after replanState already points to the new request,
            // and replanJob is then overwritten, so at most one job stays referenced.
            routeReplanningInvoker.replanJob?.cancel()
            val dispatchers = routeReplanningInvoker.navigationCoroutineConfig
            routeReplanningInvoker.replanJob =
                dispatchers.coroutineScope.launch(dispatchers.backgroundDispatcher) {
                    routeReplanningInvoker.execute(replanner)
                }
        }
    }

    private fun checkNotClosed() {
        check(!closed) { "Instance has been closed." }
    }

    @Synchronized
    override fun close() {
        // Repeated close calls do nothing.
        if (closed) return
        // Runs before closed is set: afterwards, checkNotClosed inside cancelReplanning would
        // throw, only a warning would be logged, and the job would keep running.
        cancelReplanning()
        networkStateProvider.removeNetworkStateUpdateListener(networkStateListener)
        closed = true
    }

    @Synchronized
    fun shouldReplan(snapshot: NavigationSnapshot): Boolean {
        checkNotClosed()

        // With no trip snapshot there is nothing to replan.
        val tripSnapshot = snapshot.tripSnapshot ?: return false

        // After a deviation, only the Automatic deviation replanning mode lets a replan go ahead;
        // any other mode returns false before the remaining checks.
        if (tripSnapshot.hasDeviated) {
            val configurationSnapshot = snapshot.configurationSnapshot
            checkNotClosed()
            if (configurationSnapshot.deviationReplanningMode != DeviationReplanningMode.Automatic) {
                return false
            }
        }

        // All four must hold: started, no active replan job, no pending replanned route, and the
        // engine agreeing. The engine is asked last, so it is skipped whenever an earlier
        // condition fails.
        return started &&
            !routeReplanningInvoker.lock.withLock { routeReplanningInvoker.replanJob?.isActive == true } &&
            tripSnapshot.pendingReplannedRoute == null &&
            engineRegistry.routeReplanningEngine.shouldReplan(snapshot)
    }

    fun cancelReplanning() {
        // Any failure, including a call after close, is caught and logged at WARN instead of being
        // thrown.
        runCatching {
            checkNotClosed()
            routeReplanningInvoker.lock.withLock {
                routeReplanningInvoker.replanJob?.cancel()
                routeReplanningInvoker.replanState = null
                routeReplanningInvoker.replanJob = null
                // The phase goes back to 1 together with the cleared job and request.
                routeReplanningInvoker.phase = 1
            }
        }.onFailure { throwable ->
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    "Failed to cancel route replanning: ${throwable.message}",
                    null,
                )
            }
        }
    }

    /**
     * Stops replanning until the next start: any running replanning is cancelled and the
     * controller is marked as not started, so network changes no longer relaunch it.
     */
    fun shutdown() {
        cancelReplanning()
        started = false
    }

    private companion object {
        private val TAG = RouteReplanningController::class
    }
}
