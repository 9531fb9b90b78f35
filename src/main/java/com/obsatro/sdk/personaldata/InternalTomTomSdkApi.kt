package com.obsatro.sdk.personaldata

/**
 * Marks API for: Internal use by the SDK itself.
 * Use of this API comes with no guarantee of stability or long-term support.
 */
annotation class InternalTomTomSdkApi
