package com.obsatro.sdk.hazards.common

/**
 *  An unknown failure.
 */
public class UnknownFailure internal constructor(
    message: String? = null,
) : HazardsFailure(
    message
    ?: "Unknown error",
)
