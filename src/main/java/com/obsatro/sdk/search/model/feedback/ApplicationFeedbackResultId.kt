package com.obsatro.sdk.search.model.feedback

/**
 * A feedback result id of a result the application provided itself.
 *
 * @property id The id the application gave the result.
 */
public data class ApplicationFeedbackResultId(val id: String) : FeedbackResultId
