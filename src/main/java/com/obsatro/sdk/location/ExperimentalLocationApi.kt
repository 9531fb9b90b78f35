package com.obsatro.sdk.location

/**
 * Marks API for: Experimental location features such as personal location types of a place.
 * Use of this API comes with no guarantee of stability or long-term support.
 */
annotation class ExperimentalLocationApi
