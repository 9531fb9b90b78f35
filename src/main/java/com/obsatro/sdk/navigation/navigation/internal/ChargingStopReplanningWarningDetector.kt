/*
 * Detects, for an electric vehicle, when the active route has been replaced by a new route whose
 * charging stops differ from the previous route's, and turns that into a spoken confirmation
 * warning. Each call to detect compares the active route with the one stored by the previous call.
 * It then refreshes the stored route and session, so the first call of a session yields nothing.
 * The comparison tries fixed cases in order: return to the last charging stop, next stop replaced,
 * next stop removed, next stop added, then any other change. The first case that matches supplies
 * the announcement, whose text comes from the injected generator.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Power
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.horizon.HorizonResult
import com.obsatro.sdk.navigation.RouteSnapshot
import com.obsatro.sdk.navigation.SessionId
import com.obsatro.sdk.navigation.announcement.ChargingStopReplanningAnnouncement
import com.obsatro.sdk.navigation.announcement.VerbalMessage
import com.obsatro.sdk.navigation.arrival.WaypointState
import com.obsatro.sdk.navigation.common.TriggerInfo
import com.obsatro.sdk.navigation.common.isElectric
import com.obsatro.sdk.navigation.featuretoggle.ChargingStopReplanningWarningFeature
import com.obsatro.sdk.navigation.routereplanner.common.currentRouteProgress
import com.obsatro.sdk.navigation.verbalmessagegeneration.VerbalMessageGenerator
import com.obsatro.sdk.navigation.verbalmessagegeneration.warnings.ChargerType
import com.obsatro.sdk.navigation.verbalmessagegeneration.warnings.ChargingStopData
import com.obsatro.sdk.navigation.verbalmessagegeneration.warnings.ChargingStopMessageType
import com.obsatro.sdk.navigation.verbalmessagegeneration.warnings.WarningData
import com.obsatro.sdk.navigation.warning.Warning
import com.obsatro.sdk.navigation.warning.WarningDetector
import com.obsatro.sdk.navigation.warning.WarningPhase
import com.obsatro.sdk.routing.route.PlanningReason
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.routing.route.instruction.TextWithPhonetics
import java.io.IOException
import java.util.Locale

internal class ChargingStopReplanningWarningDetector(
    private val textGenerator: VerbalMessageGenerator.WarningTextGenerator,
) : WarningDetector {
    /**
     * Stateless helpers shared by detect; none of them touch the instance's stored route or
     * session.
     */
    companion object {
        private val logClass = ChargingStopReplanningWarningDetector::class

        /*
         * Minimum charging power for a charger to be reported as fast.
         */
        private val fastChargingThreshold = Power.kilowatts(50)

        /**
         * Returns the charging stops of [route], starting from its next waypoint.
         */
        private fun getChargingStops(route: RouteSnapshot): ArrayList<RouteStop> {
            // Stops before the one whose id equals the next waypoint's id are dropped, so passed
            // stops are ignored. The next waypoint itself is kept if it has charging information.
            // If no stop matches, dropWhile drops everything and the plan is empty.
            return route.routePlan.route.routeStops
                .dropWhile { stop ->
                    stop.id != route.nextWaypoint?.id
                }
                .filter { stop -> stop.chargingInformation != null }
                .toCollection(ArrayList())
        }

        /**
         * Plans match only with equal length and the same park at each position, so order matters:
         * [A, B] vs [B, A] is false, and two empty plans are equal.
         */
        private fun areSameChargingPlan(
            chargingPlan1: List<RouteStop>,
            chargingPlan2: List<RouteStop>,
        ): Boolean =
            chargingPlan1.size == chargingPlan2.size &&
                chargingPlan1.mapIndexed { index, chargingStop ->
                    areSameChargingPark(chargingStop, chargingPlan2[index])
                }.all { it }

        /**
         * Stops are compared by charging park UUID only; if either stop lacks charging information
         * the result is false, even for two identical non-charging stops.
         */
        private fun areSameChargingPark(chargingStop1: RouteStop, chargingStop2: RouteStop): Boolean {
            val chargingInformation1 = chargingStop1.chargingInformation
            val chargingInformation2 = chargingStop2.chargingInformation
            return (chargingInformation1 != null && chargingInformation2 != null) &&
                chargingInformation1.chargingParkUuid == chargingInformation2.chargingParkUuid
        }

        private fun String.toEnglishTextWithPhonetics() =
            TextWithPhonetics(plainText = this, plainTextLanguage = Locale.ENGLISH)

        /**
         * FAST when the charging power is known and at least 50 kW; a stop with 50 kW is FAST and
         * one with 49 kW is DEFAULT. Missing charging information or power gives DEFAULT.
         */
        private fun getChargerType(chargingStop: RouteStop): ChargerType =
            if (chargingStop.chargingInformation?.chargingPower != null &&
                chargingStop.chargingInformation?.chargingPower!! >= fastChargingThreshold
            ) {
                ChargerType.FAST
            } else {
                ChargerType.DEFAULT
            }
    }

    /**
     * Active route seen by the previous detect call, the baseline against which a new route is
     * compared; null before the first call or when there was no trip.
     */
    private var lastRouteSnapshot: RouteSnapshot? = null
    /**
     * Session of the previous call; a different session on the next call suppresses comparison, so
     * routes from different sessions are never diffed.
     */
    private var sessionId: SessionId? = null

    /**
     * If an exception leaves this method, the stored route and session are not updated, so the
     * next call still compares against the older baseline.
     */
    @Throws(IOException::class)
    override fun detect(navigationSnapshot: NavigationSnapshot, horizonResults: List<HorizonResult>): Warning? {
        val currentRouteSnapshot = navigationSnapshot.tripSnapshot?.activeRoute
        var warning: Warning? = null

        // The labelled run lets the guard and the case checks exit to the state update below
        // instead of leaving detect, so the baseline is refreshed on every normal return.
        run route@{
            val previousRouteSnapshot = lastRouteSnapshot
            // No warning unless the feature is on, the vehicle is electric, both snapshots exist,
            // the session is unchanged, and the route id differs (a new route was planned).
            if (!FeatureToggleController.isEnabled(ChargingStopReplanningWarningFeature) ||
                !navigationSnapshot.vehicleProfile.isElectric ||
                previousRouteSnapshot == null ||
                currentRouteSnapshot == null ||
                sessionId != navigationSnapshot.sessionId ||
                currentRouteSnapshot.routePlan.route.id == previousRouteSnapshot.routePlan.route.id
            ) {
                return@route
            }

            // Each case block returns from here on its first match, so order decides which
            // announcement wins; for example, a replaced next stop would also satisfy the final
            // plans-differ check.
            val announcement: ChargingStopReplanningAnnouncement? = run Announcement@{
                val distanceAlongRoute = navigationSnapshot.currentRouteProgress.distanceAlongRoute
                // The trigger starts and ends at the current distance along the route, so the
                // warning applies at the vehicle's present position.
                val triggerInfo = TriggerInfo(
                    startOffset = distanceAlongRoute,
                    endOffset = distanceAlongRoute,
                )
                val previousChargingPlan = getChargingStops(previousRouteSnapshot)
                val currentChargingPlan = getChargingStops(currentRouteSnapshot)
                // Most recent Arrived or Departed entry in the previous route's history, kept only
                // if that waypoint has charging information; otherwise null and the return case is
                // skipped.
                val lastChargingStop = previousRouteSnapshot
                    .waypointStatusHistory
                    .findLast { waypointStatus ->
                        waypointStatus.state == WaypointState.Arrived ||
                            waypointStatus.state == WaypointState.Departed
                    }
                    ?.takeIf { waypointStatus -> waypointStatus.waypoint.chargingInformation != null }

                run ReturnToLastChargingStop@{
                    if (lastChargingStop == null) return@ReturnToLastChargingStop
                    // Looks at all waypoints of the new route, not the progress-trimmed plan, to
                    // find its first charging waypoint.
                    val firstChargingStopAfterRerouting =
                        currentRouteSnapshot.routePlan.route.waypoints.firstOrNull { waypoint -> waypoint.chargingInformation != null } ?: return@ReturnToLastChargingStop
                    // A return is reported only when that waypoint is the same park as the last
                    // visited charger, the new route was planned because of OutOfRange, and the
                    // remaining plan is non-empty.
                    val rerouteToLastChargingStop =
                        areSameChargingPark(firstChargingStopAfterRerouting, lastChargingStop.waypoint) &&
                            currentRouteSnapshot.routePlan.route.planningReason == PlanningReason.OutOfRange &&
                            currentChargingPlan.isNotEmpty()

                    if (rerouteToLastChargingStop) {
                        if (Logger.isLoggable(LogLevel.INFO)) {
                            Logger.__writeln_internal_do_not_use__(
                                logClass,
                                LogLevel.INFO,
                                "Route update: rerouted to last charging station",
                                null,
                            )
                        }

                        // The announced stop is the first stop of the trimmed current plan, which
                        // need not be the same object as firstChargingStopAfterRerouting.
                        val newChargingStop = currentChargingPlan.first()
                        val chargingStopData = ChargingStopData(
                            messageType = ChargingStopMessageType.RETURN_TO_LAST_CHARGING_STOP,
                            chargerType = getChargerType(newChargingStop),
                            newChargePointName = newChargingStop.chargingInformation?.chargePointOperatorName
                                ?.toEnglishTextWithPhonetics(),
                            chargingStopName = newChargingStop.place.name.toEnglishTextWithPhonetics(),
                        )

                        return@Announcement ChargingStopReplanningAnnouncement.ReturnToLastChargingStop(
                            id = UniqueId(),
                            message = textGenerator.generateVerbalMessage(WarningData.ChargingStopWarningData(chargingStopData)).run {
                                // The generator's text is passed as the SSML message, tagged with
                                // the generator's locale.
                                VerbalMessage(ssmlMessage = text, language = locale)
                            },
                            triggerInfo = triggerInfo,
                            newChargingStop = newChargingStop,
                        )
                    }
                }

                run NextStopChargingStopReplaced@{
                    // Needs a next stop on both sides to compare; an empty plan falls through to
                    // the later cases.
                    if (previousChargingPlan.isEmpty() || currentChargingPlan.isEmpty()) return@NextStopChargingStopReplaced

                    val firstChargingStopBeforeRerouting = previousChargingPlan.first()
                    val firstChargingStopAfterRerouting = currentChargingPlan.first()

                    val firstChargingStopDifferent = !areSameChargingPark(firstChargingStopAfterRerouting, firstChargingStopBeforeRerouting)
                    // Example: previous [A, B, C] and current [D, B, C] give a different first
                    // park with identical remainders, so A counts as replaced by D.
                    val sameChargingStopsAfterFirst = areSameChargingPlan(previousChargingPlan.drop(1), currentChargingPlan.drop(1))
                    val replaced = firstChargingStopDifferent && sameChargingStopsAfterFirst

                    if (replaced) {
                        if (Logger.isLoggable(LogLevel.INFO)) {
                            Logger.__writeln_internal_do_not_use__(
                                logClass,
                                LogLevel.INFO,
                                "Route update: next charging station replaced",
                                null,
                            )
                        }

                        val newChargingStop = currentChargingPlan.first()
                        val chargingStopData = ChargingStopData(
                            messageType = ChargingStopMessageType.NEXT_CHARGING_STOP_REPLACED,
                            chargerType = getChargerType(newChargingStop),
                            newChargePointName = newChargingStop.chargingInformation?.chargePointOperatorName
                                ?.toEnglishTextWithPhonetics(),
                            chargingStopName = newChargingStop.place.name.toEnglishTextWithPhonetics(),
                        )

                        return@Announcement ChargingStopReplanningAnnouncement.NextChargingStopReplaced(
                            id = UniqueId(),
                            message = textGenerator.generateVerbalMessage(WarningData.ChargingStopWarningData(chargingStopData)).run {
                                VerbalMessage(ssmlMessage = text, language = locale)
                            },
                            triggerInfo = triggerInfo,
                            replacedChargingStop = previousChargingPlan.first(),
                            newChargingStop = newChargingStop,
                        )
                    }
                }

                run NextChargingStopOneRemoved@{
                    // Example: previous [A, B, C] and current [B, C] differ in size by one and [B,
                    // C] matches, so A counts as removed; previous [A] and current [] also match.
                    val oneWasRemoved = previousChargingPlan.size - currentChargingPlan.size == 1
                    val sameChargingStopsAfterRemoved = areSameChargingPlan(previousChargingPlan.drop(1), currentChargingPlan)
                    val removedNext = oneWasRemoved && sameChargingStopsAfterRemoved
                    if (removedNext) {
                        if (Logger.isLoggable(LogLevel.INFO)) {
                            Logger.__writeln_internal_do_not_use__(
                                logClass,
                                LogLevel.INFO,
                                "Route update: next charging station removed",
                                null,
                            )
                        }

                        val removedChargingStop = previousChargingPlan.first()
                        // No charger type is given for a removal, and the name fields describe the
                        // removed stop rather than a new one.
                        val chargingStopData = ChargingStopData(
                            messageType = ChargingStopMessageType.NEXT_CHARGING_STOP_REMOVED,
                            chargerType = null,
                            newChargePointName = removedChargingStop.chargingInformation?.chargePointOperatorName
                                ?.toEnglishTextWithPhonetics(),
                            chargingStopName = removedChargingStop.place.name.toEnglishTextWithPhonetics(),
                        )

                        return@Announcement ChargingStopReplanningAnnouncement.NextChargingStopRemoved(
                            id = UniqueId(),
                            message = textGenerator.generateVerbalMessage(WarningData.ChargingStopWarningData(chargingStopData)).run {
                                VerbalMessage(ssmlMessage = text, language = locale)
                            },
                            triggerInfo = triggerInfo,
                            removedChargingStop = previousChargingPlan.first(),
                        )
                    }
                }

                run NextChargingStopOneAdded@{
                    // Example: previous [B, C] and current [X, B, C] mean X was added in front;
                    // previous [] and current [X] also match.
                    val oneWasAdded = currentChargingPlan.size - previousChargingPlan.size == 1
                    val sameChargingStopsAfterAdded = areSameChargingPlan(currentChargingPlan.drop(1), previousChargingPlan)
                    val addedNext = oneWasAdded && sameChargingStopsAfterAdded
                    if (addedNext) {
                        if (Logger.isLoggable(LogLevel.INFO)) {
                            Logger.__writeln_internal_do_not_use__(
                                logClass,
                                LogLevel.INFO,
                                "Route update: next charging station added",
                                null,
                            )
                        }

                        val newChargingStop = currentChargingPlan.first()
                        val chargingStopData = ChargingStopData(
                            messageType = ChargingStopMessageType.NEXT_CHARGING_STOP_ADDED,
                            chargerType = getChargerType(newChargingStop),
                            newChargePointName = newChargingStop.chargingInformation?.chargePointOperatorName
                                ?.toEnglishTextWithPhonetics(),
                            chargingStopName = newChargingStop.place.name.toEnglishTextWithPhonetics(),
                        )

                        return@Announcement ChargingStopReplanningAnnouncement.NextChargingStopAdded(
                            id = UniqueId(),
                            message = textGenerator.generateVerbalMessage(WarningData.ChargingStopWarningData(chargingStopData)).run {
                                VerbalMessage(ssmlMessage = text, language = locale)
                            },
                            triggerInfo = triggerInfo,
                            addedNewChargingStop = currentChargingPlan.first(),
                        )
                    }
                }

                // Fallback for any other difference, such as [A, B] becoming [C, D]; the
                // announcement carries no stop names or charger type.
                val sameChargingPlans = areSameChargingPlan(previousChargingPlan, currentChargingPlan)
                if (!sameChargingPlans) {
                    if (Logger.isLoggable(LogLevel.INFO)) {
                        Logger.__writeln_internal_do_not_use__(
                            logClass,
                            LogLevel.INFO,
                            "Route update: charging plan changed",
                            null,
                        )
                    }
                    val chargingStopData = ChargingStopData(
                        messageType = ChargingStopMessageType.ALL_CHARGING_STOPS_CHANGED,
                        chargerType = null,
                        newChargePointName = null,
                        chargingStopName = null,
                    )

                    return@Announcement ChargingStopReplanningAnnouncement.AllChargingStopsChanged(
                        id = UniqueId(),
                        message = textGenerator.generateVerbalMessage(WarningData.ChargingStopWarningData(chargingStopData)).run {
                            VerbalMessage(ssmlMessage = text, language = locale)
                        },
                        triggerInfo = triggerInfo,
                    )
                } else {
                    if (Logger.isLoggable(LogLevel.INFO)) {
                        Logger.__writeln_internal_do_not_use__(
                            logClass,
                            LogLevel.INFO,
                            "Route update: charging plan has not changed",
                            null,
                        )
                    }
                    // The route changed but every remaining stop is at the same park in the same
                    // order, so nothing is announced.
                    return@Announcement null
                }
            }
            // A found announcement is wrapped as a warning at distance zero in the Confirmation
            // phase; otherwise the result stays null.
            announcement?.also { warning = Warning(Distance.ZERO, WarningPhase.Confirmation, it) }
        }

        // Stored on every normal return, even when the guard or a case returned early, so the next
        // call compares against this route; null is stored when there is no trip.
        lastRouteSnapshot = navigationSnapshot.tripSnapshot?.activeRoute
        sessionId = navigationSnapshot.sessionId
        return warning
    }
}
