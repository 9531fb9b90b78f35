package com.obsatro.sdk.search.model.feedback

import com.obsatro.sdk.search.model.result.SearchResultId

/**
 * A feedback result id of a result returned by the search service.
 *
 * @property searchResultId The id of the search result.
 */
public data class ServiceFeedbackResultId(val searchResultId: SearchResultId) : FeedbackResultId
