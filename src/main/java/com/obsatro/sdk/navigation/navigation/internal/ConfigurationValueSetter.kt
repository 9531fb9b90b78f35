/*
 * Callback that ignores the session and publisher it receives and, when invoked, assigns its
 * stored strategy value to maxAnnouncements on the holder's announcementManager. Creating this
 * object changes nothing until it is invoked.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.navigation.announcement.AnnouncementConflictResolutionStrategy

/**
 * Sets the conflict resolution strategy of [NavigationSessionManager.announcementManager] to [value].
 */
internal class ConfigurationValueSetter(
    private val holder: NavigationSessionManager,
    private val value: AnnouncementConflictResolutionStrategy,
) : (NavigationSession, EventPublisher<Event>) -> Unit {
    override fun invoke(
        navigationSession: NavigationSession,
        eventPublisher: EventPublisher<Event>,
    ) {
        holder.announcementManager.maxAnnouncements = value
    }
}
