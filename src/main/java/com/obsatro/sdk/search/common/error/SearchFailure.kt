package com.obsatro.sdk.search.common.error

/**
 * Represents failures that can occur during search operations.
 */
public sealed class SearchFailure private constructor(public val message: String) {

    /**
     * Represents a failure occurring when using an invalid API key.
     * Possible reasons for failure are:
     * - The API key is invalid.
     * - The API key does not support either the Search or Dynamic Data Search API endpoints.
     */
    public class ApiKeyFailure(message: String = API_KEY_ERROR_MESSAGE) : SearchFailure(message)

    /**
     * Represents a failure occurring due to malformed request input, leading to rejection of the input.
     * The failure is caused by user input. Something can be changed in the input to successfully complete the request in such case.
     */
    public class BadInputFailure(message: String) : SearchFailure(message)

    /**
     * Represents a failure occurring when an operation is canceled.
     */
    public class CancelFailure(message: String) : SearchFailure(message)

    /**
     * Represents a failure arising from an unsuccessful attempt to deserialize content.
     * Example reasons for failure could be:
     * - The server is not responding with a valid JSON response object.
     * - Required fields are missing from the JSON response.
     */
    public class DeserializationFailure(message: String) : SearchFailure(message)

    /**
     * Represents an error occurring at the HTTP request.
     */
    public class HttpFailure(public val httpErrorCode: Int, message: String) : SearchFailure(message)

    /**
     * Represents a failure arising from an unexpected HTTP error.
     */
    public class NetworkFailure(message: String) : SearchFailure(message)

    /**
     * Represents an error occurring in an offline search in the offline map.
     */
    internal class OfflineMapFailure(message: String) : SearchFailure(message)

    /**
     * ApiKeyFailure uses this text as its default message. The raw string is not trimmed, so it
     * keeps its leading newline, the indentation of every line and the trailing whitespace.
     */
    public companion object {
        public const val API_KEY_ERROR_MESSAGE =
            """
        Request could not be completed due to a problem with the API key.
        Possible problems are:
         - Your API key is invalid.
         - Your API key does not support either the Search or Dynamic Data Search API endpoints.
    """
    }
}
