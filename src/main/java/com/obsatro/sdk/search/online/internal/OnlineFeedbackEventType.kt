package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * The type of a feedback event as the online search service names it.
 */
@Serializable
internal enum class OnlineFeedbackEventType {
    SELECTED,
    ACCEPTED,
}
