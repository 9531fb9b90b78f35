/*
 * Wraps a private Int code in an inline value class whose only instances are the companion
 * constants Select (0) and Accept (1).
 */
package com.obsatro.sdk.search.model.feedback

/**
 * The type of the feedback event.
 */
@JvmInline
public value class FeedbackEventType private constructor(
    private val event: Int,
) {

    public companion object {

        public val Select: FeedbackEventType = FeedbackEventType(0)

        public val Accept: FeedbackEventType = FeedbackEventType(1)
    }
}
