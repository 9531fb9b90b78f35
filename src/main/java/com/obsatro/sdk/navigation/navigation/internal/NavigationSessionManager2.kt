/*
 * Keeps the integrator's navigation settings and creates, starts and tracks one navigation process
 * built from them. setRouteMergingFallbackMode also forwards its new mode to a running process.
 * start runs under the instance lock and builds a new engine. Where an earlier process exists, it
 * prefers that process's values, so a restart keeps the settings the old process held. A failed
 * start clears the process reference and rethrows the failure, after which isNavigating, also
 * locked, reports false.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationOptions
import com.obsatro.sdk.navigation.SynchronizedNavigationEngineRegistry
import com.obsatro.sdk.navigation.UnitSystemType
import com.obsatro.sdk.navigation.announcement.AnnouncementConflictResolutionStrategy
import com.obsatro.sdk.navigation.guidance.AnnouncementMode
import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.junctionview.JunctionViewMode
import com.obsatro.sdk.navigation.replanning.BetterProposalAcceptanceMode
import com.obsatro.sdk.navigation.replanning.DeviationReplanningMode
import com.obsatro.sdk.navigation.replanning.RouteMergingFallbackMode
import com.obsatro.sdk.navigation.telemetry.NavigationFcdArchive
import com.obsatro.sdk.telemetry.Telemetry
import java.util.Locale

internal class NavigationSessionManager2(
    val navigationEngineFactory: NavigationEngineFactory,
    val timeProvider: SystemClockTimeProvider,
    val navigationEngineRegistry: SynchronizedNavigationEngineRegistry,
    betterProposalAcceptanceMode: BetterProposalAcceptanceMode,
    deviationReplanningMode: DeviationReplanningMode,
    unitSystemType: UnitSystemType,
    preferredLanguage: Locale,
    junctionViewMode: JunctionViewMode,
    announcementConflictResolutionStrategy: AnnouncementConflictResolutionStrategy,
    announcementMode: AnnouncementMode,
    isSomethingEnabled: Boolean,
) {
    /**
     * Null until a start succeeds, and null again after a failed start; isNavigating reports
     * navigating whenever this is non-null.
     */
    var navigationProcess: NavigationSessionManager? = null
    private var isRunning = false
    private var isPaused = false
    private var isMuted = false
    private var isEnabled = false
    /**
     * These two flags decide whether announcementMode and isSomethingEnabled reach the engine at
     * start; while a flag is false, null is passed in place of its value.
     */
    var announcementModeSetByIntegrator = false
    var announcementsEnabledSetByIntegrator = false
    var betterProposalAcceptanceMode = betterProposalAcceptanceMode
    var deviationReplanningMode = deviationReplanningMode
    var announcementMode = announcementMode
    var isSomethingEnabled = isSomethingEnabled
    var unitSystemType = unitSystemType
    var preferredLanguage = preferredLanguage
    /**
     * Captured once when the manager is constructed, so later changes to the JVM default locale
     * are not reflected here.
     */
    val defaultLocale: Locale = Locale.getDefault()
    var routeMergingFallbackMode = RouteMergingFallbackMode.DISABLED
        private set
    var junctionViewMode = junctionViewMode
    var announcementConflictResolutionStrategy = announcementConflictResolutionStrategy

    /**
     * Set once the integrator changes the setting, so a resume prefers the current value over the
     * one stored in the resume snapshot.
     */
    var hasUnitSystemChanged = false
    var hasLanguageChanged = false
    var hasJunctionViewModeChanged = false
    var hasConflictStrategyChanged = false

    init {
        Telemetry.registerArchive(NavigationFcdArchive())
    }

    fun setRouteMergingFallbackMode(value: RouteMergingFallbackMode) {
        // With a running process, the mode is both enqueued as a MergingFallbackModeSetter action
        // and written to the process's own field. The local copy is updated either way, so a later
        // start can use it.
        navigationProcess?.let {
            it.enqueueAction(MergingFallbackModeSetter(value))
            it.routeMergingFallbackMode = value
        }
        routeMergingFallbackMode = value
    }

    fun start(
        navigationOptions: NavigationOptions?,
        horizonOptions: ArrayList<HorizonOptions>,
    ) {
        synchronized(this) {
            Logger.d(logClass) { "start with navigationOptions" }

            // Each setting except betterProposalAcceptanceMode and the two integrator-gated values
            // comes from the current process when there is one, and otherwise falls back to this
            // manager's field.
            var tempNavigationProcess = navigationEngineFactory.createNavigationEngine(
                betterProposalAcceptanceMode = betterProposalAcceptanceMode,
                deviationReplanningMode = navigationProcess?.deviationReplanningMode ?: deviationReplanningMode,
                unitSystemType = navigationProcess?.run {
                    // The unit system is read from the session snapshot only when the controller's
                    // initialized flag is set; before that, the fallback value is used.
                    if (sessionController.initialized) {
                        sessionController.getSnapshot().configurationSnapshot.unitSystemType
                    } else {
                        unitSystemType
                    }
                } ?: unitSystemType,
                preferredLanguage = navigationProcess?.preferredLanguage ?: preferredLanguage,
                junctionViewMode = navigationProcess?.junctionViewMode ?: junctionViewMode,
                announcementConflictResolutionStrategy =
                navigationProcess?.announcementConflictResolutionStrategy ?: announcementConflictResolutionStrategy,
                routeMergingFallbackMode =
                navigationProcess?.routeMergingFallbackMode ?: routeMergingFallbackMode,
                announcementMode = announcementMode.takeIf { announcementModeSetByIntegrator },
                isAnnouncingLaneGuidance = isSomethingEnabled.takeIf { announcementsEnabledSetByIntegrator },
            )

            val startResult = tempNavigationProcess.start(navigationOptions, horizonOptions)
            // On Left the previous process reference is dropped as well, so a failed restart
            // leaves the manager not navigating rather than still on the old process.
            if (startResult is Either.Left) {
                this.navigationProcess = null
                throw startResult.leftValue
            }
            this.navigationProcess = tempNavigationProcess

            Logger.d(logClass) { "start with navigationOptions complete" }
        }
    }

    fun isNavigating(): Boolean = synchronized(this) { navigationProcess != null }

    private companion object {
        val logClass = NavigationSessionManager2::class
    }
}
