package com.obsatro.sdk.personaldata

/**
 * Marks API for: The point of interest attached to a personal location.
 * Use of this API comes with no guarantee of stability or long-term support.
 */
annotation class AlphaPoiInPersonalLocationApi
