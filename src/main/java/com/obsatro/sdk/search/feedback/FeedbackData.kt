package com.obsatro.sdk.search.feedback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The data of a search result that a feedback event carries, as a JSON string
 * ([SearchResult.feedbackData][com.obsatro.sdk.search.model.result.SearchResult]).
 * It lets offline feedback be reported without the original result.
 */
@Serializable
internal sealed class FeedbackData {
    abstract val coordinate: Coordinate
    abstract val resultId: String
    abstract val position: Int
    abstract val score: Double
    abstract val formattedAddress: String

    /**
     * Serializes this data to the JSON string carried by the feedback event.
     */
    fun serialize(): String = json.encodeToString(serializer(), this)

    /**
     * A geographic position.
     */
    @Serializable
    data class Coordinate(val latitude: Double, val longitude: Double)

    /**
     * Feedback data of an area result.
     */
    @Serializable
    @SerialName("area")
    data class Area(
        override val coordinate: Coordinate,
        override val resultId: String,
        override val position: Int,
        override val score: Double,
        override val formattedAddress: String,
    ) : FeedbackData()

    /**
     * Feedback data of a street, address or cross street result.
     */
    @Serializable
    @SerialName("street")
    data class Street(
        override val coordinate: Coordinate,
        override val resultId: String,
        override val position: Int,
        override val score: Double,
        override val formattedAddress: String,
    ) : FeedbackData()

    /**
     * Feedback data of a POI result.
     */
    @Serializable
    @SerialName("poi")
    data class Poi(
        override val coordinate: Coordinate,
        override val resultId: String,
        override val position: Int,
        override val score: Double,
        override val formattedAddress: String,
        val name: String,
    ) : FeedbackData()

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        /**
         * Reads feedback data from its JSON string; gives null for text that is not feedback data.
         */
        fun deserialize(feedbackData: String): FeedbackData? =
            runCatching { json.decodeFromString(serializer(), feedbackData) }.getOrNull()
    }
}
