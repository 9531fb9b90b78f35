package com.obsatro.sdk.personaldata

/**
 * Marks API for: Suggestions of recent destinations.
 * Use of this API comes with no guarantee of stability or long-term support.
 */
annotation class BetaRecentDestinationSuggestionsApi
