/*
 * Applied to a session, it overwrites the deviation replanning mode in that session's settings
 * state with the carried value, so whichever such update runs last decides the mode.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.navigation.replanning.DeviationReplanningMode

internal class DeviationReplanningModeEvent(
    val value: DeviationReplanningMode,
) : (NavigationSession, EventPublisher<Event>) -> Unit {

    override fun invoke(session: NavigationSession, publisher: EventPublisher<Event>) {
        session.context.settingsState.deviationReplanningMode = value
    }
}
