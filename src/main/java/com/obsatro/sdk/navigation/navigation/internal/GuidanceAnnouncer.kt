/*
 * Rebuilds a guidance announcement for a locale, adding a priority and a distance-based trigger
 * window. It estimates how long the plain text takes to speak under the locale's configuration,
 * then turns that duration into a distance using the upcoming road properties. The window runs
 * from the distance already travelled to that distance further on. close() clears the held
 * instruction and lane section, resets the shared planner's state and closes the verbal message
 * generator.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.road.RoadProperties
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.SessionId
import com.obsatro.sdk.navigation.common.AnnouncementDistanceCalculator
import com.obsatro.sdk.navigation.common.AnnouncementPriorityType
import com.obsatro.sdk.navigation.common.ConfigurationProvider
import com.obsatro.sdk.navigation.common.TriggerInfo
import com.obsatro.sdk.navigation.guidance.AnnouncementType
import com.obsatro.sdk.navigation.guidance.GuidanceAnnouncement
import com.obsatro.sdk.navigation.verbalmessagegeneration.VerbalMessageGenerator
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.section.lane.LaneSection
import java.io.IOException
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration

/**
 * Creates guidance announcements together with their trigger information.
 *
 * @property guidanceTriggering The guidance triggering state, reset on close.
 * @property instructionsSelector The instructions selector.
 * @property verbalMessageGenerator The verbal message generator, closed on close.
 */
internal class GuidanceAnnouncer(
    val guidanceTriggering: AnnouncementPlanner,
    val instructionsSelector: DistanceValue,
    val verbalMessageGenerator: VerbalMessageGenerator,
) : AutoCloseable {
    companion object {
        private val logClass = GuidanceAnnouncer::class
    }

    /**
     * These helpers are created for each announcer and are used only by createAnnouncement.
     */
    private val durationCalculator = AnnouncementDurationEstimator()
    private val configurationProvider = ConfigurationProvider()
    private val distanceCalculator = AnnouncementDistanceCalculator()

    @Volatile
    var enabled = AtomicBoolean(true)
    var sessionId: SessionId? = null

    var instruction: Instruction? = null
    var laneSection: LaneSection? = null

    /**
     * Copies id, type and SSML from the input, sets the locale as its language and adds the
     * window; for example, 500 m travelled plus a 120 m speaking distance triggers from 500 m to
     * 620 m.
     */
    @Throws(IOException::class)
    internal fun createAnnouncement(
        guidanceAnnouncement: GuidanceAnnouncement,
        distanceTravelled: Distance,
        upcomingRoadProperties: RoadProperties?,
        locale: Locale,
    ): GuidanceAnnouncement {
        val duration = durationCalculator.estimateDuration(
            plainText = guidanceAnnouncement.plainTextMessage,
            configuration = configurationProvider.configurationFor(locale),
        )
        // Road properties may be null here; the calculator receives them unchanged, together with
        // the estimated speaking time.
        val distanceToDuration = distanceCalculator.calculateDistance(upcomingRoadProperties, duration)

        // Checking the level first avoids building the message string when DEBUG output is off.
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                logClass,
                LogLevel.DEBUG,
                "Guidance text:${guidanceAnnouncement.plainTextMessage} " +
                    "duration:$duration " +
                    "distance:$distanceToDuration",
                null,
            )
        }
        // Only main and confirmation announcements are treated as approaching; every other
        // announcement type falls to GUIDANCE_EARLY.
        val priority = if (guidanceAnnouncement.announcementType == AnnouncementType.GuidanceMain ||
            guidanceAnnouncement.announcementType == AnnouncementType.GuidanceConfirmation) {
            AnnouncementPriorityType.GUIDANCE_APPROACHING
        } else {
            AnnouncementPriorityType.GUIDANCE_EARLY
        }
        return GuidanceAnnouncement(
            id = guidanceAnnouncement.id,
            language = locale,
            announcementType = guidanceAnnouncement.announcementType,
            ssmlMessage = guidanceAnnouncement.ssmlMessage,
            priorityType = priority,
            triggerInfo = TriggerInfo(
                startOffset = distanceTravelled,
                endOffset = distanceTravelled + distanceToDuration,
                announcementDuration = duration,
            ),
        )
    }

    override fun close() {
        // Clears the instruction and lane section held by this announcer.
        instruction = null
        laneSection = null
        // Reset the guidance triggering state
        guidanceTriggering.pendingState = null
        // With no pending state, not finished, no announcements, a zero timer and zero distance,
        // the planner is back at its starting values.
        guidanceTriggering.finished = false
        guidanceTriggering.announcements = emptyList()
        guidanceTriggering.announcementTimer.elapsedTime = Duration.ZERO
        guidanceTriggering.distanceTravelled = Distance.ZERO
        // The generator is closed after the planner is reset, so the resets have already happened
        // even if closing it throws.
        verbalMessageGenerator.close()
    }
}
