/*
 * Schedules stored batches of messages for sending to the IoT hub and tracks their delivery.
 * processBatch and processBatches only put a BatchSchedule into batchesToSchedule. Every second,
 * ProcessBatchesTask walks that map and passes each batch with no live task to
 * scheduleEventProcessorTask, delayed by the filter's send frequency. An EventProcessorTask loads
 * the batch's messages into a BatchState of chunks, sends each chunk asynchronously, and then
 * reschedules itself, waits or gives up according to the filter's try and discard rules. Per-chunk
 * EventCallbacks report back by writing into the shared batchStates map, and the next task run
 * acts on what they wrote.
 */
package com.obsatro.dcas.client.connector.message

import com.obsatro.dcas.client.connector.DataTransferDirection
import com.obsatro.dcas.client.connector.DevicePlatformContext.NetworkConnectivity
import com.obsatro.dcas.client.connector.configuration.ConfigurationService
import com.obsatro.dcas.client.connector.configuration.DeviceState
import com.obsatro.dcas.client.connector.iothub.DcasMessageSendStatus
import com.obsatro.dcas.client.connector.iothub.DcasSendEventCallback
import com.obsatro.dcas.client.core.device.Filter
import com.obsatro.dcas.client.core.messages.cloud.Batch
import com.obsatro.dcas.client.core.store.Collections
import com.obsatro.dcas.client.core.store.Storage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import mu.KotlinLogging

/**
 * Construction starts both executors at once, so the periodic scan and the stored-message cleanup
 * begin before any batch is registered. Only stop shuts them down.
 */
class EventProcessorService(
        val dcasStorage: Storage,
        val deviceState: DeviceState,
        val configurationService: ConfigurationService
) {
    private val logger = KotlinLogging.logger {}

    /**
     * One thread runs ClearOldMessagesTask and then every EventProcessorTask, so send attempts for
     * all batches run one at a time, in order of their due time.
     */
    private val eventProcessorExecutor: ScheduledExecutorService
    /**
     * Runs only ProcessBatchesTask.
     */
    private val batchProcessorWorker: ScheduledExecutorService
    /**
     * Maps each batch id to the future of its latest scheduled EventProcessorTask. A future that
     * is neither done nor cancelled means the batch already has a pending or running attempt and
     * is not scheduled again unless forced.
     */
    private var batchSendTasks = ConcurrentHashMap<String, ScheduledFuture<*>>()
    /**
     * Maps each batch id to the schedule that ProcessBatchesTask keeps rescanning. An entry stays
     * across attempts until removeBatchToSend or terminateTasks removes it. Its monitor is the
     * lock taken for registrations, scans and removals.
     */
    private var batchesToSchedule = ConcurrentHashMap<String, BatchSchedule>()
    /**
     * This is a concurrent map shared with EventProcessorTask and EventCallback. Service-side removals
     * happen under the batchesToSchedule lock.
     */
    private var batchStates = ConcurrentHashMap<String, BatchState>()

    init {
        logger.info { "EventProcessor: Init" }

        // With fixed delay rather than fixed rate, each scan starts one second after the previous
        // one ends, so scans that overrun never pile up into back-to-back catch-up runs.
        batchProcessorWorker = Executors.newScheduledThreadPool(1)
        val processBatchesTask: Runnable =
                ProcessBatchesTask(
                        batchesToSchedule,
                        batchSendTasks,
                        deviceState,
                        configurationService,
                        this
                )
        val initDelay: Long = 1
        val periodSeconds: Long = 1
        batchProcessorWorker.scheduleWithFixedDelay(
                processBatchesTask,
                initDelay,
                periodSeconds,
                TimeUnit.SECONDS
        )

        eventProcessorExecutor = Executors.newSingleThreadScheduledExecutor()
        // Queued with no delay, so it runs before any send task, because the first scan queues
        // those no sooner than one second later.
        eventProcessorExecutor.schedule(
                ClearOldMessagesTask(dcasStorage),
                0,
                TimeUnit.SECONDS
        )
    }

    /**
     * Synchronized on the service so the check of the existing future and its replacement happen
     * as one step, and the scan and a running task cannot both schedule the same batch. Without
     * force, a batch whose future is still pending or running is left alone. With force, the
     * existing future is cancelled without interruption, because every forced call here comes from
     * EventProcessorTask.run, where that future normally belongs to the running task itself.
     */
    @Synchronized
    fun scheduleEventProcessorTask(
            batchSchedule: BatchSchedule,
            networkConnectivity: NetworkConnectivity,
            delaySeconds: Int,
            force: Boolean = false
    ) {
        if (!force &&
                (batchSendTasks.containsKey(batchSchedule.batch.id) &&
                        (!batchSendTasks[batchSchedule.batch.id]!!.isDone) &&
                        (!batchSendTasks[batchSchedule.batch.id]!!.isCancelled))
        ) {
            return
        } else if (force) {
            batchSendTasks[batchSchedule.batch.id]?.cancel(false)
        }

        val eventProcessorTask = EventProcessorTask(
                batchSchedule,
                networkConnectivity,
                dcasStorage,
                deviceState,
                batchStates,
                batchSendTasks,
                configurationService,
                this
        )
        logger.info { "Schedule event processor task for batch '${batchSchedule.batch.id}'" }
        try {
            // Example: a send frequency of 60 queues the attempt 60 seconds out, and the scan
            // skips this batch every second until that attempt is done.
            batchSendTasks[batchSchedule.batch.id] = eventProcessorExecutor.schedule(
                    eventProcessorTask,
                    delaySeconds.toLong(),
                    TimeUnit.SECONDS
            )
        } catch (e: RejectedExecutionException) {
            // After stop has shut the executor down, schedule throws RejectedExecutionException,
            // and the attempt is dropped with only a log line.
            logger.info { "Event processor service was closed when trying to schedule batch to execute '${batchSchedule.batch.id}'" }
        }
    }

    /**
     * Drops a batch completely: its future is cancelled with interruption and the batch leaves all
     * three maps, so the scan never schedules it again. EventProcessorTask calls it when storage
     * holds no messages for the batch.
     */
    private fun removeBatchToSend(batchId: String) {
        synchronized(batchesToSchedule) {
            batchSendTasks[batchId]?.cancel(true)

            batchStates.remove(batchId)
            batchesToSchedule.remove(batchId)
            batchSendTasks.remove(batchId)
        }
    }

    /**
     * Does the same removal as removeBatchToSend for a list of ids. Ids that are not tracked are
     * ignored.
     */
    fun terminateTasks(batchIds: List<String>) {
        synchronized(batchesToSchedule) {
            batchIds.forEach { id ->
                batchSendTasks[id]?.cancel(true)
                batchSendTasks.remove(id)
                batchesToSchedule.remove(id)
                batchStates.remove(id)
            }
        }
    }

    /**
     * Ends the periodic scan at once, then lets the send executor wind down. shutdown rejects new
     * schedules but, by the default ScheduledThreadPoolExecutor policy, still runs tasks that are
     * already delayed. The wait is one second per tracked future, so 3 tracked batches give up to
     * 3 seconds. The maps are cleared whether or not the executor has terminated.
     */
    fun stop() {
        logger.info { "EventProcessor: Stop" }
        batchProcessorWorker.shutdownNow()
        try {
            eventProcessorExecutor.shutdown()
            eventProcessorExecutor.awaitTermination(batchSendTasks.size.toLong(), TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            logger.info { "EventProcessor: Stop was interrupted" }
        }
        batchesToSchedule.clear()
        batchStates.clear()
        batchSendTasks.clear()
    }

    /**
     * Registers or replaces schedules without a callback, and nothing is sent here. A later entry
     * with the same batch id overwrites an earlier one, while a queued or running attempt keeps
     * the schedule it was created with.
     */
    fun processBatches(pairFstBatchAndFilter: List<Pair<Batch, Filter>>) {
        synchronized(batchesToSchedule) {
            pairFstBatchAndFilter.forEach { batchAndFilter ->
                val batch = batchAndFilter.first
                batchesToSchedule[batch.id] = BatchSchedule(batch, batchAndFilter.second)
            }
        }
    }

    /**
     * Single-batch variant that can carry a BatchSendCallback. EventProcessorTask calls that
     * callback with EMPTY or OUT_OF_TRIES.
     */
    fun processBatch(
            batch: Batch,
            filter: Filter,
            batchSentCallback: BatchSendCallback? = null
    ) {
        synchronized(batchesToSchedule) {
            batchesToSchedule[batch.id] = BatchSchedule(batch, filter, batchSentCallback)
        }
    }

    /**
     * One instance is created per sent chunk and identifies that chunk by chunkHashCode within
     * batchStates[batchId]. It only updates shared state and storage; the decision to retry,
     * rebuild or discard is made by the next EventProcessorTask run.
     */
    class EventCallback(
            val batchId: String,
            val messageIds: List<String>,
            val chunkHashCode: String,
            val deviceState: DeviceState,
            val dcasStorage: Storage,
            val batchStates: MutableMap<String, BatchState>
    ) : DcasSendEventCallback {
        private val logger = KotlinLogging.logger {}

        /**
         * Every branch uses safe calls on batchStates because the batch may have been discarded,
         * terminated or stopped before the hub answered. A late SUCCESS still deletes the chunk's
         * messages and counts 0 bytes.
         */
        override fun onSent(status: DcasMessageSendStatus, exception: Exception?, isRepeatable: Boolean) {
            when (status) {
                DcasMessageSendStatus.ERROR -> {
                    val message = exception?.message ?: "Unknown error."
                    logger.error { "EventCallback: Sending batch $batchId failed. Error message: . ${message}Message will be send on next attempt." }
                    // With an error stored, the next task run notifies the configuration service
                    // and retries after try.each instead of waiting for the callback timeout.
                    batchStates[batchId]?.let { it.lastIotHubError = message }
                }
                DcasMessageSendStatus.SUCCESS -> {
                    logger.info { "EventCallback: Message successfully send to IOTHub." }
                    // The size is looked up before the chunk is marked sent below. If the batch
                    // state is already gone, the upload counts as 0 bytes.
                    val uploadedBytes = batchStates[batchId]?.chunkSize(chunkHashCode) ?: 0
                    deviceState.plusSentBytes(uploadedBytes)
                    deviceState.dcasConfig.mqttDataTransferListener(
                            DataTransferDirection.BYTES_UPLOADED,
                            uploadedBytes
                    )
                    // Deleting acknowledged messages means a later rebuild reloads only messages
                    // that were not delivered.
                    dcasStorage.removeByIds(messageIds, Collections.MESSAGE.value)

                    batchStates[batchId]?.removeChunkSent(chunkHashCode)
                    // One delivered chunk resets the batch's failure cycles that count toward
                    // discard. The batch is persisted only when the count actually changes.
                    batchStates[batchId]?.batch?.let {
                        if (it.failedSendingCycles != 0) {
                            it.failedSendingCycles = 0
                            dcasStorage.store(it, Collections.BATCH.value)
                        }
                    }

                    // Clearing the error here means an earlier chunk's failure no longer triggers
                    // a retry once a later chunk succeeds.
                    batchStates[batchId]?.let { it.lastIotHubError = null }
                }
                DcasMessageSendStatus.REBUILD -> {
                    logger.info { "EventCallback: Sending batch $batchId failed. Rebuild batch messages needed." }
                    batchStates[batchId]?.let { it.lastIotHubError = null }
                    // The next run rebuilds the chunks from the messages still in storage rather
                    // than waiting for more callbacks.
                    batchStates[batchId]?.let { it.isNeedRebuild = true }
                }
                else -> return
            }
        }
    }

    /**
     * Holds the batchesToSchedule lock for the whole pass, so registrations and removals cannot
     * interleave with it. A batch is skipped if it has a live future. It is also skipped if the
     * device has no connection strings yet, in which case registration is requested, once per
     * skipped batch per pass. The third skip case is a reached sent-data limit.
     */
    class ProcessBatchesTask(
            val batchesToSchedule: ConcurrentHashMap<String, BatchSchedule>,
            val batchSendTasks: ConcurrentHashMap<String, ScheduledFuture<*>>,
            val deviceState: DeviceState,
            val configurationService: ConfigurationService,
            val eventProcessorService: EventProcessorService
    ) : Runnable {
        private val logger = KotlinLogging.logger {}
        override fun run() {
            try {
                synchronized(batchesToSchedule) {
                    batchesToSchedule.forEach { item ->
                        val batchSchedule = item.value
                        val batch = batchSchedule.batch
                        val filter = batchSchedule.filter

                        // scheduleEventProcessorTask repeats this check. Doing it here as well
                        // avoids requesting registration or reading connectivity for a batch that
                        // already has an attempt queued.
                        if ((batchSendTasks.containsKey(batch.id) &&
                                        (!batchSendTasks[batch.id]!!.isDone) &&
                                        (!batchSendTasks[batch.id]!!.isCancelled))
                        ) return@forEach

                        if (deviceState.connectionStrings.isEmpty()) {
                            configurationService.registerDevice()
                            return@forEach
                        }
                        if (deviceState.isSentDataSizeLimitReached()) {
                            return@forEach
                        }
                        eventProcessorService.scheduleEventProcessorTask(
                                batchSchedule,
                                deviceState.platformContext.networkConnectivityProvider(),
                                filter.send.frequency
                        )
                    }
                }
            } catch (e: Exception) {
                // An exception escaping a scheduleWithFixedDelay task cancels all its later runs,
                // which would stop every batch from ever being scheduled.
                logger.error(e.message, e)
            }
        }
    }

    /**
     * Makes one send attempt for one batch. In order, it applies the try.for and discard limits,
     * handles an already-sent batch, rebuilds chunk state from storage when needed, checks
     * connectivity and the cellular fallback, and sends every chunk. Early exits either reschedule
     * with force after try.each, or just return and leave the next scan to schedule the batch
     * after its send frequency.
     */
    class EventProcessorTask(
            private val batchSchedule: BatchSchedule,
            private val networkConnectivity: NetworkConnectivity,
            private val dcasStorage: Storage,
            private val deviceState: DeviceState,
            private val batchStates: MutableMap<String, BatchState>,
            private val batchSendTasks: MutableMap<String, ScheduledFuture<*>>,
            private val configurationService: ConfigurationService,
            private val eventProcessorService: EventProcessorService,
            private val messageHelper: MessageHelper = MessageHelper(dcasStorage)
    ) : Runnable {
        private val logger = KotlinLogging.logger { }
        override fun run() {
            try {
                logger.info { "EventProcessorTask: Start processing batch '${batchSchedule.batch.id}'" }
                // A batch with no state yet is never over the try.for limit.
                if (batchStates[batchSchedule.batch.id] != null &&
                        batchStates[batchSchedule.batch.id]!!.isDiffSecondsEqOrBgThen(batchSchedule.filter.send.`try`.`for`.toLong())
                ) {

                    logger.info { "EventProcessorTask: Batch '${batchSchedule.batch.id}' exceed for period." }

                    // A discard of 0 turns off failure counting, so the batch is never discarded
                    // here.
                    if (batchSchedule.filter.send.discard != 0) {
                        batchSchedule.batch.incrementFailsCount()
                        // The two conditions are complementary, so each over-limit attempt
                        // persists the batch exactly once. Example with discard 2: the first two
                        // over-limit attempts store failedSendingCycles 1 and 2. The third raises
                        // it to 3, which exceeds 2, so the chunked messages are deleted and the
                        // count is stored back as 0.
                        if (batchSchedule.filter.send.discard >= batchSchedule.batch.failedSendingCycles) {
                            dcasStorage.store(batchSchedule.batch, Collections.BATCH.value)
                        }
                        if (batchSchedule.batch.failedSendingCycles > batchSchedule.filter.send.discard) {
                            logger.info { "EventProcessorTask: Batch ${batchSchedule.batch.id} will be discarded." }
                            dcasStorage.removeByIds(
                                    batchStates[batchSchedule.batch.id]!!.chunks.values
                                            .flatMap { it.messageIds },
                                    Collections.MESSAGE.value
                            )
                            batchSchedule.batch.failedSendingCycles = 0
                            dcasStorage.store(batchSchedule.batch, Collections.BATCH.value)
                            // The batch stays in batchesToSchedule, so a later scan schedules it
                            // again and that run starts with no state and rebuilds from storage.
                            batchStates.remove(batchSchedule.batch.id)
                            batchSendTasks.remove(batchSchedule.batch.id)
                            batchSchedule.batchSentCallback?.onSent(batchSchedule.batch, BatchSentStatus.OUT_OF_TRIES)
                            return
                        }
                    }

                    // Once try.for is reached without anything sent, the state is dropped so that
                    // the attempt after the next send frequency builds a new one. A state that was
                    // sent falls through to the checks below.
                    if (!batchStates[batchSchedule.batch.id]!!.isSent) {
                        logger.info { "EventProcessorTask: Batch ${batchSchedule.batch.id} wasn't sent but 'try' period ends, will continue on next 'frequency'." }
                        batchStates.remove(batchSchedule.batch.id)
                        batchSendTasks.remove(batchSchedule.batch.id)
                        return
                    }
                }

                // A sent state that still holds unacknowledged chunks is waiting on
                // EventCallbacks.
                if (batchStates[batchSchedule.batch.id] != null &&
                        batchStates[batchSchedule.batch.id]!!.isSent && batchStates[batchSchedule.batch.id]!!.isNotEmpty()) {
                    val iotHubResponse = batchStates[batchSchedule.batch.id]!!.lastIotHubError
                    if (iotHubResponse != null) {
                        logger.info { "EventProcessorTask: Inform configuration service batch '${batchSchedule.batch.id}' received IoTHub error. Schedule next try based on the filter rule" }
                        configurationService.notifyIoTHubResponse(
                                batchStates[batchSchedule.batch.id]!!.lastIotHubError
                        )
                        // Cleared so the retry takes the rebuild path below and resends only the
                        // messages still stored, instead of taking this branch again.
                        batchStates[batchSchedule.batch.id]!!.lastIotHubError = null
                        // Forced because this task's own future is still the live entry for the
                        // batch, and without force the call would see it running and return.
                        eventProcessorService.scheduleEventProcessorTask(
                                batchSchedule,
                                networkConnectivity,
                                batchSchedule.filter.send.`try`.each,
                                true
                        )
                        return
                    } else if (!batchStates[batchSchedule.batch.id]!!.isDiffSecondsEqOrBgThen(180)) {
                        logger.info { "EventProcessorTask: Wait batch '${batchSchedule.batch.id}' for receive callbacks from IotHub." }
                        return
                    } else {
                        logger.info { "EventProcessorTask: Batch '${batchSchedule.batch.id}' runs out of awaiting time for callback, batch will be rebuild." }
                        batchStates[batchSchedule.batch.id]!!.isNeedRebuild = true
                    }
                }

                // A state is rebuilt when there is none, when a callback or timeout flagged a
                // rebuild, or when every sent chunk has been acknowledged. In that last case,
                // messages still stored for the batch go out as a new round.
                if (batchStates[batchSchedule.batch.id] == null
                        || batchStates[batchSchedule.batch.id]?.isNeedRebuild == true
                        || (batchStates[batchSchedule.batch.id]?.isSent == true && batchStates[batchSchedule.batch.id]?.isEmpty() == true)
                ) {
                    logger.info { "EventProcessorTask: Prepare batch state for batch id '${batchSchedule.batch.id}'. Rebuild needed: ${batchStates[batchSchedule.batch.id]?.isNeedRebuild == true}." }
                    // A fully acknowledged round resets the failure cycles, as a successful chunk
                    // does in EventCallback, and persists only when the count was above 0.
                    if (batchStates[batchSchedule.batch.id]?.isSent == true &&
                            batchStates[batchSchedule.batch.id]?.isEmpty() == true &&
                            batchStates[batchSchedule.batch.id]!!.batch!!.failedSendingCycles > 0
                    ) {
                        batchStates[batchSchedule.batch.id]!!.batch!!.failedSendingCycles = 0
                        dcasStorage.store(batchStates[batchSchedule.batch.id]!!.batch!!, Collections.BATCH.value)
                    }
                    // The new state carries over the previous state's sentTimeSeconds, or null
                    // when there was no state.
                    val batchState =
                            BatchState(batchSchedule.batch, batchStates[batchSchedule.batch.id]?.sentTimeSeconds)
                    batchStates[batchSchedule.batch.id] = batchState
                    val messageList =
                            dcasStorage.restoreByParentId(batchSchedule.batch.id, 500, Collections.MESSAGE.value)

                    // No stored messages means the batch is finished. The callback gets EMPTY, and
                    // removeBatchToSend takes the batch out of every map, so the scan stops
                    // picking it up.
                    if (messageList.isEmpty()) {
                        logger.info { "EventProcessorTask: MessageList for batch '${batchSchedule.batch.id}' is empty. Nothing to send." }
                        batchSchedule.batchSentCallback?.onSent(batchSchedule.batch, BatchSentStatus.EMPTY)
                        eventProcessorService.removeBatchToSend(batchSchedule.batch.id)
                        return
                    }

                    // With a positive bandwidthBytes, the messages are first split by a size of
                    // bandwidthBytes times the state's bandwidthMultiplier. A value of 0 or less
                    // leaves them as loaded.
                    val preparedMessageList =
                            if (deviceState.dcasConfig.bandwidthBytes > 0)
                                messageHelper.separateMessagesBySize(
                                        messageList,
                                        deviceState.dcasConfig.bandwidthBytes * batchState.bandwidthMultiplier()
                                )
                            else
                                messageList

                    val upLinkSpeed = deviceState.bytesAvailableToSent()
                    // At 256000 or more from bytesAvailableToSent, default chunking is used. Below
                    // that, TRY_FIT_SIZE receives the available amount as the size to fit, so
                    // 100000 available means chunks are fitted to 100000.
                    if (upLinkSpeed >= 256000) {
                        batchStates[batchSchedule.batch.id]!!.chunks =
                                messageHelper.chunkMessages(batchSchedule.batch, preparedMessageList)
                    } else {
                        batchStates[batchSchedule.batch.id]!!.chunks =
                                messageHelper.chunkMessages(
                                        batchSchedule.batch,
                                        preparedMessageList,
                                        upLinkSpeed,
                                        MessageHelper.ChunkStrategy.TRY_FIT_SIZE
                                )
                    }
                }

                // The connection check comes after the rebuild, so a batch prepared while offline
                // keeps its chunks and a later forced run sends them as they are.
                if (!networkConnectivity.isConnected() ||
                        !deviceState.connected) {
                    logger.info { "EventProcessorTask: No connection provided to send batch '${batchSchedule.batch.id}'" }
                    if (batchStates[batchSchedule.batch.id] != null) {
                        logger.info { "EventProcessorTask: Schedule next try based on the filter rule for batch '${batchSchedule.batch.id}'." }
                        eventProcessorService.scheduleEventProcessorTask(
                                batchSchedule,
                                networkConnectivity,
                                batchSchedule.filter.send.`try`.each,
                                true
                        )
                    }
                    return
                } else {
                    // On cellular with a fallbackToCellular value, sending waits until the state's
                    // isDiffSecondsEqOrBgThen check reaches that value, rescheduling after
                    // try.each in the meantime. Without a value, cellular is used at once.
                    if (networkConnectivity.connectivityType() == NetworkConnectivity.Type.CELLULAR) {
                        if (batchSchedule.filter.send.`try`.fallbackToCellular != null &&
                                batchStates[batchSchedule.batch.id] != null &&
                                !batchStates[batchSchedule.batch.id]!!.isDiffSecondsEqOrBgThen(
                                        batchSchedule.filter.send.`try`.fallbackToCellular!!.toLong()
                                )
                        ) {
                            logger.info { "EventProcessorTask: Fallback to cellular inaccessible at the moment for batch '${batchSchedule.batch.id}'." }
                            eventProcessorService.scheduleEventProcessorTask(
                                    batchSchedule,
                                    networkConnectivity,
                                    batchSchedule.filter.send.`try`.each,
                                    true
                            )
                            return
                        }
                    }
                    logger.info { "EventProcessorTask: Start sending batch ${batchSchedule.batch.id} with chunks count ${batchStates[batchSchedule.batch.id]!!.chunks.size}." }
                    // Chunks are keyed by hash code, and each gets its own EventCallback holding
                    // that chunk's message ids.
                    batchStates[batchSchedule.batch.id]!!.chunks.forEach {
                        val eventCallback =
                                EventCallback(
                                        batchSchedule.batch.id,
                                        it.value.messageIds,
                                        it.key,
                                        deviceState,
                                        dcasStorage,
                                        batchStates
                                )
                        // sendEventAsync returns before delivery, and results come back only
                        // through the callback.
                        deviceState.deviceClient?.sendEventAsync(
                                it.value.payload,
                                eventCallback
                        )

                        // Registering the hash and setting isSent make the next run treat the
                        // batch as awaiting callbacks instead of rebuilding it.
                        batchStates[batchSchedule.batch.id]!!.addChunkHashCode(it.key)
                        batchStates[batchSchedule.batch.id]!!.isSent = true
                    }
                }
            } catch (e: Exception) {
                // Any failure ends this attempt with a log line. Once this future is done, the
                // scan schedules the batch again.
                logger.error(e.message, e)
            }
        }
    }
}
