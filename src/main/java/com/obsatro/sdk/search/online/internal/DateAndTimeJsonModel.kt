package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * Date and time model for POIs.
 *
 * @param date date of current local time.
 * @param hour hour of current local time.
 * @param minutes minutes of current local time.
 */
@Serializable
internal data class DateAndTimeJsonModel(
    val date: String? = null,
    val hour: Int,
    val minutes: Int,
)
