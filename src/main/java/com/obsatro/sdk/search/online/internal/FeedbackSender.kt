/*
 * Sends a search feedback event to the online backend as a JSON POST and reports the outcome as a
 * Result. sendFeedback first checks whether the event concerns an online result; an event tied to
 * a non-online service result is logged and reported as success without any network call.
 * Otherwise it maps the event type and result id into a FeedbackEventJsonModel and passes it to
 * connectAndSendFeedbackEvent. That method builds the URL from the feedback assembler's config
 * through getUrl and addParameters, encodes the body in getRequestBuilder and runs the call
 * synchronously on the search client's HTTP client. Failures are logged at WARN and successes at
 * INFO before the Either becomes a Result.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.common.functional.toResult
import com.obsatro.sdk.common.time.format
import com.obsatro.sdk.location.poi.Source
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.common.internal.ParametersAssembler
import com.obsatro.sdk.search.common.internal.logHttpRequest
import com.obsatro.sdk.search.model.feedback.ApplicationFeedbackResultId
import com.obsatro.sdk.search.model.feedback.FeedbackEvent
import com.obsatro.sdk.search.model.feedback.FeedbackEventType
import com.obsatro.sdk.search.model.feedback.ServiceFeedbackResultId

import java.io.IOException
import java.util.Calendar
import java.util.Date

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Service responsible for sending feedback events.
 *
 * @property searchClient Search client instance.
 */
internal class FeedbackSender(private val searchClient: OnlineSearchClient) {

    /**
     * Blocks the calling thread for the HTTP round trip; I/O errors come back as a failed Result,
     * while any other exception escapes to the caller.
     */
    internal fun sendFeedback(event: FeedbackEvent): Result<Unit, SearchFailure> {
        // Only service result ids can carry a non-online source; application ids and any other id
        // kind count as online, so they are always sent.
        val isOnlineSource = if (event.resultId is ServiceFeedbackResultId) {
            (event.resultId as ServiceFeedbackResultId).searchResultId.source == Source.online
        } else {
            true
        }
        val result: Either<SearchFailure, Unit> = if (!isOnlineSource) {
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    OnlineSearchClient.TAG,
                    LogLevel.INFO,
                    "Online feedback without online source is not sent.",
                    null
                )
            }
            Either.right(Unit)
        } else {
            // Only Select and Accept have a wire value; any other type is logged at ERROR and maps
            // to null.
            val feedbackEventType = when (event.type) {
                FeedbackEventType.Select -> OnlineFeedbackEventType.SELECTED
                FeedbackEventType.Accept -> OnlineFeedbackEventType.ACCEPTED
                else -> {
                    if (Logger.isLoggable(LogLevel.ERROR)) {
                        Logger.__writeln_internal_do_not_use__(
                            "OnlineSearch",
                            LogLevel.ERROR,
                            "Unknown feedback type received: ${event.type}",
                            null
                        )
                    }
                    null
                }
            }
            // An event that cannot be mapped is still sent, with a null body.
            val feedbackEventRequest = feedbackEventType?.let { type ->
                val resultId = when (val feedbackResultId = event.resultId) {
                    is ApplicationFeedbackResultId -> feedbackResultId.id
                    is ServiceFeedbackResultId -> feedbackResultId.searchResultId.id
                    else -> {
                        if (Logger.isLoggable(LogLevel.ERROR)) {
                            Logger.__writeln_internal_do_not_use__(
                                "OnlineSearch",
                                LogLevel.ERROR,
                                "Unknown feedback result id type: $feedbackResultId",
                                null
                            )
                        }
                        null
                    }
                }
                // A null resultId makes the whole request null as well, the same outcome as an
                // unmapped type.
                resultId?.let {
                    // Application ids are tagged APP; any id reaching this point that is not one
                    // is a ServiceFeedbackResultId, because other kinds were already turned into
                    // null, so it is tagged SERVICE.
                    val resultIdType = when (event.resultId) {
                        is ApplicationFeedbackResultId -> OnlineFeedbackResultIdType.APP
                        else -> OnlineFeedbackResultIdType.SERVICE
                    }
                    FeedbackEventJsonModel(
                        type = type,
                        resultId = it,
                        position = event.position,
                        resultSource = resultIdType
                    )
                }
            }
            // The session id travels as its string form, and the event's action time becomes the
            // clientTime parameter.
            connectAndSendFeedbackEvent(feedbackEventRequest, event.sessionId.toString(), event.actionTime)
        }
        if (result is Either.Left) {
            val errorCause = result.leftValue
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    "Sending feedback failed: ${FailureMessageFormatter.format(errorCause)}",
                    null
                )
            }
        }
        if (result is Either.Right) {
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.INFO,
                    "Sending feedback finished successfully.",
                    null
                )
            }
        }
        return result.toResult()
    }

    /**
     * Builds the URL and body, executes the request and sorts the outcome: a 2xx response gives
     * Right(Unit), an error status goes to the client's error parser, and a thrown IOException
     * becomes a NetworkFailure.
     */
    private fun connectAndSendFeedbackEvent(
        feedbackEventRequest: FeedbackEventJsonModel?,
        sessionId: String?,
        calendar: Date
    ): Either<SearchFailure, Unit> {
        val feedbackEventRequestParamsAssembler = searchClient.searchBackend.feedbackEventRequestAssembler
        val config = feedbackEventRequestParamsAssembler.config
        val feedbackEventUrlBuilder = getUrl(config)
        // The Date is wrapped in a Calendar because the format helper takes a Calendar;
        // Calendar.getInstance uses the default time zone.
        val time = Calendar.getInstance().apply { time = calendar }
        addParameters(feedbackEventUrlBuilder, time, config, sessionId)
        val requestBuilder = getRequestBuilder(feedbackEventRequest)
        val httpRequest = feedbackEventRequestParamsAssembler.buildRequest(feedbackEventUrlBuilder, requestBuilder)
        // runCatching turns any throwable from logging or execution into a Left, so the branch
        // below can separate I/O failures from the rest.
        val httpResponse = runCatching {
            logHttpRequest(httpRequest)
            searchClient.httpClient.newCall(httpRequest).execute()
        }.toEither()
        return when (httpResponse) {
            is Either.Right -> {
                if (httpResponse.rightValue.isSuccessful) {
                    // The body of a successful response is not read, so it is closed at once to
                    // release the connection.
                    httpResponse.rightValue.close()
                    Either.right(Unit)
                } else {
                    // Error statuses are handed to the search client's shared error parser, which
                    // supplies the returned Either.
                    searchClient.parseErrorResponse(httpResponse.rightValue)
                }
            }
            is Either.Left -> {
                // An IOException becomes a NetworkFailure with its message, or an empty message
                // when it has none; any other throwable is rethrown.
                when (val cause = httpResponse.leftValue) {
                    is IOException -> Either.left(
                        SearchFailure.NetworkFailure(cause.message ?: "")
                    )
                    else -> throw cause
                }
            }
        }
    }

    /**
     * The trailing post replaces the get, so the request is a POST; a null model is encoded by
     * kotlinx serialization as the JSON literal null.
     */
    private fun getRequestBuilder(
        feedbackEventRequest: FeedbackEventJsonModel?
    ) = Request.Builder().get().post(
        Json.encodeToString(feedbackEventRequest).toRequestBody("application/json".toMediaTypeOrNull())
    )

    private fun addParameters(
        feedbackEventUrlBuilder: HttpUrl.Builder,
        calendar: Calendar,
        config: SearchConfig,
        sessionId: String?
    ) {
        // The API key is always added; clientTime and sessionId go through addParameterIfNotNull,
        // so a null session id leaves that parameter out.
        feedbackEventUrlBuilder.addQueryParameter("key", config.apiKey)
        ParametersAssembler.addParameterIfNotNull(
            feedbackEventUrlBuilder,
            "clientTime",
            calendar.format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        )
        ParametersAssembler.addParameterIfNotNull(feedbackEventUrlBuilder, "sessionId", sessionId)
    }

    /**
     * Copies the configured API URL's scheme, host and path, then appends the feedback endpoint.
     * Example: a path of /search/2 splits into search and 2, giving /search/2/event/search.json;
     * empty segments from leading or doubled slashes are dropped, and a port of -1 keeps the
     * scheme's default port.
     */
    private fun getUrl(config: SearchConfig): HttpUrl.Builder {
        val feedbackEventUrlBuilder = config.apiUrl.let { apiUrl ->
            val host = apiUrl.host
            val path = apiUrl.path.split("/").filter { it.isNotEmpty() }
            HttpUrl.Builder()
                .scheme(apiUrl.protocol)
                .host(host)
                .apply { for (segment in path) addPathSegment(segment) }
                .addPathSegment("event")
                .addPathSegment("search.json")
                .apply { if (apiUrl.port != -1) port(apiUrl.port) }
        }
        return feedbackEventUrlBuilder
    }

    companion object {
        /**
         * Tag for this class's own result logging; the skip path in sendFeedback logs under
         * OnlineSearchClient.TAG instead.
         */
        private val TAG = FeedbackSender::class
    }
}
