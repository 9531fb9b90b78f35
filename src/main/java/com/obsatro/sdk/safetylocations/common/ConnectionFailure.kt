package com.obsatro.sdk.safetylocations.common

/**
 * Represents a failure to establish a connection to the Safety Locations Service.
 */
public class ConnectionFailure(
    message: String? = null
) : SafetyLocationsFailure(
    message ?: "Connection to the Safety Locations Service could not be established."
)
