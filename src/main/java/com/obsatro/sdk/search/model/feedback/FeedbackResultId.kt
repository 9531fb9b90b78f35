package com.obsatro.sdk.search.model.feedback

/**
 * Identifies the result a [FeedbackEvent] is about.
 *
 * @see ServiceFeedbackResultId
 * @see ApplicationFeedbackResultId
 */
public interface FeedbackResultId
