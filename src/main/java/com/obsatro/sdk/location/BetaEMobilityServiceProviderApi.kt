package com.obsatro.sdk.location

/**
 * Marks API for: E-mobility service providers of charging parks.
 * Use of this API comes with no guarantee of stability or long-term support.
 */
annotation class BetaEMobilityServiceProviderApi
