/*
 * Session write block that replaces the route merging fallback mode in the session's settings
 * state with the mode given at construction and ignores the event publisher.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.navigation.replanning.RouteMergingFallbackMode

internal class MergingFallbackModeSetter(
    private val mergingFallbackMode: RouteMergingFallbackMode,
) :
    (NavigationSession, EventPublisher<Event>) -> Unit {
    override fun invoke(session: NavigationSession, eventPublisher: EventPublisher<Event>) {
        session.context.settingsState.routeMergingFallbackMode = mergingFallbackMode
    }
}
