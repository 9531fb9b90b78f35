package com.obsatro.sdk.safetylocations.common

/**
 * Represents unrecognized failure.
 */
public class UnknownFailure(
    message: String? = null
) : SafetyLocationsFailure(
    message ?: "Unknown error"
)
