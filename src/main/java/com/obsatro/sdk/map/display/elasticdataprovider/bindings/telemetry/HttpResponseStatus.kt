package com.obsatro.sdk.map.display.elasticdataprovider.bindings.telemetry

import com.obsatro.sdk.datamanagement.common.telemetry.HttpResponseCode

/** Represents the response state received from a http request */
internal enum class HttpResponseStatus(val httpResponseCode: HttpResponseCode) {
    /** Response is successful */
    OK(HttpResponseCode.ok),

    /** Response is not returning any data but it indicates success */
    NO_CONTENT(HttpResponseCode.noContent),

    /** Further action needs to be taken. */
    REDIRECTION(HttpResponseCode.redirection),

    /** Client error */
    CLIENT_ERROR(HttpResponseCode.clientError),

    /** Server error */
    SERVER_ERROR(HttpResponseCode.serverError),

    /** Other status code */
    OTHER(HttpResponseCode.other)
}
