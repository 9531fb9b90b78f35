package com.obsatro.sdk.search.feedback

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.common.error.SearchFailure

/**
 * A callback to get notified whether the feedback was sent.
 */
public interface FeedbackCallback : Callback<Unit, SearchFailure>
