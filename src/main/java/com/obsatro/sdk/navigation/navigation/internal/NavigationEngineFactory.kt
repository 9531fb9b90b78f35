/*
 * Builds a NavigationSessionManager by combining dependencies fixed when the factory is
 * constructed with guidance settings passed on each call. Every call creates a fresh
 * NavigationSessionController, StandaloneNavigationTrigger and NavigationProcessScheduler, so
 * managers do not share these. The event publisher, time provider, registry, location source,
 * replanning client, vehicle provider, telemetry client and acceptance specification are the same
 * instances in every manager it makes. The controller is wired to the event publisher, and the
 * trigger and the scheduler receive the same dispatcher configuration.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.SyncEventMessenger
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.navigation.NavigationMode
import com.obsatro.sdk.navigation.SynchronizedNavigationEngineRegistry
import com.obsatro.sdk.navigation.UnitSystemType
import com.obsatro.sdk.navigation.announcement.AnnouncementConflictResolutionStrategy
import com.obsatro.sdk.navigation.junctionview.JunctionViewMode
import com.obsatro.sdk.navigation.replanning.BetterProposalAcceptanceMode
import com.obsatro.sdk.navigation.replanning.DeviationReplanningMode
import com.obsatro.sdk.navigation.guidance.AnnouncementMode
import com.obsatro.sdk.navigation.orchestrator.domain.replan.ReplannedRouteAcceptanceSpecification
import com.obsatro.sdk.navigation.replanning.RouteMergingFallbackMode
import com.obsatro.sdk.vehicle.VehicleProvider
import java.util.Locale
import kotlin.time.Duration

/**
 * These constructor values are shared by all managers this factory creates. locationThrottleDelay
 * reaches only the trigger, not the manager itself.
 */
internal class NavigationEngineFactory(
    private val eventPublisher: SyncEventMessenger<Event>,
    private val timeProvider: SystemClockTimeProvider,
    private val engineRegistry: SynchronizedNavigationEngineRegistry,
    private val locationSource: LocationSource,
    private val routeReplanningClient: RouteReplanningClient,
    private val navigationCoroutineConfig: NavigationDispatchers,
    private val locationThrottleDelay: Duration,
    private val vehicleProvider: VehicleProvider,
    private val navigationTelemetryClient: NavigationTelemetryClient,
    private val replannedRouteAcceptanceSpecification: ReplannedRouteAcceptanceSpecification,
    private val navigationMode: NavigationMode,
) {

    /**
     * Arguments are passed by position, so their order must match the NavigationSessionManager
     * constructor. announcementMode and isAnnouncingLaneGuidance may be null and are forwarded
     * unchanged.
     */
    fun createNavigationEngine(
        betterProposalAcceptanceMode: BetterProposalAcceptanceMode,
        deviationReplanningMode: DeviationReplanningMode,
        unitSystemType: UnitSystemType,
        preferredLanguage: Locale,
        junctionViewMode: JunctionViewMode,
        announcementConflictResolutionStrategy: AnnouncementConflictResolutionStrategy,
        routeMergingFallbackMode: RouteMergingFallbackMode,
        announcementMode: AnnouncementMode?,
        isAnnouncingLaneGuidance: Boolean?,
    ): NavigationSessionManager = NavigationSessionManager(
        locationSource,
        NavigationSessionController(eventPublisher),
        engineRegistry,
        routeReplanningClient,
        timeProvider,
        StandaloneNavigationTrigger(timeProvider, locationThrottleDelay, navigationCoroutineConfig),
        vehicleProvider,
        navigationTelemetryClient,
        NavigationProcessScheduler(navigationCoroutineConfig),
        betterProposalAcceptanceMode,
        deviationReplanningMode,
        replannedRouteAcceptanceSpecification,
        navigationMode,
        unitSystemType,
        preferredLanguage,
        junctionViewMode,
        announcementConflictResolutionStrategy,
        routeMergingFallbackMode,
        announcementMode,
        isAnnouncingLaneGuidance,
    )
}
