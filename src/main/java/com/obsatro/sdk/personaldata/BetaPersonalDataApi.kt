package com.obsatro.sdk.personaldata

/**
 * Marks API for: Personal data of the user: profile, locations and settings.
 * Use of this API comes with no guarantee of stability or long-term support.
 */
annotation class BetaPersonalDataApi
