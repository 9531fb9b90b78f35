package com.obsatro.sdk.safetylocations.common

/**
 * Represents a failure to deserialize the response.
 */
public class DeserializationFailure(
    message: String? = null
) : SafetyLocationsFailure(message ?: "Response deserialization failed")
