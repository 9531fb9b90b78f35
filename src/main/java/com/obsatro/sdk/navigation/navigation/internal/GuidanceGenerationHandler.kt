/*
 * Turns each navigation snapshot into guidance while a route plan is active, and publishes events
 * only for what changed since the last call. The guidance engine, reached through the session
 * writer, returns instructions, an optional announcement and a distance to the maneuver. Each is
 * compared with values kept on the route plan state and its announcement queue. Those values
 * persist between calls and are overwritten once a change is published. Playing announcements are
 * converted to the verbal model and stored on the announcement manager, and telemetry marks the
 * first new instruction of each route.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.announcement.VerbalMessage
import com.obsatro.sdk.navigation.guidance.AnnouncementType
import com.obsatro.sdk.navigation.telemetry.InitialInstructionGeneratedEvent
import com.obsatro.sdk.telemetry.Telemetry
import kotlin.reflect.KClass
import com.obsatro.sdk.navigation.announcement.GuidanceAnnouncement as VerbalGuidanceAnnouncement

/**
 * Handles guidance generation for the given [NavigationSession].
 *
 * This class processes navigation guidance by:
 * - Generating new guidance based on the current navigation snapshot
 * - Publishing instruction changes if the guidance has changed
 * - Handling announcements and generating appropriate announcement types
 * - Updating distance to next instruction information
 *
 * @property owner The engine context responsible for processing guidance updates
 */
internal class GuidanceGenerationHandler(
    private val owner: GuidanceEngineContext,
) : (NavigationSession, NavigationSnapshot, EventPublisher<Event>) -> Unit {

    /**
     * Runs three independent checks on each result, in order: the first instruction id, the
     * announcement, then the distance. Any of them can publish an event on the same call, and all
     * compare against state left by earlier calls.
     */
    override fun invoke(
        session: NavigationSession,
        navigationSnapshot: NavigationSnapshot,
        publisher: EventPublisher<Event>,
    ) {
        logMessage(GuidanceEngineContext.logClass, LogLevel.VERBOSE) { "Handle guidance generation" }

        session.context.routePlanState.apply {
            // When the plan is not active the snapshot is ignored: there is no engine call, no
            // event and no change to stored state.
            if (isActive()) {
                // Only the engine call is guarded. Exceptions thrown while handling its result,
                // such as the unknown-type error below or first() on an empty instruction list,
                // are not caught here and reach the caller.
                navigationSnapshot.runCatching {
                    owner.engineInvoker.engineRegistry.guidanceEngine.generateGuidance(this)
                }
                    .onSuccess { newGuidance ->
                        logMessage(GuidanceEngineContext.logClass, LogLevel.VERBOSE) { "Handle guidance update" }

                        with(announcementQueue) {
                            // A new instruction is detected only by the id of the first
                            // instruction, so changes further down a list with the same leading id
                            // publish nothing; the list must not be empty.
                            val isNewInstruction = instructionId != newGuidance.instructions.first().id
                            if (isNewInstruction) {
                                // Takes the first instruction of the guidance saved with the last
                                // new announcement, which is not necessarily the previous call's
                                // guidance, since laneGuidancePair is written only on a new
                                // announcement; it is null until one is saved.
                                val previousGuidanceInstruction =
                                    laneGuidancePair?.second?.instructions?.first()
                                instruction = previousGuidanceInstruction
                                logMessage(GuidanceEngineContext.logClass, LogLevel.VERBOSE) {
                                    "Handle guidance update: previousGuidanceInstruction - $instruction"
                                }

                                logMessage(GuidanceEngineContext.logClass, LogLevel.DEBUG) {
                                    "Handle guidance update: new instruction"
                                }
                                // Storing the id makes the next call with the same leading
                                // instruction skip this branch.
                                instructionId = newGuidance.instructions.first().id

                                publisher.publish(
                                    InstructionsChangedEvent(newGuidance.instructions),
                                )
                                // The stored route id differs from the current route's id only on
                                // the first new instruction after a route change, so the
                                // initial-instruction event is posted once per route id.
                                if (routeId != currentRoute.id.value) {
                                    logMessage(GuidanceEngineContext.logClass, LogLevel.DEBUG) {
                                        "Handle guidance update: initial instruction generated"
                                    }
                                    routeId = currentRoute.id.value

                                    // Telemetry failures are logged and swallowed so the
                                    // announcement and distance checks below still run; the
                                    // timestamp comes from the telemetry client's clock, not the
                                    // context's timeProvider.
                                    runCatching {
                                        Telemetry.post(
                                            InitialInstructionGeneratedEvent(
                                                owner.navigationTelemetryClient.timeProvider.currentTimeMillis(),
                                            ),
                                        )
                                    }.onFailure { e ->
                                        logMessage(NavigationTelemetryClient::class, LogLevel.WARN) {
                                            "Failed to post InitialInstructionGeneratedEvent: ${e.message}"
                                        }
                                    }
                                }
                            }

                            val newAnnouncement = newGuidance.announcement
                            // A null announcement leaves the stored announcement, isSpeaking and
                            // laneGuidancePair untouched.
                            if (newAnnouncement != null) {
                                // Id and triggerInfo are not compared, but a change in shouldPlay
                                // alone counts: the same message returned first with shouldPlay
                                // false and then true is published twice, the second time as
                                // playable.
                                val isNewAnnouncement =
                                    newAnnouncement.language != announcement?.language ||
                                        newAnnouncement.announcementType != announcement?.announcementType ||
                                        newAnnouncement.ssmlMessage != announcement?.ssmlMessage ||
                                        isSpeaking != newGuidance.shouldPlay

                                if (isNewAnnouncement) {
                                    logMessage(GuidanceEngineContext.logClass, LogLevel.DEBUG) {
                                        "Handle guidance update: new announcement"
                                    }
                                    publisher.publish(
                                        AnnouncementGeneratedEvent(
                                            newAnnouncement,
                                            newGuidance.shouldPlay,
                                        ),
                                    )
                                    // The stored values are updated only after publishing, so the
                                    // next call compares against what was last published.
                                    announcement = newGuidance.announcement
                                    isSpeaking = newGuidance.shouldPlay
                                    // Pairs the current time in milliseconds with the whole
                                    // guidance, whose first instruction the new-instruction branch
                                    // reads later.
                                    laneGuidancePair = owner.timeProvider.currentTimeMillis() to newGuidance
                                    // Silent announcements are published and stored but never
                                    // handed to the announcement manager.
                                    if (newGuidance.shouldPlay) {
                                        // Converts the guidance announcement into the verbal announcement model.
                                        val guidanceAnnouncement = when (newAnnouncement.announcementType) {
                                            // Each of the five supported types maps to the
                                            // matching verbal subtype with the same id, message
                                            // and trigger info; any other type throws after the
                                            // event was already published and the state updated.
                                            AnnouncementType.GuidanceFollow -> VerbalGuidanceAnnouncement.Follow(
                                                newAnnouncement.id,
                                                VerbalMessage(newAnnouncement.ssmlMessage, newAnnouncement.language),
                                                newAnnouncement.triggerInfo,
                                            )

                                            AnnouncementType.GuidanceFarAway -> VerbalGuidanceAnnouncement.FarAway(
                                                newAnnouncement.id,
                                                VerbalMessage(newAnnouncement.ssmlMessage, newAnnouncement.language),
                                                newAnnouncement.triggerInfo,
                                            )

                                            AnnouncementType.GuidanceEarly -> VerbalGuidanceAnnouncement.Early(
                                                newAnnouncement.id,
                                                VerbalMessage(newAnnouncement.ssmlMessage, newAnnouncement.language),
                                                newAnnouncement.triggerInfo,
                                            )

                                            AnnouncementType.GuidanceMain -> VerbalGuidanceAnnouncement.Main(
                                                newAnnouncement.id,
                                                VerbalMessage(newAnnouncement.ssmlMessage, newAnnouncement.language),
                                                newAnnouncement.triggerInfo,
                                            )

                                            AnnouncementType.GuidanceConfirmation ->
                                                VerbalGuidanceAnnouncement.Confirmation(
                                                    newAnnouncement.id,
                                                    VerbalMessage(
                                                        newAnnouncement.ssmlMessage,
                                                        newAnnouncement.language,
                                                    ),
                                                    newAnnouncement.triggerInfo,
                                                )

                                            else -> throw IllegalStateException(
                                                "Invalid announcementType: ${newAnnouncement.announcementType}",
                                            )
                                        }
                                        // Logs under the manager's tag using the verbal message's
                                        // plainTextMessage.
                                        logMessage(AnnouncementManager::class, LogLevel.DEBUG) {
                                            "onGuidanceAnnouncementGenerated: announcement=" +
                                                guidanceAnnouncement.message.plainTextMessage +
                                                ", triggerInfo=" + guidanceAnnouncement.triggerInfo
                                        }
                                        // Overwrites whatever the manager held, so it keeps only
                                        // the latest playing announcement from this handler.
                                        owner.announcementConflictResolver.lastGuidanceAnnouncement =
                                            guidanceAnnouncement
                                    }
                                }
                            }

                            // Exact equality is used: 120.0 then 119.5 publishes twice, while a
                            // repeated 119.5 publishes nothing. This runs whether or not the
                            // instruction or announcement changed.
                            if (distanceRemaining != newGuidance.distanceToManeuver) {
                                logMessage(GuidanceEngineContext.logClass, LogLevel.DEBUG) {
                                    "Handle guidance update: new distance to maneuver"
                                }
                                distanceRemaining = newGuidance.distanceToManeuver
                                publisher.publish(
                                    DistanceToNextInstructionChanged(
                                        newGuidance.distanceToManeuver,
                                        newGuidance.instructions,
                                        newGuidance.currentPhase,
                                    ),
                                )
                            }
                        }
                    }.onFailure { e ->
                        logMessage(GuidanceEngineContext.logClass, LogLevel.WARN) {
                            "Handle guidance generation failed - ${e.message}"
                        }
                    }
            }
        }
    }

    companion object {
        /**
         * The message lambda is inlined and evaluated only when the level is loggable, so no
         * string is built otherwise; no throwable is passed.
         */
        private inline fun logMessage(tag: KClass<*>, level: LogLevel, message: () -> String) {
            if (Logger.isLoggable(level)) {
                Logger.__writeln_internal_do_not_use__(tag, level, message(), null)
            }
        }
    }
}
