package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * Who gave the result id of a feedback event: the application or the search service.
 */
@Serializable
internal enum class OnlineFeedbackResultIdType {
    APP,
    SERVICE,
}
