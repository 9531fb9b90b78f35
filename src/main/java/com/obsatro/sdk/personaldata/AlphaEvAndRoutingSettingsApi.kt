package com.obsatro.sdk.personaldata

/**
 * Marks API for: EV and routing settings of the user profile.
 * Use of this API comes with no guarantee of stability or long-term support.
 */
annotation class AlphaEvAndRoutingSettingsApi
