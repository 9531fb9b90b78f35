/*
 * Records one feedback event: its type, the result's id and position, and a nullable result
 * source.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class FeedbackEventJsonModel(
    val type: OnlineFeedbackEventType,
    val resultId: String,
    val position: Int,
    val resultSource: OnlineFeedbackResultIdType?,
)
