/*
 * Decides whether a new guidance or warning announcement may play, and reports announcement
 * collisions to telemetry. An announcement overlaps the last recorded resolution only when two
 * things hold. First, its start offset falls within the last end offset plus a road-dependent
 * margin. Second, the current time lies within the last announcement's play window plus the same
 * 2000 ms padding. processAnnouncement checks overlap against lastResolution before it replaces
 * it, so the order of steps there matters. canPlay only reads the same state. activeWarnings and
 * lastGuidanceAnnouncement supply the announcements that get listed as ignored.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.announcement.Announcement
import com.obsatro.sdk.navigation.announcement.AnnouncementConflictResolutionStrategy
import com.obsatro.sdk.navigation.announcement.GuidanceAnnouncement
import com.obsatro.sdk.navigation.common.AnnouncementDistanceCalculator
import com.obsatro.sdk.navigation.common.AnnouncementPriorityType
import com.obsatro.sdk.navigation.common.TriggerInfo
import com.obsatro.sdk.navigation.telemetry.AnnouncementCollisionEvent
import com.obsatro.sdk.navigation.warning.Warning
import com.obsatro.sdk.telemetry.Telemetry
import kotlin.time.Duration.Companion.milliseconds

/**
 * AnnouncementManager class is responsible for managing guidance and warning announcements.
 *
 * It helps to pick which announcements should be played from the ones that
 * are currently active.
 *
 * @param telemetryClient The telemetry client to send the collected announcement collision events.
 * @param timeProvider The time provider to get the current time.
 */
internal class AnnouncementManager(
    var maxAnnouncements: AnnouncementConflictResolutionStrategy,
    val telemetryClient: NavigationTelemetryClient,
    val timeProvider: SystemClockTimeProvider,
) {
    /**
     * Turns overlapOffset into a distance for the current road, and gives the road speed attached
     * to telemetry entries.
     */
    val distanceCalculator = AnnouncementDistanceCalculator()
    /**
     * Not changed in this class. Each warning's announcement feeds collectAnnouncements and the
     * ignored lists built in processAnnouncement.
     */
    val activeWarnings: MutableList<Warning> = mutableListOf()
    /**
     * Written only by processAnnouncement. While it is null, isOverlapping returns false, so
     * canPlay allows everything.
     */
    var lastResolution: ResolutionInfo? = null
    var lastGuidanceAnnouncement: GuidanceAnnouncement? = null

    /**
     * Collects all currently active announcements.
     *
     * @return A list of all currently active announcements from the guidance and warnings.
     */
    fun collectAnnouncements(): List<Announcement> {
        // Warnings come first and the guidance announcement last. A null guidance is dropped, so
        // the result is empty when there are no warnings and no guidance.
        return activeWarnings.map { it.announcement }.plus(lastGuidanceAnnouncement)
            .filterNotNull()
    }

    /**
     * Returns true only when the offsets and the time both overlap. For example, with a last
     * endOffset of 500 and a margin of 40, a start offset of 530 overlaps and 545 does not. With a
     * resolutionTime of 10 s and a duration of 3 s, the time window is 10 s to 15 s inclusive.
     */
    fun isOverlapping(
        triggerInfo: TriggerInfo,
        lastResolutionInfo: ResolutionInfo?,
        isAlert: Boolean,
        startSnapshot: NavigationSnapshot,
    ): Boolean {
        // Alerts are never treated as overlapping, and with no previous resolution there is
        // nothing to overlap.
        if (isAlert || lastResolutionInfo == null) return false

        val currentStartOffset = triggerInfo.startOffset
        val lastEndOffset = lastResolutionInfo.triggerInfo.endOffset
        // The distance expected to be covered on the current road during overlapWindow, which
        // widens the last end offset.
        val additionalMargin =
            distanceCalculator.calculateDistance(startSnapshot.locationSnapshot.locationContext.road, overlapWindow)
        val areOffsetsOverlapping = currentStartOffset <= lastEndOffset.plus(additionalMargin)

        Logger.d(TAG) { "Announcement offsets overlap: $areOffsetsOverlapping, $triggerInfo, $lastResolutionInfo" }

        if (areOffsetsOverlapping) {
            val lastStartTime = lastResolutionInfo.resolutionTime
            // The guidance announcement's duration is preferred over the warning's. If neither is
            // present, error throws IllegalStateException instead of returning false.
            val lastDuration =
                lastResolutionInfo.resolvedAnnouncement.originalGuidanceAnnouncement?.triggerInfo?.announcementDuration
                    ?: lastResolutionInfo.resolvedAnnouncement.originalWarningAnnouncement?.triggerInfo?.announcementDuration
                    ?: error("ResolvedAnnouncement should have at least one of the two announcements.")
            // The play window is padded by the same overlapWindow used for the distance margin.
            val lastEndTime = lastStartTime + lastDuration + overlapWindow
            val currentTime = timeProvider.currentTimeMillis().milliseconds
            // Both ends are inclusive. A current time earlier than the last resolution time counts
            // as no overlap.
            val isTimeOverlapping = (currentTime in lastStartTime..lastEndTime)

            Logger.d(TAG) { "Announcement time overlaps: $isTimeOverlapping, $lastResolutionInfo, currentTime: ${timeProvider.currentTimeMillis().milliseconds}" }

            if (areOffsetsOverlapping && isTimeOverlapping) {
                return true
            }
        }
        return false
    }

    /**
     * Reads lastResolution without changing it. It returns true exactly when isOverlapping finds
     * no overlap.
     */
    fun canPlay(
        triggerInfo: TriggerInfo,
        priority: AnnouncementPriorityType,
        isAlert: Boolean,
        startSnapshot: NavigationSnapshot,
    ): Boolean {
        Logger.d(TAG) {
            "canPlay: prev. triggerInfo=${lastResolution?.triggerInfo} triggerInfo=$triggerInfo, priority=${priority}, isAlert=${isAlert}"
        }

        val possibleOverlap = lastResolution

        if (!isOverlapping(triggerInfo, possibleOverlap, isAlert, startSnapshot)) {
            return true
        }

        return false
    }

    /**
     * Works out which announcement is overlapped or ignored, reports a collision if there is one,
     * and then may record this announcement as the new lastResolution. The overlap check runs
     * first, so it compares against the previous resolution, not this one.
     */
    fun processAnnouncement(
        resolvedAnnouncement: ResolvedAnnouncement,
        priorityType: AnnouncementPriorityType,
        triggerInfo: TriggerInfo,
        isAlert: Boolean,
        startSnapshot: NavigationSnapshot,
    ) {
        // Report an announcement collision if an earlier announcement overlaps or others are ignored.
        val resolvedOverlap: ResolvedAnnouncement? = if (isOverlapping(triggerInfo, lastResolution, isAlert, startSnapshot)) lastResolution?.resolvedAnnouncement else null
        // For example, when a guidance announcement is resolved and two warnings are active, both
        // warnings are listed as ignored.
        val ignoredAnnouncements: List<ResolvedAnnouncement> =
            when {
                // Mark all warnings as ignored if a guidance announcement is resolved.
                resolvedAnnouncement.originalGuidanceAnnouncement != null ->
                    activeWarnings.map {
                        ResolvedAnnouncement(originalWarningAnnouncement = it.announcement)
                    }

                // Mark all other warnings and the guidance announcement as ignored if a warning is resolved.
                resolvedAnnouncement.originalWarningAnnouncement != null -> {
                    // Warnings whose announcement equals the resolved one are left out. The
                    // remaining warnings and any current guidance announcement are listed as
                    // ignored.
                    activeWarnings.filter { it.announcement != resolvedAnnouncement.originalWarningAnnouncement }
                        .map {
                            ResolvedAnnouncement(originalWarningAnnouncement = it.announcement)
                        } +
                        listOfNotNull(lastGuidanceAnnouncement?.let { ResolvedAnnouncement(originalGuidanceAnnouncement = it) })
                }

                else -> emptyList()
            }

        // No event is sent when nothing overlapped and nothing was ignored.
        if (resolvedOverlap != null || ignoredAnnouncements.isNotEmpty()) {
            when (resolvedAnnouncement.conflictResolution) {
                ConflictResolution(0) -> {
                    // With ConflictResolution(0), this announcement is reported as resolved, and
                    // the overlapped previous one is added to the ignored list.
                    sendAnnouncementCollisionEvent(resolvedAnnouncement, ignoredAnnouncements + listOfNotNull(resolvedOverlap), startSnapshot)
                }

                ConflictResolution(1) -> {
                    // With ConflictResolution(1), the overlapped previous announcement is reported
                    // as resolved, and this one joins the ignored list. Any other value sends no
                    // event.
                    sendAnnouncementCollisionEvent(resolvedOverlap!!, ignoredAnnouncements + resolvedAnnouncement, startSnapshot)
                }
            }
        }

        // Remember the resolution so that later announcements can be checked for overlap.
        if (resolvedAnnouncement.conflictResolution == ConflictResolution(0) &&
            !isAlert
        ) {
            // Only non-alert announcements with ConflictResolution(0) become the reference for
            // later overlap checks. The resolution time is the clock reading at this point.
            Logger.d(TAG) { "updateLastResolutionInfo: resolvedAnnouncement=${resolvedAnnouncement}" }
            lastResolution =
                ResolutionInfo(
                    triggerInfo,
                    priorityType,
                    resolvedAnnouncement,
                    resolutionTime = timeProvider.currentTimeMillis().milliseconds,
                )
        }
    }

    /**
     * Converts the resolved announcement and each ignored one into telemetry form, using the same
     * road speed, urban flag and functional road class for all of them. These road values come
     * from the start snapshot's road and are null when that road is null.
     */
    fun sendAnnouncementCollisionEvent(
        resolvedAnnouncement: ResolvedAnnouncement,
        ignoredAnnouncements: List<ResolvedAnnouncement>,
        startSnapshot: NavigationSnapshot,
    ) {
        Logger.d(TAG) {
            "sendAnnouncementCollisionEvent: resolvedAnnouncement=${resolvedAnnouncement}, ignoredAnnouncements=$ignoredAnnouncements"
        }

        val locationContext = startSnapshot.locationSnapshot.locationContext
        val roadSpeed = distanceCalculator.calculateRoadSpeed(locationContext.road)
        val isUrbanArea = locationContext.road?.isUrbanArea
        val functionalRoadClass =
            locationContext.road
                ?.functionalRoadClass

        val telemetryIgnoredAnnouncements =
            ignoredAnnouncements.map { ignoredAnnouncement ->
                ignoredAnnouncement.toTelemetryAnnouncement(
                    roadSpeed,
                    isUrbanArea,
                    functionalRoadClass,
                )
            }
        val telemetryResolvedAnnouncement =
            resolvedAnnouncement.toTelemetryAnnouncement(
                roadSpeed,
                isUrbanArea,
                functionalRoadClass,
            )
        Logger.d(TAG) {
            "postAnnouncementCollisionEvent: ignoredAnnouncements=$ignoredAnnouncements, resolvedAnnouncement=$resolvedAnnouncement"
        }
        // Posting is serialized with any other code that locks the same telemetry client.
        synchronized(telemetryClient) {
            // Any Throwable from building or posting the event is logged as a warning and
            // swallowed, so announcement processing carries on.
            runCatching {
                Telemetry.post(
                    AnnouncementCollisionEvent(
                        telemetryClient.timeProvider.currentTimeMillis(),
                        telemetryIgnoredAnnouncements,
                        telemetryResolvedAnnouncement,
                    ),
                )
            }.onFailure { e ->
                Logger.w(NavigationTelemetryClient.TAG) { "Failed to post AnnouncementCollisionEvent: ${e.message}" }
            }
        }
    }

    /**
     * Companion object for AnnouncementManager.
     */
    companion object {
        /**
         * The class reference used as the log tag.
         */
        val TAG = AnnouncementManager::class

        /**
         * Also pads the time window in isOverlapping, so the one value controls both the distance
         * margin and the time margin.
         */
        private val overlapWindow = 2000.milliseconds // Offset the overlapping window by the calculated distance traveled during this time.
    }
}
