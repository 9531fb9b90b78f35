/*
 * Deletes stored messages whose timestamp is at least a year old, and runs as a Runnable on
 * whatever schedule the caller uses. Each pass loads a page of messages from storage, checks each
 * one's age against a single clock reading, and removes the expired ones by ID. Passes repeat only
 * while the whole page was expired, up to a capped number of passes. Any exception stops the run
 * and is logged instead of propagating.
 */
package com.obsatro.dcas.client.connector.message

import com.obsatro.dcas.client.connector.common.DateUtil
import com.obsatro.dcas.client.core.messages.cloud.Message
import com.obsatro.dcas.client.core.store.Collections
import com.obsatro.dcas.client.core.store.Storable
import com.obsatro.dcas.client.core.store.Storage
import mu.KLogger
import mu.KotlinLogging

private const val MAX_TIME_TO_STORE_MESSAGE_YEARS = 1L

/**
 * 1 * 365 * 24 * 3600 gives 31,536,000 seconds, with no leap days counted.
 */
private const val MAX_TIME_TO_STORE_MESSAGE_SECONDS = MAX_TIME_TO_STORE_MESSAGE_YEARS * 365 * 24 * 3600

private const val MESSAGE_LIMIT_TO_DELETE = 200

private const val MAX_ITERATIONS_PER_RUN = 10

/**
 * Cleaning task for old messages (older than [MAX_TIME_TO_STORE_MESSAGE_YEARS]).
 *
 * Loads up to [MESSAGE_LIMIT_TO_DELETE] messages per iteration and removes the expired ones;
 * exceptions are logged.
 * */
internal class ClearOldMessagesTask(private val storage: Storage) : Runnable {
    private val logger: KLogger = KotlinLogging.logger {}

    override fun run() {
        try {
            val expiredIds = mutableListOf<String>()

            val currentTimeSeconds = DateUtil.epochSecondsUtc()
            var processedCount = 0
            // Starts equal to the page size so that the loop body runs at least once.
            var loadedFull = MESSAGE_LIMIT_TO_DELETE
            // keep going only while a whole page of expired messages was removed
            while (loadedFull == MESSAGE_LIMIT_TO_DELETE && processedCount <= MAX_ITERATIONS_PER_RUN) {
                val storables: List<Storable> = storage.restoreAll(
                    MESSAGE_LIMIT_TO_DELETE,
                    Collections.MESSAGE.value
                )

                // An empty store ends the run at once.
                if (storables.isEmpty()) {
                    return
                }

                storables.forEach {
                    // A stored item that is not a Message throws here, and the catch below then
                    // ends the whole run.
                    val message = it as Message
                    val longAgoSeconds = currentTimeSeconds - message.seconds()
                    if (longAgoSeconds >= MAX_TIME_TO_STORE_MESSAGE_SECONDS) {
                        expiredIds.add(it.id)
                    }
                }

                loadedFull = expiredIds.size
                if (expiredIds.isNotEmpty()) {
                    storage.removeByIds(expiredIds, Collections.MESSAGE.value)
                    expiredIds.clear()
                }
                // The loop check accepts counts 0 through 10, so at most 11 passes run.
                processedCount++
            }
        } catch (e: Exception) {
            logger.error { "Exception while clearing messages, with message: ${e.message}" }
        }
    }
}
