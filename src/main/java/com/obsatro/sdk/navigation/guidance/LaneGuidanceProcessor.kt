/*
 * Tracks at most one active lane guidance session across successive navigation snapshots and
 * reports when it starts or ends. process reads route progress, instruction phase and the
 * snapshot's lane guidance list. It first checks whether the held session must end, without
 * needing an end offset. Otherwise it takes the last guiding instruction inside the list's range,
 * gets a session end offset from LaneLevelGuidanceOffsetProvider, and decides whether to start or
 * end. currentLaneGuidanceList is the only state: startSession sets it and endSession clears it,
 * so snapshots must arrive in route order for the decisions to hold.
 */
package com.obsatro.sdk.navigation.guidance

import com.obsatro.quantity.Distance
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.LaneUpdateType
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.instruction.arrival.ArrivalInstruction
import com.obsatro.sdk.routing.route.instruction.bordercrossing.BorderCrossingInstruction
import com.obsatro.sdk.routing.route.instruction.departure.DepartureInstruction

internal class LaneGuidanceProcessor {

    /**
     * Held list of the running session, or null when no session is running; the should* checks
     * read it and only startSession and endSession write it.
     */
    private var currentLaneGuidanceList: LaneGuidanceList? = null

    /**
     * Returns ScenarioStart or ScenarioEnd data only when the session state changes in this call,
     * and null otherwise, so a running session yields null on every later call until it ends.
     */
    fun process(navigationSnapshot: NavigationSnapshot): FullLaneGuidanceData? {
        val currentRouteProgress = navigationSnapshot.tripSnapshot
            ?.activeRoute
            ?.routeProgress
            ?.distanceAlongRoute ?: run {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.DEBUG,
                    "Route progress is null. Lane guidance processing skipped.",
                    null,
                )
            }
            // Without progress nothing is decided, and a held session stays as it is.
            return null
        }
        val currentInstructionPhase = navigationSnapshot.tripSnapshot?.guidanceSnapshot?.instructionPhase
        val laneGuidanceList = navigationSnapshot.tripSnapshot?.guidanceSnapshot?.laneGuidanceList

        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.DEBUG,
                "Processing lane guidance. currentRouteProgress: $currentRouteProgress, currentInstructionPhase: $currentInstructionPhase, laneGuidanceList: $laneGuidanceList",
                null,
            )
        }

        var fullLaneGuidanceData: FullLaneGuidanceData? = null

        val hasReachedDestination = navigationSnapshot.tripSnapshot?.hasReachedDestination ?: false
        // Called with a null sessionEnd, this ends the session on arrival or when the snapshot's
        // list differs from the held one, including when it becomes null. After such a switch the
        // new list can start only on a later call.
        if (shouldEndSession(
                sessionEnd = null,
                currentRouteProgress = currentRouteProgress,
                laneGuidanceList = laneGuidanceList,
                hasReachedDestination = hasReachedDestination,
            )
        ) {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.DEBUG,
                    "Should end session. currentLaneGuidanceList: $currentLaneGuidanceList, laneGuidanceList: $laneGuidanceList",
                    null,
                )
            }
            fullLaneGuidanceData = endSession()
        } else {
            // Stays null when there is no list, the route is missing, or no guiding instruction
            // falls in the list's range; a null end blocks any start.
            val sessionEnd = laneGuidanceList
                ?.let { findLastInstruction(laneGuidanceList, navigationSnapshot) }
                ?.let { instruction -> LaneLevelGuidanceOffsetProvider.sessionEndOffset(instruction) }

            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "Session end offset: $sessionEnd", null)
            }

            if (laneGuidanceList != null &&
                shouldStartSession(
                    currentInstructionPhase = currentInstructionPhase,
                    currentRouteProgress = currentRouteProgress,
                    laneGuidanceList = laneGuidanceList,
                    sessionEnd = sessionEnd,
                    hasReachedDestination = hasReachedDestination,
                )
            ) {
                fullLaneGuidanceData = startSession(laneGuidanceList)
            } else if (shouldEndSession(
                    sessionEnd = sessionEnd,
                    currentRouteProgress = currentRouteProgress,
                    laneGuidanceList = laneGuidanceList,
                    hasReachedDestination = hasReachedDestination,
                )
            ) {
                // The first check already ruled out arrival and a list change, so only progress
                // reaching sessionEnd can be true here. Example: an instruction ending at 1,500 m
                // on a motorway gives 1,700 m, and progress of 1,700 m ends the session.
                fullLaneGuidanceData = endSession()
            }
        }

        return fullLaneGuidanceData
    }

    /**
     * True only while a session is held. The list comparison uses data class equality, so an equal
     * list in a new instance keeps the session.
     */
    private fun shouldEndSession(
        sessionEnd: Distance?,
        currentRouteProgress: Distance,
        laneGuidanceList: LaneGuidanceList?,
        hasReachedDestination: Boolean,
    ) = currentLaneGuidanceList != null &&
        (
            hasReachedDestination ||
                (sessionEnd != null && currentRouteProgress >= sessionEnd) ||
                (currentLaneGuidanceList != laneGuidanceList)
            )

    /**
     * Every condition must hold. Example: list 1,000–2,000 m, progress 1,200 m, sessionEnd 1,900 m
     * and phase Main give a start; with any other phase it waits for a later snapshot.
     */
    private fun shouldStartSession(
        currentInstructionPhase: InstructionPhase?,
        currentRouteProgress: Distance,
        laneGuidanceList: LaneGuidanceList,
        sessionEnd: Distance?,
        hasReachedDestination: Boolean,
    ) = !hasReachedDestination &&
        currentLaneGuidanceList == null &&
        isInRange(currentRouteProgress, laneGuidanceList) &&
        sessionEnd != null &&
        currentRouteProgress < sessionEnd &&
        currentInstructionPhase != null &&
        isSessionStartPhase(currentInstructionPhase)

    private fun startSession(laneGuidanceList: LaneGuidanceList): FullLaneGuidanceData {
        this.currentLaneGuidanceList = laneGuidanceList

        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.DEBUG,
                "Lane guidance session started. laneGuidanceList: $laneGuidanceList",
                null,
            )
        }

        return FullLaneGuidanceData(
            LaneUpdateType.ScenarioStart,
            laneGuidanceList,
        )
    }

    private fun endSession(): FullLaneGuidanceData {
        // Callers reach this only after shouldEndSession returned true, which requires a held
        // list.
        val laneGuidanceList = requireNotNull(currentLaneGuidanceList)

        this.currentLaneGuidanceList = null

        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.DEBUG,
                "Lane guidance session ended. laneGuidanceList: $laneGuidanceList",
                null,
            )
        }

        return FullLaneGuidanceData(
            LaneUpdateType.ScenarioEnd,
            laneGuidanceList,
        )
    }

    /**
     * Flattens the instructions of every leg and keeps guiding ones whose routeOffset lies in the
     * list's range. It returns the one farthest along, or null if none match.
     */
    private fun findLastInstruction(laneGuidanceList: LaneGuidanceList, navigationSnapshot: NavigationSnapshot): Instruction? =
        navigationSnapshot.tripSnapshot
            ?.activeRoute
            ?.routePlan
            ?.route
            ?.legs
            ?.flatMap { leg -> leg.instructions }
            ?.filter { instruction -> isGuidingInstruction(instruction) && isInRange(instruction.routeOffset, laneGuidanceList) }
            ?.maxByOrNull { instruction -> instruction.routeOffset }

    private fun isInRange(offset: Distance, laneGuidanceList: LaneGuidanceList): Boolean {
        // The range includes both ends, so progress equal to endOffset still counts as inside.
        val inRange = offset in laneGuidanceList.startOffset..laneGuidanceList.endOffset

        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.DEBUG,
                "Current route progress is in the lane guidance list range: $inRange",
                null,
            )
        }

        return inRange
    }

    private fun isSessionStartPhase(it: InstructionPhase): Boolean {
        // Only Main and Confirmation allow a session to start.
        val isSessionStartPhase = it == InstructionPhase.Main || it == InstructionPhase.Confirmation

        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.DEBUG,
                "Current instruction phase is in the session start phase: $isSessionStartPhase",
                null,
            )
        }

        return isSessionStartPhase
    }

    /**
     * Departure, arrival and border crossing instructions are excluded, so they never set the
     * session end.
     */
    private fun isGuidingInstruction(it: Instruction) = it !is DepartureInstruction && it !is ArrivalInstruction && it !is BorderCrossingInstruction

    companion object {
        private val TAG = LaneGuidanceProcessor::class
    }
}
