package com.obsatro.sdk.safetylocations.common

/**
 * Represents a failure due to an invalid API key.
 */
public class ApiKeyFailure(
    message: String = """
    Request could not be completed due to a problem with the API key.
    Possible problems are:
     - Your API key is invalid.
"""
) : SafetyLocationsFailure(message)
