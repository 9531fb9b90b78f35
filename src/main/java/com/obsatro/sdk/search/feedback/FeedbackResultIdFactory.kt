package com.obsatro.sdk.search.feedback

import com.obsatro.sdk.search.model.feedback.FeedbackResultId
import com.obsatro.sdk.search.model.feedback.ServiceFeedbackResultId
import com.obsatro.sdk.search.model.result.SearchResultId

/**
 * Creates [FeedbackResultId]s.
 */
public object FeedbackResultIdFactory {
    /**
     * Creates the feedback result id of a result returned by the search service.
     *
     * @param resultId The id of the search result.
     */
    public fun createFeedbackResultId(resultId: SearchResultId): FeedbackResultId = ServiceFeedbackResultId(resultId)
}
