/*
 * Gathers the state of one navigation session from its start parameters. It keeps currentTime as
 * startTime and the provider's current vehicle, and creates the location snapshot, route plan
 * state, preferences, horizon holder, progress tracker and tracking status once, at construction.
 * The preferences receive the same LocationState instance that is exposed as snapshot, so a change
 * made through either is seen by both. Kotlin runs property initializers in declaration order, so
 * snapshot must stay above settingsState.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.navigation.NavigationMode
import com.obsatro.sdk.navigation.RoutePlan
import com.obsatro.sdk.navigation.SessionId
import com.obsatro.sdk.navigation.UnitSystemType
import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.replanning.BetterProposalAcceptanceMode
import com.obsatro.sdk.navigation.replanning.DeviationReplanningMode
import com.obsatro.sdk.navigation.replanning.RouteMergingFallbackMode
import com.obsatro.sdk.vehicle.Vehicle
import com.obsatro.sdk.vehicle.VehicleProvider
import java.util.Locale

internal class SessionContext(
    currentTime: SessionId,
    vehicle: VehicleProvider,
    routePlan: RoutePlan?,
    locale: Locale,
    unitSystem: UnitSystemType,
    acceptanceMode: BetterProposalAcceptanceMode,
    deviationReplanningMode: DeviationReplanningMode,
    fallbackMode: RouteMergingFallbackMode,
    mode: NavigationMode,
    horizonOptions: HorizonOptions,
    pendingEvents: ArrayList<HorizonOptions>,
    timeTracker: List<HorizonOptions>,
    settings: SystemClockTimeProvider,
) {
    val startTime: SessionId = currentTime
    /**
     * Read from the provider once at construction; because it is a var, a new vehicle can be
     * assigned later.
     */
    var vehicle: Vehicle = vehicle.vehicle

    val snapshot: LocationState = LocationState()

    /**
     * If there is no route plan, ActiveRouteState gets a null replanning state.
     */
    val routePlanState: ActiveRouteState = ActiveRouteState(routePlan?.let { ReplanningState(it) })
    val settingsState: NavigationPreferences = NavigationPreferences(
        locale,
        unitSystem,
        snapshot,
        acceptanceMode,
        deviationReplanningMode,
        fallbackMode,
        mode,
    )
    val horizonState: HorizonSnapshotHolder = HorizonSnapshotHolder(horizonOptions, pendingEvents, timeTracker)
    val timeState: NavigationProgressTracker = NavigationProgressTracker(settings)

    /**
     * The route tracking status last reported; the tracking handler clears it on each update.
     */
    val serviceStatus: ServiceStatus = ServiceStatus()
}
