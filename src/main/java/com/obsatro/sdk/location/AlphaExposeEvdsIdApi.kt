package com.obsatro.sdk.location

/**
 * Marks API for: EVDS identifiers of charging stations.
 * Use of this API comes with no guarantee of stability or long-term support.
 */
annotation class AlphaExposeEvdsIdApi
