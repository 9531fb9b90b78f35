package com.obsatro.sdk.personaldata

/**
 * Marks API for: User settings of the personal data.
 * Use of this API comes with no guarantee of stability or long-term support.
 */
annotation class BetaSettingsApi
