/*
 * Hour and minutes are required; the date is optional and defaults to null.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class TimeJsonModel(
    val date: String? = null,
    val hour: Int,
    val minutes: Int,
)
