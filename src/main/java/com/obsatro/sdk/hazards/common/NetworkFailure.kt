package com.obsatro.sdk.hazards.common

/**
 * Failure when the network is not available.
 */
public class NetworkFailure internal constructor(
    message: String,
) : HazardsFailure(message)
