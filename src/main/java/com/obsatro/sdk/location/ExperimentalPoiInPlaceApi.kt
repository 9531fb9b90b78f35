package com.obsatro.sdk.location

/**
 * Marks API for: The point of interest attached to a place.
 * Use of this API comes with no guarantee of stability or long-term support.
 */
annotation class ExperimentalPoiInPlaceApi
