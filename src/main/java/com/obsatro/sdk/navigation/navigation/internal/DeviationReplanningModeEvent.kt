package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.EventPublisher

class DeviationReplanningModeEvent(
    val value: Int,
) : (NavigationSession, EventPublisher) -> Unit {

    /**
     * Overwrites the session's deviation mode; the latest event applied wins.
     */
    override fun invoke(session: NavigationSession, publisher: EventPublisher) {
        session.context.settings.deviationMode = value
    }
}
