package com.obsatro.sdk.common.net

// SDK constants, such as the client version reported in request headers.
internal object BuildKonfig {

    /**
     * Reported as the SDK version in the TomTom-User-Agent header.
     */
    val CLIENT_VERSION: String = "1.25.22"
}
