package com.obsatro.sdk.location

/**
 * Marks API for: Identifiers used internally to enumerate EV charging operators and providers.
 * Use of this API comes with no guarantee of stability or long-term support.
 */
annotation class InternalEvEnumerationApi
