package com.obsatro.sdk.map.display.elasticdataprovider.bindings.telemetry

import com.obsatro.sdk.datamanagement.common.telemetry.HttpResponseCode

/** Represents the response state received from a http request */
internal enum class HttpResponseStatus(val httpResponseCode: HttpResponseCode) {
    /** Response is successful */
    OK(HttpResponseCode.Ok),

    /** Response is not returning any data but it indicates success */
    NO_CONTENT(HttpResponseCode.NoContent),

    /** Further action needs to be taken. */
    REDIRECTION(HttpResponseCode.Redirection),

    /** Client error */
    CLIENT_ERROR(HttpResponseCode.ClientError),

    /** Server error */
    SERVER_ERROR(HttpResponseCode.ServerError),

    /** Other status code */
    OTHER(HttpResponseCode.Other)
}
