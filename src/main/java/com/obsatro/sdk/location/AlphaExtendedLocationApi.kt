package com.obsatro.sdk.location

/**
 * Marks API for: Extended location data (Location, Position, Attitude, Perception ...).
 * Use of this API comes with no guarantee of stability or long-term support.
 */
annotation class AlphaExtendedLocationApi
