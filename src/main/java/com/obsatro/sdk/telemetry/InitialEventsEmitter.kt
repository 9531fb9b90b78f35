package com.obsatro.sdk.telemetry

import com.obsatro.sdk.common.time.SystemClockTimeProvider

/**
 * Class which sends the [DeviceInfoEvent] and [VersionInfoEvent] each time the consent changes to
 * a level other than [Consent.None].
 */
internal class InitialEventsEmitter {

    companion object {
        private val timeProvider = SystemClockTimeProvider()

        /**
         * The clock is read on every call, so the timestamps reflect when the events are
         * dispatched.
         */
        private fun composeInitialEvents(): List<Event> = listOf(
            DeviceInfoEvent(
                deviceManufacturer = deviceManufacturer,
                deviceModel = deviceModel,
                timestamp = timeProvider.currentTimeMillis(),
            ),
            VersionInfoEvent(
                osNameAndVersion = osNameAndVersion,
                sdkVersion = sdkVersion,
                timestamp = timeProvider.currentTimeMillis(),
            ),
        )
    }

    /**
     * Starting at none makes the first non-none consent dispatch the events.
     */
    private var previousConsent: Consent = Consent.None

    /**
     * Dispatches the initial events by using [Telemetry.post].
     *
     * @see composeInitialEvents
     *
     */
    private fun dispatchEvents() {
        composeInitialEvents().forEach { event ->
            Telemetry.post(event)
        }
    }

    /**
     * Called when the consent status changes.
     *
     * If the consent status changes to a level other than [Consent.None], the initial events are
     * dispatched via [Telemetry.post].
     *
     * @param consent The new consent status.
     */
    fun onConsentChanged(consent: Consent) {
        // Repeating the same consent never resends the events.
        if (previousConsent == consent) return
        previousConsent = consent
        // The new consent is stored before this check, so going none, then anonymized, dispatches
        // again.
        if (consent == Consent.None) return

        dispatchEvents()
    }
}
