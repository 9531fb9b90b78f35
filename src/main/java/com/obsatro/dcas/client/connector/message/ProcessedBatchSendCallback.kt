/*
 * Send callback that logs when a batch is sent and clears the isProcessed flag on the
 * BatchSendingStatus it was given.
 */
package com.obsatro.dcas.client.connector.message

import com.obsatro.dcas.client.core.messages.cloud.Batch
import mu.KotlinLogging

class ProcessedBatchSendCallback(private val batchSendingStatus: BatchSendingStatus) : BatchSendCallback {
    private val logger = KotlinLogging.logger { }

    override fun onSent(batch: Batch, status: BatchSentStatus) {
        logger.info { "SendOldBatchesService: ProcessedBatchSendCallback ${batch.id} sending complete." }
        // Runs for every BatchSentStatus value; the flag is cleared even if the send did not
        // succeed.
        batchSendingStatus.isProcessed = false
    }
}
