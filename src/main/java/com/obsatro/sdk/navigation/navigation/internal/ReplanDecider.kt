/*
 * Chooses which kind of replan, if any, navigation should run for a given snapshot, and returns it
 * as a ReplanReason. determineReplanAction is the entry point. After a deviation it first tries a
 * back-to-route segment. Otherwise it checks for a full replan on deviation, a reconstruction
 * error or a forced refresh, then falls through to decideRemainder. That method checks, in order,
 * guidance progress, leaving a charging stop, language, state of charge, periodic updates and a
 * data-source mismatch. Results are memoised per snapshot, and decideRemainder changes replanState
 * and chargeStateTracker, so each new snapshot can change later answers.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.MaintainingBetterRouteProposalFeature
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.activeRoute
import com.obsatro.sdk.navigation.activeRouteDataSource
import com.obsatro.sdk.navigation.common.chargeLevel
import com.obsatro.sdk.navigation.common.isElectric
import com.obsatro.sdk.navigation.datastoreselection.NavigationDataSource
import com.obsatro.sdk.navigation.featuretoggle.HybridOnlineFirstBackToRouteFeature
import com.obsatro.sdk.navigation.featuretoggle.HybridOnlineFirstSynchronousFallbackFeature
import com.obsatro.sdk.navigation.maintainedRouteProposal
import com.obsatro.sdk.navigation.replanning.RouteReplanningFailure
import com.obsatro.sdk.navigation.replanning.RouteReplanningReason
import com.obsatro.sdk.navigation.RouteReplanningStatus
import com.obsatro.sdk.navigation.replanning.RouteUpdateMode
import com.obsatro.sdk.navigation.routereplanner.common.currentRoute
import com.obsatro.sdk.navigation.routereplanner.common.requireForceRefresh
import com.obsatro.sdk.navigation.routereplanner.common.shouldFullReplanOnReconstructionError
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.route.Consumption
import com.obsatro.sdk.routing.route.instruction.arrival.ArrivalInstruction
import kotlin.Pair
import kotlin.math.abs
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Determines the best replan action based on the current navigation state.
 */
internal class ReplanDecider(
    private val routeUpdateMode: RouteUpdateMode,
    private val minReplanInterval: Duration,
    private val remainingTimeThreshold: Duration,
    val timeProvider: SystemTimeProvider,
) {
    /**
     * Holds the last snapshot and the reason returned for it. An equal snapshot gets the stored
     * reason back without re-running any checks, so the tracker state is advanced at most once per
     * distinct snapshot.
     */
    private var cachedResult: Pair<NavigationSnapshot, ReplanReason>? = null
    /**
     * The most recent replan attempt. It is a public var that this class never assigns. It gates
     * the state-of-charge and periodic replans; when it is null, those checks run without the
     * timing gate.
     */
    var lastReplan: ReplanAttempt? = null
    /**
     * Remembers the route id and whether a charging stop had been reached at the previous
     * evaluation, so that leaving a stop can be seen as a transition.
     */
    private val replanState = ActiveRouteInfo()
    /**
     * Tracks whether a significant charge difference was already seen at the previous evaluation.
     * It also holds when a charge replan was last signalled, as elapsedRealtime milliseconds, or 0
     * once the difference is gone.
     */
    private val chargeStateTracker =
        ReplanTimingState(timeProvider = timeProvider)

    fun determineReplanAction(navigationSnapshot: NavigationSnapshot): ReplanReason {
        val cachedResult = this.cachedResult
        if (cachedResult != null && cachedResult.first == navigationSnapshot) return cachedResult.second

        // The !! throws if no trip is active, so this must only be called while a trip snapshot
        // exists.
        val tripSnapshot = navigationSnapshot.tripSnapshot!!

        if (tripSnapshot.hasDeviated) {

            // Without an explicit data source selection, only routes from the offline data source qualify.
            val canAttemptToCreateBackToRouteSegment =
                if (navigationSnapshot.configurationSnapshot.dataSourceSelection == null) {
                    navigationSnapshot.activeRouteDataSource() == NavigationDataSource.Offline
                } else {
                    true
                }

            // The BackToRoute path also needs its feature toggle; if either condition fails, the
            // regular logic below decides.
            if (canAttemptToCreateBackToRouteSegment) {
                if (FeatureToggleController.isEnabled(HybridOnlineFirstBackToRouteFeature)) {
                    val legOptions = navigationSnapshot.tripSnapshot!!.activeRoute.routePlan
                        .routePlanningOptions.routeLegOptions
                    // True when at least one leg has a non-empty supportingPoints list. In that
                    // case BackToRoute is returned at once, without looking at recent deviations.
                    val supportingPointsExist =
                        legOptions.isNotEmpty() &&
                            !legOptions.all { it.supportingPoints.isEmpty() }
                    if (supportingPointsExist) {
                        return ReplanReason.BackToRoute.also {
                            this.cachedResult = Pair(navigationSnapshot, it)
                        }
                    }

                    // A route that is 40 km or shorter and was computed offline skips BackToRoute
                    // here. For example, a 35 km offline route falls through to the full replan
                    // path, while a 35 km online route may still get BackToRoute.
                    val isShortRoute = navigationSnapshot.currentRoute.summary.length <= shortRouteLimit
                    val isOfflineRoute = isShortRoute && navigationSnapshot.activeRoute()!!
                        .computationSource is ComputationSource.Offline

                    if (!isOfflineRoute) {
                        // History entries whose elapsedSimulationMillis is above now minus three
                        // minutes count as recent. With zero or one recent deviation replan the
                        // result is BackToRoute; with two or more, the code continues below.
                        val recentReplanThreshold =
                            timeProvider.currentTimeMillis() - 3.minutes.inWholeMilliseconds
                        if (navigationSnapshot.historySnapshot.replanHistory
                                .filter { it.elapsedSimulationMillis > recentReplanThreshold }
                                .count { it.reason is RouteReplanningReason.Deviation } <= 1
                        ) {
                            // Use BackToRoute only if deviated at most once in the last three minutes
                            return ReplanReason.BackToRoute.also {
                                this.cachedResult = Pair(navigationSnapshot, it)
                            }
                        }
                    }
                }
            }
        }

        // Run regular/default replanning logic

        val tripSnapshotCurrent = navigationSnapshot.tripSnapshot!!

        // On deviation a full replan is the default. It is suppressed only when the vehicle is
        // standing still at a spot where deviation replans have already succeeded.
        val shouldPlanFullReplanOnDeviation = if (tripSnapshotCurrent.hasDeviated) {
            with(navigationSnapshot.locationSnapshot.mapMatchingResult.matchedLocation.location) {
                var shouldPlayFullReplan = true
                if (speed == Speed.ZERO) {
                    // Looks for the newest driven-path point that comes from a different fix than
                    // the current location. If that point has the same coordinate, the vehicle has
                    // not moved.
                    val matchingJourneyLocation = navigationSnapshot.historySnapshot.drivenPath
                        .findLast { it.locationRealtimeNanos != elapsedRealtimeNanos }
                    if (matchingJourneyLocation?.coordinate == position) {
                        // Walks the history from newest to oldest and stops at the first entry
                        // that is not a successful deviation replan at this exact position. One or
                        // more matching entries means a full replan was already done here, so
                        // another one is skipped.
                        val previousReplanReason = navigationSnapshot.historySnapshot.replanHistory
                            .asReversed().takeWhile {
                                it.geoPoint == position &&
                                    it.reason is RouteReplanningReason.Deviation &&
                                    it.status is RouteReplanningStatus.Success
                            }
                        shouldPlayFullReplan = previousReplanReason.size < 1
                    }
                }

                shouldPlayFullReplan
            }
        } else {
            false
        }

        // The first matching branch wins, so a full replan on deviation outranks a reconstruction
        // error, which outranks a forced refresh.
        val replanAction = when {
            shouldPlanFullReplanOnDeviation -> ReplanReason.FullReplanOnDeviation
            navigationSnapshot.shouldFullReplanOnReconstructionError() -> ReplanReason.FullReplanOnReconstructionError
            navigationSnapshot.requireForceRefresh() -> ReplanReason.ForceRefresh
            else -> navigationSnapshot.decideRemainder()
        }
        // Caches this result; the BackToRoute branches above store their own result before
        // returning.
        this.cachedResult = Pair(navigationSnapshot, replanAction)

        return replanAction
    }

    private fun NavigationSnapshot.decideRemainder(): ReplanReason {
        // Near the end of guidance, this check comes before all others. It uses the last
        // instruction of the last leg that has any instructions. For example, an offset of 100 km
        // with 98.5 km driven leaves 1.5 km, which is under 3 km, so the result is
        // AdvanceGuidanceProgress. A negative distance, meaning the instruction is already passed,
        // also counts.
        if (tripSnapshot!!.activeRoute.routePlan.routePlanningOptions.guidanceOptions != null &&
            hasRemainingInstructions(this)
        ) {
            val distanceAlongRoute = tripSnapshot!!.activeRoute.routeProgress.distanceAlongRoute
            val remainingDistance =
                currentRoute
                    .legs
                    .findLast { it.instructions.isNotEmpty() }
                    ?.instructions
                    ?.last()
                    ?.let { it.routeOffset - distanceAlongRoute }
            if (remainingDistance != null && remainingDistance < nearInstructionDistance) {
                return ReplanReason.AdvanceGuidanceProgress
            }
        }

        val navigationSnapshot = this

        val currentActiveRoute = navigationSnapshot.tripSnapshot!!.activeRoute
        val activeRouteId = currentActiveRoute.routePlan.route.id
        val isSameRoute = replanState.routeId == currentActiveRoute.routePlan.route.id
        val chargingStopArrived = navigationSnapshot.isChargingStopArrived()
        // Replan when a charging stop of the same route has been left.
        val chargingStopLeft = isSameRoute && replanState.isActive && !chargingStopArrived
        replanState.isActive = chargingStopArrived
        replanState.routeId = activeRouteId
        if (chargingStopLeft) {
            return ReplanReason.ContinuousReplan
        }

        if (hasLanguageChanged(navigationSnapshot)) {
            return ReplanReason.LanguageChangeReplan
        }

        val significantChargeChange = chargeStateChanged(navigationSnapshot)
        val shouldReplanOnChargeState = if (significantChargeChange) {
            val previousReplan = lastReplan
            // When the difference was already pending and a replan exists, a new replan is
            // signalled only if none has happened since the last signal, or the last one is more
            // than 60 s old. For example, with the signal at 1000 and the replan at 1500, there is
            // no replan at 30000 but there is one at 62000.
            if (chargeStateTracker.isPending && previousReplan != null) {
                val replannedSinceChargeChange =
                    previousReplan.timestampInMillis >= chargeStateTracker.lastReplanTime
                val lastReplanExpired =
                    chargeStateTracker.timeProvider.elapsedRealtime() - previousReplan.timestampInMillis >
                        60.seconds.inWholeMilliseconds
                !replannedSinceChargeChange || lastReplanExpired
            } else {
                true
            }
        } else {
            false
        }
        // The signal time is refreshed whenever a charge replan is signalled and reset to 0 when
        // the difference disappears. While the difference persists without a new signal, the old
        // time is kept.
        if (shouldReplanOnChargeState) {
            chargeStateTracker.lastReplanTime = chargeStateTracker.timeProvider.elapsedRealtime()
        } else if (!significantChargeChange) {
            chargeStateTracker.lastReplanTime = 0L
        }
        // Stored after the gating above, so the next evaluation sees whether this one already
        // found a difference.
        chargeStateTracker.isPending = significantChargeChange
        if (shouldReplanOnChargeState) {
            return ReplanReason.ContinuousReplanOnSignificantlyDifferentStateOfCharge
        }

        val tripSnapshotCurrent = navigationSnapshot.tripSnapshot!!
        if (routeUpdateMode == RouteUpdateMode.Enabled) {
            var lastUpdateTimestampInMillis =
                tripSnapshotCurrent.activeRoute.routePlan.route.modificationHistory.lastUpdate.timestampInMillis

            val currentTimestampMillis = timeProvider.elapsedRealtime()

            val lastReplanCopy = lastReplan
            val activeRouteIdCurrent = tripSnapshotCurrent.activeRoute.routePlan.route.id

            // A previous replan on the same route moves the reference time forward, unless it
            // failed with a network routing failure. Such a failure leaves the reference at the
            // route's last modification.
            if (lastReplanCopy != null && lastReplanCopy.activeRouteId == activeRouteIdCurrent) {
                val lastReplanResult = lastReplanCopy.result
                if (lastReplanResult.isFailure()) {
                    val failure = lastReplanResult.failure()
                    if (failure !is RouteReplanningFailure.RoutePlanningFailure ||
                        failure.routingFailure !is RoutingFailure.NetworkFailure
                    ) {
                        lastUpdateTimestampInMillis =
                            maxOf(lastReplanCopy.timestampInMillis, lastUpdateTimestampInMillis)
                    }
                } else {
                    lastUpdateTimestampInMillis =
                        maxOf(lastReplanCopy.timestampInMillis, lastUpdateTimestampInMillis)
                }
            }

            // For example, with a 60 s interval, a reference of 10000 and now at 75000, the gap is
            // 65000, which is at least 60000. The route's remaining time must also exceed
            // remainingTimeThreshold.
            if (currentTimestampMillis - lastUpdateTimestampInMillis >= minReplanInterval.inWholeMilliseconds &&
                tripSnapshotCurrent.activeRoute.routeProgress.remainingTime > remainingTimeThreshold
            ) {
                // When the toggle is off, the periodic replan is held back while the fork point of
                // the maintained route proposal is close.
                if (FeatureToggleController.isEnabled(MaintainingBetterRouteProposalFeature) ||
                    !tripSnapshotCurrent.activeRoute.isForkPointClose(tripSnapshotCurrent.maintainedRouteProposal)
                ) {
                    return ReplanReason.ContinuousReplan
                }
            }
        }

        var dataSourceChanged = false
        if (FeatureToggleController.isEnabled(HybridOnlineFirstSynchronousFallbackFeature)) {
            val configurationSnapshot = navigationSnapshot.configurationSnapshot
            val expectedDataSource = configurationSnapshot.dataSourceSelection?.expectedDataSource
            val isActiveRouteOnboard =
                navigationSnapshot.activeRoute()!!.computationSource is ComputationSource.Offline
            val level = LogLevel.DEBUG
            if (Logger.isLoggable(level)) {
                Logger.__writeln_internal_do_not_use__(
                    logClass,
                    level,
                    "Checking if replan is needed due to data source change: " +
                        "expectedDataSource = $expectedDataSource, isActiveRouteOnboard = $isActiveRouteOnboard",
                    null,
                )
            }
            // A route computed offline with Tilestore expected, or a route not computed offline
            // with Offline expected, counts as a change. A null expected source never does.
            // activeRoute()!! throws if there is no active route.
            dataSourceChanged = if (isActiveRouteOnboard) {
                expectedDataSource == NavigationDataSource.Tilestore
            } else {
                expectedDataSource == NavigationDataSource.Offline
            }
        }

        if (dataSourceChanged) {
            return ReplanReason.ContinuousReplan
        }

        // This is the fallback once no replan trigger matched: keep advancing guidance while
        // instructions remain, otherwise do nothing.
        return if (hasRemainingInstructions(navigationSnapshot)) {
            ReplanReason.AdvanceGuidanceProgress
        } else {
            ReplanReason.None
        }
    }

    /**
     * Returns false when there is no trip or the guidance has no language, and true only when the
     * guidance language differs from the configured language.
     */
    private fun hasLanguageChanged(
        navigationSnapshot: NavigationSnapshot,
    ) = navigationSnapshot.tripSnapshot?.let { snapshot ->
        val guidanceOptions = snapshot.activeRoute.routePlan.routePlanningOptions.guidanceOptions
        guidanceOptions?.language != null &&
            guidanceOptions.language != navigationSnapshot.configurationSnapshot.language
    } ?: false

    /**
     * This applies only to electric vehicles that are not at a charging stop. It compares the
     * energy budget the route predicts at the current position with the current charge, as a
     * fraction of the maximum charge. For example, a budget of 30, a charge of 25 and a maximum of
     * 80 give 5/80 = 0.0625, which is at least 0.05, so the result is true.
     */
    private fun chargeStateChanged(navigationSnapshot: NavigationSnapshot): Boolean {
        if (!navigationSnapshot.isChargingStopArrived() &&
            navigationSnapshot.vehicleProfile.isElectric &&
            navigationSnapshot.tripSnapshot?.activeRoute?.routeProgress != null
        ) {
            val distanceAlongRoute = navigationSnapshot.tripSnapshot?.activeRoute?.routeProgress?.distanceAlongRoute!!
            val remainingEnergyResult = navigationSnapshot
                .currentRoute.remainingBudgetAt(distanceAlongRoute)
            // A failed budget lookup, or a missing charge level, gives false. The cast throws if
            // the budget is not a Consumption.Energy.
            if (!remainingEnergyResult.isFailure()) {
                val remainingEnergy =
                    (remainingEnergyResult.value() as Consumption.Energy).amount
                val currentCharge = navigationSnapshot.vehicleProfile.chargeLevel
                    ?.currentCharge
                    ?: return false
                val maxCharge =
                    navigationSnapshot.vehicleProfile.chargeLevel?.maxCharge
                        ?: return false
                val energyUsedSinceLastTimeInMaxChargePercent =
                    ((remainingEnergy - currentCharge) / maxCharge)
                if (abs(
                        energyUsedSinceLastTimeInMaxChargePercent,
                    ) >= ENERGY_PERCENT_DIFF_TO_TRIGGER_REPLAN
                ) {
                    return true
                }
            }
        }
        return false
    }

    private companion object {
        private val logClass = ReplanDecider::class
        private val shortRouteLimit = Distance.kilometers(40)
        private val nearInstructionDistance = Distance.kilometers(3)
        /**
         * A fraction of the maximum charge: 0.05 means a difference of 5 percent in either
         * direction.
         */
        private const val ENERGY_PERCENT_DIFF_TO_TRIGGER_REPLAN = 0.05

        /**
         * True when guidance options exist, some leg has instructions, and the last instruction of
         * the final leg is not an ArrivalInstruction. If the final leg has no instructions, that
         * lookup gives null, so the route still counts as having instructions left when another
         * leg has some.
         */
        private fun hasRemainingInstructions(navigationSnapshot: NavigationSnapshot): Boolean {
            val guidanceOptions = navigationSnapshot
                .tripSnapshot
                ?.activeRoute
                ?.routePlan
                ?.routePlanningOptions
                ?.guidanceOptions
            if (guidanceOptions == null) return false

            val route = navigationSnapshot.tripSnapshot?.activeRoute?.routePlan?.route ?: return false
            return route.legs.any { it.instructions.isNotEmpty() } &&
                route.legs.lastOrNull()?.instructions?.lastOrNull() !is ArrivalInstruction
        }
    }
}
