package com.obsatro.sdk.search.online.internal

/**
 * Holds the configuration used to assemble charge point operator and e-mobility service provider enumeration requests.
 */
internal class ClientConfigHolder(val config: SearchConfig)
