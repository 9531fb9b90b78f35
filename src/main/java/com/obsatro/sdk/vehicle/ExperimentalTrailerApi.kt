package com.obsatro.sdk.vehicle

/**
 * TrailerApi provides access to the trailer-related functionality.
 * Use of this API comes with no guarantee of stability or long-term support.
 */
annotation class ExperimentalTrailerApi
