package com.obsatro.sdk.hazards.common

/**
 * Failure when connection to the Hazards Service is interrupted.
 */
public class ConnectionFailure internal constructor(
    message: String? = null,
) : HazardsFailure(
    message
    ?: "Connection to the Hazards Service could not be established.",
)
