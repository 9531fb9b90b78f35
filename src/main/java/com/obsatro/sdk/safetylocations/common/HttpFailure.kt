package com.obsatro.sdk.safetylocations.common

/**
 * Represents an HTTP error answer of the Safety Locations Service.
 *
 * @property httpErrorCode The HTTP status code.
 */
public class HttpFailure(
    public val httpErrorCode: Int,
    message: String
) : SafetyLocationsFailure(message)
