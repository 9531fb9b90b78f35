package com.obsatro.sdk.hazards.common

import java.net.URI

/**
 * Configuration of the hazards service.
 *
 * @property apiKey The API key of the hazards service.
 * @property authenticationServerUri The authentication server; null uses the default one.
 */
public class HazardsConfiguration(
    public val apiKey: String,
    public val authenticationServerUri: URI? = null,
)
