package com.obsatro.sdk.location.poi.ev

import com.obsatro.sdk.location.InternalEvEnumerationApi

/**
 * Identifier of an e-mobility service provider.
 *
 * @property id the identifier.
 */
@InternalEvEnumerationApi
public data class EMobilityServiceProviderId(val id: String)
