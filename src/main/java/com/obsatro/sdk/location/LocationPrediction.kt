package com.obsatro.sdk.location

/**
 * A predicted location: a [GeoLocation] whose time lies in the future.
 */
typealias LocationPrediction = GeoLocation
