package com.obsatro.sdk.safetylocations.common

/**
 * Represents a failure because the network is not available.
 */
public class NetworkFailure(
    message: String
) : SafetyLocationsFailure(message)
