/*
 * Holds the SDK version string as a constant for telemetry code.
 */
package com.obsatro.sdk.telemetry

internal object BuildKonfig {
    val SDK_VERSION: String = "1.25.22"
}
