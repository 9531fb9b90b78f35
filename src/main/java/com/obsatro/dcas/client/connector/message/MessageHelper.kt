package com.obsatro.dcas.client.connector.message

import com.obsatro.dcas.client.core.messages.cloud.Batch
import com.obsatro.dcas.client.core.store.Collections
import com.obsatro.dcas.client.core.store.Storable
import com.obsatro.dcas.client.core.store.Storage
import com.obsatro.dcas.cloud.Messages
import mu.KotlinLogging
import kotlin.math.ceil

/**
 * Packs stored messages into gzipped protobuf chunks under a size limit, and deletes from storage
 * any message too large to ever be sent.
 */
class MessageHelper(
    private val storage: Storage,
    private val gzipHelper: GzipHelper = GzipHelper()
) {

    enum class ChunkStrategy {
        RECURSIVELY,
        @Suppress("unused")
        TRY_FIT_SIZE
    }

    private val logger = KotlinLogging.logger {}

    /**
     * Returns the longest leading run of messages whose estimated compressed size fits in
     * sizeBytes. It stops at the first message that overflows, even if later ones are smaller.
     * With bodies of 1000 and 2000 bytes and a limit of 2000, the estimates are 700, then 700 +
     * 1400 = 2100, so only the first message is returned.
     */
    fun separateMessagesBySize(messages: List<Storable>, sizeBytes: Int): List<Storable> {
        // Estimated gzip compression ratio of a message body.
        val avgGzipCompresionRatio = 0.7F

        if (messages.isEmpty()) return emptyList()
        val separatedMessages = mutableListOf<Storable>()
        var commonMessagesSize = 0
        for (message in messages) {
            commonMessagesSize += (message.body().size * avgGzipCompresionRatio).toInt()
            // A negative total means the Int sum wrapped around, which is treated as overflowing.
            if (commonMessagesSize < 0 || commonMessagesSize > sizeBytes) break
            separatedMessages.add(message)
        }
        return separatedMessages
    }

    /**
     * Method for splitting messages into chunks based on message size.
     *
     * If messages can't be chunked the given messages will be removed from storage
     *
     * @param batch Batch header.
     * @param messages List of messages that needs to be split into chunks
     * @param messageSizeBytes Max size in bytes of a single chunk including size of the batch header.
     * @param chunkStrategy: [ChunkStrategy] Aggressiveness of size estimation.
     *
     * @return
     *     - Map<String, ChunkPayload> where String is hash of message ids included in chunk.
     *       If no chunks are crated [Map] will be empty.
     */
    @Suppress("MemberVisibilityCanBePrivate",
        "unused"
    )
    /**
     * An empty message list yields an empty map. Each chunk is keyed by cheapHashCode of its
     * message ids.
     */
    fun chunkMessages(
        batch: Batch,
        messages: List<Storable>,
        messageSizeBytes: Int = 256_000,
        chunkStrategy: ChunkStrategy = ChunkStrategy.RECURSIVELY
    ): Map<String, ChunkPayload> {
        val chunks = mutableMapOf<String, ChunkPayload>()
        if (messages.isNotEmpty()) {
             when (chunkStrategy) {
                  ChunkStrategy.RECURSIVELY  -> chunkMessagesRecursively(chunks, batch, messages, messageSizeBytes)
                  ChunkStrategy.TRY_FIT_SIZE -> chunkMessagesTryFitSize(chunks, batch, messages, messageSizeBytes)
             }
        }
        return chunks
    }



    // region helpers
    /**
     * Method tries to fill chunks to the [messageSizeBytes].
     * Messages are collected and gzipped a limited number of times, each time into the space still left.
     */
    private fun chunkMessagesTryFitSize(
        chunks: MutableMap<String, ChunkPayload>,
        batch: Batch,
        messages: List<Storable>,
        messageSizeBytes: Int
    ) {
        // Works on a copy so that removeAll never touches the caller's list.
        var messagesToCollect = messages.toMutableList()
        var maxSize = messageSizeBytes
        val chunkCount = 3 // Number of iterations to collect chunks
        // At most three chunks are built. Messages still left after the third are not included in
        // any chunk.
        for (i in 0 until chunkCount) {
            val chunkMessages = collectMessages(messagesToCollect, maxSize)
            if (chunkMessages.isEmpty()) break
            val payloadData = buildProtobufMessages(batch, chunkMessages)
            val gzipD = gzipHelper.gzip(payloadData)
            val payloadIds = chunkMessages.map { it.id }
            val hash = cheapHashCode(payloadIds)
            chunks[hash] = ChunkPayload(gzipD, payloadIds, hash)
            // Subtract size to calculate free space
            maxSize -= gzipD.size
            messagesToCollect.removeAll(chunkMessages)
            // Stops once the gzipped chunks have used up the whole budget.
            if (maxSize <= 0 || messagesToCollect.isEmpty()) break
        }
    }

    /**
     * Greedily picks messages whose estimated size fits the remaining space. Unlike
     * separateMessagesBySize, it skips a message that doesn't fit and keeps trying later ones.
     */
    private fun collectMessages(
        messages: List<Storable>,
        commonMessagesSizeBytes: Int
    ): List<Storable> {
        if (messages.isEmpty()) return emptyList()
        // Estimated gzip compression ratio of a message body.
        val averageGzipCompresionRateLevel = 0.7F

        var rest = commonMessagesSizeBytes
        val messagesToCopy = mutableListOf<Storable>()

        val maxSizeBytes = 256_000 // 256 KB
        for (message in messages) {
            val messageSize = (message.body().size * averageGzipCompresionRateLevel).toInt()
            // Messages estimated at 256 000 bytes or more are deleted from storage.
            if (messageSize >= maxSizeBytes) {
                logger.info { "MessageHelper: Packet is too big to be sent. Remove from storage." }
                storage.removeByIds(listOf(message.id), Collections.MESSAGE.value)
            }
            // Allows up to 500 bytes of overshoot. With 1000 bytes left, a 1400-byte estimate is
            // still taken, leaving -400 and ending the loop.
            if (messageSize > rest + 500) continue
            messagesToCopy.add(message)
            rest -= messageSize
            if (rest <= 0) break
        }
        return messagesToCopy
    }

    /**
     * Gzips all messages as one chunk. If the result is too large, it splits them into slices and
     * recurses on each slice until every chunk fits.
     */
    private fun chunkMessagesRecursively(
        chunks: MutableMap<String, ChunkPayload>,
        batch: Batch,
        messages: List<Storable>,
        messageSizeBytes: Int
    ) {
        val payloadData = buildProtobufMessages(batch, messages)
        val gzipData = gzipHelper.gzip(payloadData)
        logger.info { "MessageHelper: Payload: $payloadData" }
        if (gzipData.size > messageSizeBytes) {
            // A single message cannot be split further, so it is removed from storage and no chunk
            // is added.
            if (messages.size == 1) {
                logger.info { "MessageHelper: Packet is too big to be sent. Batch '${batch.id}' of device ${batch.parentID()}. Message Data = $payloadData" }

                logger.error {
                    "MessageHelper: The packet is too big to be transferred with the given protocol. " +
                            "Max size is $messageSizeBytes bytes. Packet = $payloadData. This packet will be removed from local storage."
                }
                storage.removeByIds(listOf(messages[0].id), Collections.MESSAGE.value)
                return
            }
            // Slice length is the message count divided by how many limits the gzip size spans.
            // For example, 10 messages at 600 000 bytes with a 256 000 limit span 3 limits, so
            // slices hold 4 messages. Since the gzip size exceeds the limit here, the divisor is
            // at least 2, so each slice is smaller than the input and the recursion ends.
            val chunkSize = ceil(messages.size / ceil(gzipData.size * 1.0 / messageSizeBytes)).toInt()
            logger.info {
                "Packet is too big, Max size is $messageSizeBytes bytes. " +
                        "Batch ${batch.id} of device ${batch.parentID()} is sliced into size of $chunkSize chunks"
            }
            // The last slice is clamped to the end of the list.
            for (i in messages.indices step chunkSize) {
                val value = i + chunkSize
                chunkMessagesRecursively(
                    chunks = chunks,
                    batch = batch,
                    messages = messages.slice(i until if (value <= messages.size) value else messages.size),
                    messageSizeBytes = messageSizeBytes
                )
            }
        }
        else {
            logger.info { "Transferring batch. Size: ${gzipData.size} bytes" }
            val payloadIds = messages.map { it.id }
            val hash = cheapHashCode(payloadIds)
            chunks[hash] = ChunkPayload(gzipData, payloadIds, hash)
        }
    }

    /**
     * Every chunk repeats the batch header (anonymous flag, user ids, extensions), and each
     * message body is parsed into one item.
     */
    private fun buildProtobufMessages(batch: Batch, messages: List<Storable>): Messages {
        val messagesBuilder = Messages.newBuilder().apply {
            anonymous = batch.anonymous
            for (userID in batch.userIDs()) {
                addIds(userID)
            }
            if (batch.extension().isNotEmpty()) {
                for ((key, value) in batch.extension()) {
                    val extension = Messages.Extension.newBuilder().putAllItems(value.itemsMap).build()
                    putExtensions(key, extension)
                }
            }
        }
        for (message in messages) {
            messagesBuilder.addItemsBuilder().mergeFrom(message.body())
        }
        logger.info { "MessageHelper: Number of messages in a batch  ${messagesBuilder.itemsCount}" }
        val payloadData = messagesBuilder.build()

        return payloadData

    }

    /**
     * Cheap implementation to generate hash code from the first and the last of [messagesIds].
     */
    private fun cheapHashCode(messagesIds: List<String>): String {
        // The key joins the first 18 characters of the first id with the last 18 of the last id.
        // Callers always pass a non-empty list, so first() and last() do not throw.
        return messagesIds.first().take(18) + messagesIds.last().takeLast(18)
    }

    // endregion
}
