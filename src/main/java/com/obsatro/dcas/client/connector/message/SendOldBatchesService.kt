/*
 * Starts the periodic task that sends stored old batches. Each scheduleSending call builds a
 * SendOldBatchesTask with its own map of filters to status lists and runs it repeatedly on one
 * shared single-thread scheduler.
 */
package com.obsatro.dcas.client.connector.message

import com.obsatro.dcas.client.connector.configuration.DeviceState
import com.obsatro.dcas.client.core.messages.cloud.Batch
import com.obsatro.dcas.client.core.store.Storage
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * With fixed-delay scheduling, the next run starts 5 seconds after the previous run ends. The
 * first run starts without any delay.
 */
const val BATCH_SEND_DELAY_SECONDS = 5L
const val INITIAL_BATCH_SEND_DELAY_SECONDS = 0L

class SendOldBatchesService(
    private val eventProcessorService: EventProcessorService,
    private val storage: Storage,
    private val deviceState: DeviceState,
    private val limitOldBatchesProcessSimultaneously: Int
) {

    /**
     * One thread means runs from all scheduled tasks never overlap.
     */
    private val sendOldBatchesExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    fun scheduleSending() {
        SendOldBatchesTask(
            eventProcessorService,
            sendOldBatchesExecutor,
            storage,
            deviceState,
            limitOldBatchesProcessSimultaneously,
            deviceState.filters
                .sortedBy { filter -> filter.filter.send.frequency }
                .associate { filter -> filter.filter to mutableListOf<BatchSendingStatus>() }
                .toMutableMap()
        ).apply{
            // Stores the returned future on the task itself. If a run throws, the executor
            // suppresses all later runs of this task.
            selfFuture = sendOldBatchesExecutor.scheduleWithFixedDelay(this, INITIAL_BATCH_SEND_DELAY_SECONDS, BATCH_SEND_DELAY_SECONDS, TimeUnit.SECONDS)
        }
    }
}
