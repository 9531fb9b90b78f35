package com.obsatro.sdk.search.online.internal

/**
 * A parking restriction of an EV charging point, as the online search service names it. Encoded
 * as the bare string.
 */
@JvmInline
internal value class EvParkingRestriction(val value: String)
