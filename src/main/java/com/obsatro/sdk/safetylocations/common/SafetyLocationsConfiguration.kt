package com.obsatro.sdk.safetylocations.common

import java.net.URI

/**
 * Configuration of the safety locations service.
 *
 * @property apiKey The API key of the safety locations service.
 * @property authenticationServerUri The authentication server; null uses the default one.
 */
public class SafetyLocationsConfiguration(
    public val apiKey: String,
    public val authenticationServerUri: URI? = null
)
