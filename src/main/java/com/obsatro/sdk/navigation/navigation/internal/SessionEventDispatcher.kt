package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher

/**
 * Executes the given [function] with the session of [holder] and the provided publisher,
 * then refreshes the cached snapshot and navigation state of [holder].
 */
internal class SessionEventDispatcher(
    private val function: (NavigationSession, EventPublisher<Event>) -> Unit,
    private val holder: NavigationSessionController,
) : (EventPublisher<Event>) -> Unit {
    /**
     * The function runs before the refresh, so the cached snapshot and navigationState reflect
     * whatever it changed in the session.
     */
    override fun invoke(publisher: EventPublisher<Event>) {
        function.invoke(holder.session, publisher)
        holder.cachedSnapshot = holder.session.createSnapshot()
        holder.navigationState = holder.session.state
    }
}
