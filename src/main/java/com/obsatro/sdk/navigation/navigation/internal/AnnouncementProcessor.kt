/*
 * Turns the announcements gathered by the session manager's announcement manager into published
 * events, following the conflict strategy held in its maxAnnouncements field. With NoResolution
 * every collected announcement goes out together in one event. With PriorityCancellation only the
 * announcement with the smallest priorityType is considered: it is checked with canPlay, recorded
 * through processAnnouncement, and published only if it may play. The manager's last guidance
 * announcement and active warnings are cleared at the end of every call, whichever branch ran.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.announcement.Alert
import com.obsatro.sdk.navigation.announcement.AnnouncementConflictResolutionStrategy
import com.obsatro.sdk.navigation.announcement.GuidanceAnnouncement
import com.obsatro.sdk.navigation.announcement.WarningAnnouncement

/**
 * Invoked as a function with a session, a snapshot and a publisher; the announcement manager is
 * read from engine on each call rather than kept in a field.
 */
internal class AnnouncementProcessor(private val engine: NavigationSessionManager) :
    (NavigationSession, NavigationSnapshot, EventPublisher<Event>) -> Unit {
    override fun invoke(session: NavigationSession, snapshot: NavigationSnapshot, publisher: EventPublisher<Event>) {
        val announcementManager = engine.announcementManager

        // The guard keeps the message, with its three interpolated manager values, from being
        // built unless DEBUG logging is enabled.
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                AnnouncementManager.TAG,
                LogLevel.DEBUG,
                "process: pendingGuidanceAnnouncement=${announcementManager.lastGuidanceAnnouncement}, " +
                    "pendingWarnings=${announcementManager.activeWarnings},strategy=${announcementManager.maxAnnouncements}",
                null,
            )
        }

        // maxAnnouncements is matched against AnnouncementConflictResolutionStrategy values, and
        // the branch chosen decides how many announcements get published.
        when (announcementManager.maxAnnouncements) {
            AnnouncementConflictResolutionStrategy.NoResolution -> {
                // An empty collection publishes nothing; otherwise the whole collected list goes
                // out in one AnnouncementsGeneratedEvent, with no canPlay check and no
                // processAnnouncement call.
                if (announcementManager.collectAnnouncements().isNotEmpty()) {
                    publisher.publish(AnnouncementsGeneratedEvent(announcementManager.collectAnnouncements()))
                }
            }
            AnnouncementConflictResolutionStrategy.PriorityCancellation -> {
                // minByOrNull keeps the announcement with the lowest priorityType, so a lower
                // value wins; among equal values the first in collected order is kept, and an
                // empty collection gives null.
                when (val highestPriorityAnnouncement =
                    announcementManager.collectAnnouncements().minByOrNull { it.priorityType }) {
                    // Nothing is processed or published, but the pending state is still cleared
                    // after the when.
                    null -> {
                        // Do nothing
                    }
                    is GuidanceAnnouncement -> {
                        // 1 when the announcement cannot be played, 0 when it can
                        val dropState = ConflictResolution(
                            if (!announcementManager.canPlay(
                                    triggerInfo = highestPriorityAnnouncement.triggerInfo,
                                    priority = highestPriorityAnnouncement.priorityType,
                                    isAlert = false,
                                    startSnapshot = snapshot,
                                )
                            ) 1 else 0,
                        )
                        // processAnnouncement runs whether or not the announcement can play, so
                        // the manager also receives dropped ones, marked through dropState.
                        announcementManager.processAnnouncement(
                            resolvedAnnouncement = ResolvedAnnouncement(
                                conflictResolution = dropState,
                                originalGuidanceAnnouncement = highestPriorityAnnouncement,
                                originalWarningAnnouncement = null,
                            ),
                            priorityType = highestPriorityAnnouncement.priorityType,
                            triggerInfo = highestPriorityAnnouncement.triggerInfo,
                            isAlert = false,
                            startSnapshot = snapshot,
                        )
                        // Only the single winning announcement is published, and only when canPlay
                        // allowed it; the other collected announcements are never published in
                        // this strategy.
                        if (dropState == ConflictResolution(0)) {
                            publisher.publish(AnnouncementsGeneratedEvent(listOf(highestPriorityAnnouncement)))
                        }
                    }
                    is WarningAnnouncement -> {
                        // The same isAlert value goes to canPlay and to processAnnouncement, so
                        // the check and the record agree on whether this warning is an alert.
                        val isAlert = highestPriorityAnnouncement.message is Alert
                        // 1 when the announcement cannot be played, 0 when it can
                        val dropState = ConflictResolution(
                            if (!announcementManager.canPlay(
                                    triggerInfo = highestPriorityAnnouncement.triggerInfo,
                                    priority = highestPriorityAnnouncement.priorityType,
                                    isAlert = isAlert,
                                    startSnapshot = snapshot,
                                )
                            ) 1 else 0,
                        )
                        // Mirrors the guidance branch, but the warning fills
                        // originalWarningAnnouncement and the guidance slot stays null.
                        announcementManager.processAnnouncement(
                            resolvedAnnouncement = ResolvedAnnouncement(
                                conflictResolution = dropState,
                                originalGuidanceAnnouncement = null,
                                originalWarningAnnouncement = highestPriorityAnnouncement,
                            ),
                            priorityType = highestPriorityAnnouncement.priorityType,
                            triggerInfo = highestPriorityAnnouncement.triggerInfo,
                            isAlert = isAlert,
                            startSnapshot = snapshot,
                        )
                        if (dropState == ConflictResolution(0)) {
                            publisher.publish(AnnouncementsGeneratedEvent(listOf(highestPriorityAnnouncement)))
                        }
                    }
                }
            }
        }

        // Runs after every branch, including the null case, so announcements handled or skipped in
        // this call are not seen again by the next one.
        announcementManager.activeWarnings.clear()
        announcementManager.lastGuidanceAnnouncement = null
    }
}
