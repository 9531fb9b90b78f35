package com.obsatro.sdk.traffic.client.internal

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Base of the traffic telemetry events written in Java. Java cannot pass the Consent value class to
 * the Event constructor, so this class sends such events under anonymized consent.
 */
internal abstract class AnonymizedEvent : Event(Consent.Anonymized)
