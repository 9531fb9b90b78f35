package com.obsatro.dcas.client.connector.message

import com.obsatro.dcas.client.connector.common.DateUtil
import com.obsatro.dcas.client.core.messages.cloud.Batch

/**
 * Represents state of handling specific backend [batch].
 * Contains what status it is in ([isSent], [lastIotHubError]),
 * which [chunks] it has, time of handling etc.
 * */

class BatchState(
    val batch: Batch,
    /**
     * Time of the previous sending, used by [bandwidthMultiplier].
     * */
    val previousSentTimeSeconds: Long?,
    // when this batch object was actually sent to Iot-Hub
    var sentTimeSeconds: Long? = null,
    var startTimeSeconds: Long = DateUtil.epochSecondsUtc(),
    var chunks: Map<String, ChunkPayload> = emptyMap(), // the payload to be sent, keyed by chunk hash code
    var isNeedRebuild: Boolean = false,
    lastIotHubError: String? = null,
) {
    // setting this flag also records the sending time in [sentTimeSeconds]
    var isSent = false
        set(value) {
            // Any assignment, including false, overwrites sentTimeSeconds with the current time.
            sentTimeSeconds = DateUtil.epochSecondsUtc()
            field = value
        }

    private var timeOfLastResponse: Long? = null

    // setting the error also records the time of the response
    var lastIotHubError: String? = lastIotHubError
        set(value) {
            // Any assignment, including null, refreshes timeOfLastResponse.
            timeOfLastResponse = DateUtil.epochSecondsUtc()
            field = value
        }

    private val sentChunks = HashSet<String>()

    /**
     * True once at least [seconds] have passed since startTimeSeconds; e.g. start 100, now 130,
     * seconds 30 gives true.
     */
    fun isDiffSecondsEqOrBgThen(seconds: Long, epochSeconds: Long = DateUtil.epochSecondsUtc()): Boolean {
        return epochSeconds - startTimeSeconds >= seconds
    }

    /**
     * Emptiness reflects the tracked hash codes in sentChunks, not the chunks map.
     */
    fun isNotEmpty(): Boolean = sentChunks.isNotEmpty()

    fun isEmpty(): Boolean = sentChunks.isEmpty()

    fun removeChunkSent(chunkHashCode: String) {
        sentChunks.remove(chunkHashCode)
    }

    fun addChunkHashCode(chunkHashCode: String) {
        sentChunks.add(chunkHashCode)
    }

    /**
     * Returns 0 when no chunk is stored under the hash code.
     */
    fun chunkSize(chunkHashCode: String): Int = chunks[chunkHashCode]?.payload?.size ?: 0

    /**
     * Returns the number of seconds passed since the previous sending
     * (given by [previousSentTimeSeconds] or [sentTimeSeconds] if it's null),
     * limited to the range from 1 to 10. Returns 1 if neither time is known.
     * */
    fun bandwidthMultiplier(): Int {
        if (previousSentTimeSeconds == null && sentTimeSeconds == null) {
            return 1
        }

        val epochSecondsUtc = DateUtil.epochSecondsUtc()
        // The !! cannot fail because the check above ensures one time is set;
        // previousSentTimeSeconds wins when both are.
        val timeFromPreviousSending = epochSecondsUtc - (previousSentTimeSeconds ?: sentTimeSeconds)!!

        // E.g. 4 seconds elapsed gives 4, 25 gives 10, and a clock behind the stored time gives 1.
        if (timeFromPreviousSending >= 10) {
            return 10
        }

        if (timeFromPreviousSending <= 0) {
            return 1
        }

        return timeFromPreviousSending.toInt()
    }
}
