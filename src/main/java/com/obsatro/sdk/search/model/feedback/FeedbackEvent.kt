/*
 * Records one feedback action of a given type within a search session at a given time, built
 * publicly only from a SearchResult whose feedbackData it copies. That public constructor
 * delegates to a private one that stores fixed companion values for resultId and position and
 * checks its input with require, so bad input throws IllegalArgumentException. equals and toString
 * cover sessionId, type, actionTime and feedbackData only.
 */
package com.obsatro.sdk.search.model.feedback

import com.obsatro.sdk.location.poi.Source
import com.obsatro.sdk.search.ExperimentalFeedbackSearchApi
import com.obsatro.sdk.search.feedback.FeedbackResultIdFactory
import com.obsatro.sdk.search.model.result.SearchResult
import com.obsatro.sdk.search.model.result.SearchResultId
import java.util.Date
import java.util.UUID

/**
 * Class representing a feedback event.
 */
public class FeedbackEvent {

    public val sessionId: UUID

    public val type: FeedbackEventType

    @ExperimentalFeedbackSearchApi
    public val feedbackData: String

    public val resultId: FeedbackResultId

    public val position: Int

    public val actionTime: Date

    /**
     * Validation happens in the delegated constructor, so an empty result.feedbackData or a
     * sessionId that is not version 4 throws from this call.
     */
    @ExperimentalFeedbackSearchApi
    public constructor(
        sessionId: UUID,
        type: FeedbackEventType,
        actionTime: Date,
        result: SearchResult,
    ) : this(
        sessionId = sessionId,
        type = type,
        actionTime = actionTime,
        feedbackData = result.feedbackData,
    )

    @ExperimentalFeedbackSearchApi
    private constructor(
        sessionId: UUID,
        type: FeedbackEventType,
        actionTime: Date,
        feedbackData: String,
    ) {
        this.sessionId = sessionId
        this.type = type
        // Every event from this path shares the same companion resultId and position -1, whatever
        // result was passed in.
        resultId = INVALID_RESULT_ID
        position = INVALID_POSITION
        this.actionTime = actionTime
        this.feedbackData = feedbackData
        require(feedbackData.isNotEmpty()) { "feedbackData should not be empty" }
        // A sessionId from UUID.randomUUID() is version 4 and passes; one from
        // UUID.nameUUIDFromBytes is version 3 and is rejected.
        require(sessionId.version() == UUID_VERSION) { "sessionId is not a valid UUID version 4" }
    }

    private constructor(
        sessionId: UUID,
        type: FeedbackEventType,
        resultId: FeedbackResultId,
        position: Int,
        actionTime: Date,
    ) {
        this.sessionId = sessionId
        this.type = type
        this.resultId = resultId
        this.position = position
        this.actionTime = actionTime
        @OptIn(ExperimentalFeedbackSearchApi::class)
        feedbackData = ""
        require(position >= 0) { "position must be >= 0" }
        require(sessionId.version() == UUID_VERSION) { "sessionId is not a valid UUID version 4" }
    }

    /**
     * resultId and position take no part, so two events that differ only in those fields compare
     * equal.
     */
    @OptIn(ExperimentalFeedbackSearchApi::class)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackEvent) return false
        if (sessionId != other.sessionId) return false
        if (type != other.type) return false
        if (actionTime != other.actionTime) return false
        if (feedbackData != other.feedbackData) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + actionTime.hashCode()
        // The last step mixes in the accumulated hash itself; feedbackData is not hashed.
        result = 31 * result + result.hashCode()
        return result
    }

    @OptIn(ExperimentalFeedbackSearchApi::class)
    override fun toString(): String =
        "FeedbackEvent(sessionId=$sessionId, type=$type, actionTime=$actionTime, feedbackData=$feedbackData)"

    private companion object {

        const val UUID_VERSION = 4

        const val INVALID_POSITION = -1

        /**
         * Built once, when the companion object is first initialised, through
         * FeedbackResultIdFactory from a SearchResultId with offline source.
         */
        val INVALID_RESULT_ID: FeedbackResultId = FeedbackResultIdFactory.createFeedbackResultId(
            resultId = SearchResultId(id = "", source = Source.offline),
        )
    }
}
