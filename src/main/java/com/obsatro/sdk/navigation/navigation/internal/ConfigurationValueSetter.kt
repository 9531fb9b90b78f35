package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher

/**
 * Sets the [NavigationSessionManager.deviationTracker] value to [value].
 */
internal class ConfigurationValueSetter(
    private val holder: NavigationSessionManager,
    private val value: Int,
) : (NavigationSession, EventPublisher<Event>) -> Unit {
    /**
     * Both arguments are ignored.
     */
    override fun invoke(
        navigationSession: NavigationSession,
        eventPublisher: EventPublisher<Event>,
    ) {
        // This writes the same fixed value each time the setter is invoked.
        holder.deviationTracker.value = value
    }
}
