/*
 * Tears down a navigation session when it is invoked with the session and an event publisher. It
 * posts a stop telemetry event, flushes lane guidance state and reports consumption for active
 * guidance. It then stops the location trigger, replanning, data store selection and the horizon
 * registrations. Failures in the individual engines are logged as warnings and do not abort the
 * remaining steps. The session state is set to Idle last.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationState
import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.telemetry.NavigationStoppedEvent
import com.obsatro.sdk.telemetry.Telemetry
import kotlinx.coroutines.cancel

internal class StopNavigationAction(private val manager: NavigationSessionManager) :
    (NavigationSession, EventPublisher<Event>) -> Unit {
    override fun invoke(session: NavigationSession, eventPublisher: EventPublisher<Event>) {
        logD { "stop()" }
        // The stop event is stamped with the current time from the telemetry client's time
        // provider.
        Telemetry.post(NavigationStoppedEvent(manager.navigationTelemetryClient.timeProvider.currentTimeMillis()))
        postUnnecessaryLaneTransition(session.context.routePlanState.announcementQueue)
        // This checks session.state for ActiveGuidance, so it runs before the state is set to Idle
        // at the end.
        reportPredictedConsumptionWhenCancellingGuidance(session)
        // The trigger's coroutine scope is cancelled before the trigger is removed from the
        // location listeners and stopped.
        manager.processTrigger.scope.cancel()
        manager.locationSource.listeners.remove(manager.processTrigger)
        manager.processTrigger.stop()
        // The client is locked while replanning is cancelled; the started flag makes sure shutdown
        // runs only once per start.
        manager.routeReplanningClient.runCatching {
            synchronized(this) {
                cancelReplanning()
                if (started) {
                    shutdown()
                    started = false
                }
            }
        }.onFailure { e ->
            logW {
                "stop(): failed to stop replanning - ${e.message}"
            }
        }
        // If no data store selection engine is registered, this step is skipped.
        manager.navigationEngineRegistry.dataStoreSelectionEngine?.runCatching {
            reset()
        }?.onFailure { e -> logW { "Failed to reset data store selection engine - ${e.message}" } }
        // The cached horizon position, location context and snapshot are cleared so the next
        // session does not read them.
        manager.locationContextProvider.apply {
            horizonPosition = null
            locationContext = null
            horizonSnapshot = null
        }
        manager.trafficJamWarningState.cache = null

        val horizon = session.context.horizonState
        // User, location-context and warning horizon options are all unregistered.
        val horizonOptions: List<HorizonOptions> =
            horizon.userOptions + horizon.locationContextHorizonOptions + horizon.warningsHorizonOptions

        manager.navigationEngineRegistry.horizonEngine?.let { engine ->
            horizonOptions.forEach { options ->
                engine.runCatching {
                    // Each option set is unregistered separately, so one failure does not keep the
                    // others registered.
                    unregisterHorizonOptions(options)
                }.onFailure {
                    logW { "Failed to unregister horizon options $options" }
                }
            }
        }
        manager.setNavigationState(
            session,
            NavigationState.Idle,
            eventPublisher
        )
    }

    /**
     * Result forwarding only runs when the lane state has generations, but the state is reset to
     * EMPTY in every case.
     */
    private fun postUnnecessaryLaneTransition(guidanceSnapshot: GuidanceSnapshot2) {
        val laneGuidanceStatus = guidanceSnapshot.guidanceState
        if (laneGuidanceStatus.totalGeneration > 0) {
            ResultForwardingAction(manager).invoke(laneGuidanceStatus)
        }
        guidanceSnapshot.guidanceState = GuidanceSnapshot2.EMPTY
    }

    /**
     * newRoute is null because guidance is being cancelled; the current route and its progress are
     * passed as the old ones.
     */
    private fun reportPredictedConsumptionWhenCancellingGuidance(session: NavigationSession) {
        if (session.state == NavigationState.ActiveGuidance) {
            manager.routeProgressTracker.onRouteReplanned(
                session.createSnapshot(),
                newRoute = null,
                oldRoute = session.context.routePlanState.currentRoute,
                oldRouteProgress = session.context.routePlanState.currentRouteProgress,
            )
        }
    }

    /**
     * Tags the message with NavigationSessionManager's logClass and builds it only when debug
     * logging is enabled.
     */
    private inline fun logD(message: () -> String) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(NavigationSessionManager.logClass, LogLevel.DEBUG, message(), null)
        }
    }

    /**
     * Same pattern at warning level, used for the engine failures that the stop sequence
     * tolerates.
     */
    private inline fun logW(message: () -> String) {
        if (Logger.isLoggable(LogLevel.WARN)) {
            Logger.__writeln_internal_do_not_use__(NavigationSessionManager.logClass, LogLevel.WARN, message(), null)
        }
    }
}
