package com.obsatro.sdk.search.online.internal

/**
 * A payment method of an EV charging station, as the online search service names it. Encoded as
 * the bare string.
 */
@JvmInline
internal value class EvPaymentMethod(val content: String)
