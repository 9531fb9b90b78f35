package com.obsatro.sdk.hazards.common

/**
 * Failure when the Hazards Service answers with an HTTP error.
 *
 * @property httpErrorCode The HTTP status code.
 */
public class HttpFailure internal constructor(
    public val httpErrorCode: Int,
    message: String,
) : HazardsFailure(message)
