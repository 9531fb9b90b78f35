package com.obsatro.sdk.common.httphandler

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Telemetry
import okhttp3.Response

/**
 * @return `true` if telemetry may be sent about this response: the user has given any consent to
 * telemetry.
 */
internal fun Response.isTelemetryAllowed(): Boolean = Telemetry.userConsent != Consent.None
