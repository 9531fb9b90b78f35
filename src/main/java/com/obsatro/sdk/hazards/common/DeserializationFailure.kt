package com.obsatro.sdk.hazards.common

/**
 * Failure when the response from Hazards Service cannot be deserialized.
 */
public class DeserializationFailure internal constructor(
    message: String? = null,
) : HazardsFailure(
    message
    ?: "Response deserialization failed",
)
