package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher

class DeviationReplanningModeEvent(
    val value: Int,
) : (NavigationSession, EventPublisher<Event>) -> Unit {

    /**
     * Overwrites the session's deviation mode; the latest event applied wins.
     */
    override fun invoke(session: NavigationSession, publisher: EventPublisher<Event>) {
        session.context.settingsState.deviationMode = value
    }
}
