/*
 * Function object that, when invoked, writes its locale into the factory's settings state as the
 * preferred language.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import java.util.Locale

internal class LocaleConfigurationModifier(
    private val locale: Locale,
) : (NavigationSnapshotFactory, EventPublisher<Event>) -> Unit {
    /**
     * The event publisher is not used; the only effect is the settings change.
     */
    override fun invoke(context: NavigationSnapshotFactory, eventPublisher: EventPublisher<Event>) {
        context.context.settingsState.preferredLanguage = locale
    }
}
