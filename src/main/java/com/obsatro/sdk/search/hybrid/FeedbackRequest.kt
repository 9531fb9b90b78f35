/*
 * Sends a feedback event to either the offline or the online search of the hybrid search service,
 * and returns that search's result unchanged.
 */
package com.obsatro.sdk.search.hybrid

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.location.poi.Source
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.model.feedback.FeedbackEvent
import com.obsatro.sdk.search.model.feedback.ServiceFeedbackResultId

internal fun HybridSearch.sendFeedbackLogged(event: FeedbackEvent): Result<Unit, SearchFailure> =
    searchContext.searchService.value.let { searchService ->
        // Feedback on results that did not come from the online source goes to the offline search.
        when {
            // Only a ServiceFeedbackResultId carries a source. Any other kind of result id, and
            // any id whose source is online, goes to the else branch and so to the online search.
            event.resultId is ServiceFeedbackResultId &&
                (event.resultId as ServiceFeedbackResultId).searchResultId.source != Source.online -> {
                searchService.offlineSearch.sendFeedback(event)
            }
            else -> {
                searchService.onlineSearch.sendFeedback(event)
            }
        }
    }
