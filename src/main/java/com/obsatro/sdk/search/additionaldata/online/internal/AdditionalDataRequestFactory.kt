package com.obsatro.sdk.search.additionaldata.online.internal

/**
 * Holds the configuration used to assemble additional data requests.
 */
internal class AdditionalDataRequestFactory(val config: OnlineAdditionalDataConfig)
