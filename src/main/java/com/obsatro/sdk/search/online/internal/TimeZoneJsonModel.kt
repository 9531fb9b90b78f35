/*
 * Wraps the required IANA time zone identifier string of a place.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class TimeZoneJsonModel(val ianaId: String)
