/*
 * Holds a telemetry event, built with Consent.Anonymized, that pairs one resolved announcement
 * with the announcements that were ignored in its favour.
 */
package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.navigation.telemetry.announcement.Announcement
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

data class AnnouncementCollisionEvent(
    val timestamp: Long,
    val ignoredAnnouncements: List<Announcement>,
    val resolvedAnnouncement: Announcement,
) : Event(Consent.Anonymized) {
    init {
        // Construction throws IllegalArgumentException when the ignored list is empty, so every
        // event names at least one ignored announcement.
        require(ignoredAnnouncements.isNotEmpty()) {
            "At least one ignored announcement is required."
        }
    }
}
