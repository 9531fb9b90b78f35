package com.obsatro.sdk.search.online.internal

/**
 * Holds the configuration used to assemble POI details requests.
 */
internal class SessionContext(val config: SearchConfig)
