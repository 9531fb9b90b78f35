/*
 * Uploads the stored messages of the given batches through the device client and deletes each
 * message once its chunk is confirmed. call opens the client and empties batches one at a time: it
 * reads up to 500 stored messages per pass, splits them into chunks with MessageHelper and hands
 * the chunks to flushMessages. flushMessages sends the chunks one by one and waits on a queue that
 * FlushMessageSentCallback fills with each send outcome. A failed pass throws, and call retries
 * with a fresh open until tryCount attempts are used.
 */
package com.obsatro.dcas.client.connector.message

import com.obsatro.dcas.client.connector.DataTransferDirection
import com.obsatro.dcas.client.connector.configuration.BatchWrapper
import com.obsatro.dcas.client.connector.iothub.DcasDeviceClient
import com.obsatro.dcas.client.connector.iothub.DcasMessageSendStatus
import com.obsatro.dcas.client.connector.iothub.DcasSendEventCallback
import com.obsatro.dcas.client.core.store.Collections
import com.obsatro.dcas.client.core.store.Storage
import mu.KotlinLogging
import java.util.concurrent.Callable
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

internal class FlushDeviceMessagesTask(
    private val deviceClient: DcasDeviceClient,
    private val mqttDataTransferListener: (DataTransferDirection, Int) -> Unit,
    private val maxTimeout: Long,
    private val tryCount: Int,
    private val storage: Storage,
    private val batches: List<BatchWrapper>,
    private val messageHelper: MessageHelper = MessageHelper(storage)
) : Callable<FlushResult> {

    private val logger = KotlinLogging.logger {}

    override fun call(): FlushResult {
        var lastException: RuntimeException? = null
        // The map is keyed by batch id, so duplicate ids collapse to the last batch. It lives
        // across attempts, so a retry resumes with only the batches not yet emptied.
        val batchesMap = batches.associate { it.batch.id to it.batch }.toMutableMap()
        // With tryCount 0 no attempt runs, and the generic EXCEPTION result is returned.
        repeat(tryCount) {
            try {
                deviceClient.open()
                while (batchesMap.isNotEmpty()) {
                    // Takes the last remaining entry, so batches are emptied in reverse of their
                    // order in the list.
                    val batch = batchesMap.entries.last()
                    val messages = storage.restoreByParentId(batch.key, 500, Collections.MESSAGE.value)

                    // A batch is dropped only when storage holds none of its messages. While
                    // messages remain, the loop reads the same batch again, because the callback
                    // removes sent messages.
                    if (messages.isEmpty()) {
                        batchesMap.remove(batch.key)
                    } else {
                        flushMessages(
                            deviceClient,
                            messageHelper.chunkMessages(batch.value, messages),
                            maxTimeout,
                            storage
                        )
                    }
                }
                return FlushResult(FlushState.SUCCESS)
            } catch (ex: RuntimeException) {
                logger.error("FlushingTask: task exception", ex)
                // Only the newest failure is kept; earlier ones are only logged.
                lastException = ex
            }
        }
        return FlushResult(FlushState.EXCEPTION, lastException ?: RuntimeException("Possible device was disconnected while flushing messages."))
    }

    private fun flushMessages(
        deviceClient: DcasDeviceClient,
        chunks: Map<String, ChunkPayload>,
        timeout: Long,
        storage: Storage
    ) {
        // One queue is shared by all chunks of this call, and each callback puts one outcome in
        // it.
        val blockingQueue = LinkedBlockingQueue<Boolean>()
        var allSent = true
        chunks.values.forEach { chunk ->
            val callback = FlushMessageSentCallback(storage, blockingQueue, chunk.messageIds, mqttDataTransferListener, chunk.payload.size)
            deviceClient.sendEventAsync(chunk.payload, callback)
            // Waits at most timeout ms per chunk. After a failure
            // or timeout the next chunk is still sent, and unsent messages stay stored for the
            // next read; the pass then fails so the attempt counts against tryCount.
            if (blockingQueue.poll(timeout, TimeUnit.MILLISECONDS) != true) {
                allSent = false
            }
        }
        if (!allSent) {
            throw RuntimeException("Not all chunks were sent while flushing messages.")
        }
    }

    /**
     * Reports one chunk's outcome to the queue. It offers true only if the status is SUCCESS and
     * both the byte report and the deletion of the chunk's messages finish without a
     * RuntimeException. Otherwise it offers false, which leaves the messages stored for a later
     * pass.
     */
    private class FlushMessageSentCallback(
        private val storage: Storage,
        private val blockingQueue: LinkedBlockingQueue<Boolean>,
        private val messageIds: List<String>,
        private val mqttDataTransferListener: (DataTransferDirection, Int) -> Unit,
        private val bytesSize: Int
    ) : DcasSendEventCallback {

        private val logger = KotlinLogging.logger {}

        override fun onSent(status: DcasMessageSendStatus, exception: Exception?, isRepeatable: Boolean) {
            logger.info { "FlushMessageSentCallback: status $status" }
            exception?.let { logger.info { "FlushMessageSentCallback: error ${it.message}" } }

            when (status) {
                DcasMessageSendStatus.SUCCESS -> {
                    try {
                        mqttDataTransferListener(DataTransferDirection.BYTES_UPLOADED, bytesSize)
                        // Removal happens before true is offered, so the waiting sender counts the
                        // chunk as sent only once its messages are gone from storage.
                        storage.removeByIds(messageIds, Collections.MESSAGE.value)
                        blockingQueue.offer(true)
                    } catch (e: RuntimeException) {
                        blockingQueue.offer(false)
                    }
                }
                else -> {
                    blockingQueue.offer(false)
                }
            }
        }
    }
}
