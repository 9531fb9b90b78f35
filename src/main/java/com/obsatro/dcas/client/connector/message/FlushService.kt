/*
 * Flushes the batches of active, flushable filters with a time limit, and answers at once when
 * there is nothing to send or no client. Before sending, it stops the open-connection task and
 * terminates event processing for those batches. It then runs FlushDeviceMessagesTask on its own
 * single-thread executor and waits for the result. Afterwards it restarts batch processing for
 * every batch of the selected filters, whatever the result.
 */
package com.obsatro.dcas.client.connector.message

import com.obsatro.dcas.client.connector.configuration.ConfigurationService
import com.obsatro.dcas.client.connector.configuration.DeviceState
import com.obsatro.dcas.client.core.store.Storage
import mu.KotlinLogging
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

internal class FlushService(
    private val storage: Storage,
    private val configurationService: ConfigurationService,
    private val eventProcessorService: EventProcessorService
) {
    private val logger = KotlinLogging.logger {}

    fun flush(deviceState: DeviceState, timeoutMillis: Long, tryCount: Int): FlushResult {
        val filterWrappers = deviceState.filters.filter { it.filter.active && it.filter.flushable }
        val batches = filterWrappers.flatMap { it.batchWrappers }
        logger.info { "FlushService: batches list to be sent size ${batches.size}" }
        // The empty check comes first, so nothing to flush gives SUCCESS even without a device
        // client.
        if (batches.isEmpty()) {
            logger.info { "FlushService: nothing to flush, return SUCCESS result." }
            return FlushResult(FlushState.SUCCESS)
        }

        if (deviceState.deviceClient == null) {
            logger.info { "FlushService: there is no client to connect to IotHub, return DISCONNECTED result." }
            return FlushResult(FlushState.DISCONNECTED)
        }

        try {
            val batchesIds = batches.map { it.batch.id }
            // If the client became null after the check above, this throws IllegalStateException,
            // which is caught below as EXCEPTION.
            val deviceClient = checkNotNull(deviceState.deviceClient)

            configurationService.stopOpenConnectionTask()
            eventProcessorService.terminateTasks(batchesIds)

            val executor = Executors.newSingleThreadExecutor()
            val flushDeviceMessagesTask = FlushDeviceMessagesTask(
                deviceClient = deviceClient,
                mqttDataTransferListener = deviceState.dcasConfig.mqttDataTransferListener,
                maxTimeout = timeoutMillis,
                tryCount = tryCount,
                storage = storage,
                batches = batches
            )

            val future = executor.submit(flushDeviceMessagesTask)

            return try {
                // timeoutMillis bounds the whole task here, including all retries, while the task
                // also uses it as the wait per chunk. For example, with 5000 ms a single
                // unanswered chunk can use the whole budget and end in TIMEOUT.
                future.get(timeoutMillis, TimeUnit.MILLISECONDS)
            } catch (ex: TimeoutException) {
                // cancel(true) interrupts the worker thread if it is still running.
                future.cancel(true)
                FlushResult(FlushState.TIMEOUT)
            } finally {
                //shutdown to ensure the resources will be released
                executor.shutdownNow()
                // This runs whether the task succeeded, failed or timed out, so processing resumes
                // for the batches that were terminated above.
                filterWrappers.forEach { filterWrapper ->
                    filterWrapper.batchWrappers.forEach {
                        eventProcessorService.processBatch(it.batch, filterWrapper.filter)
                    }
                }
            }
        } catch (ex: RuntimeException) {
            // Any RuntimeException from the steps above lands here. This includes one thrown in
            // the finally block after a result was already chosen, which replaces that result with
            // EXCEPTION.
            logger.error { "FlushService: executor shutdown method call throws, ${ex.message}" }
            return FlushResult(FlushState.EXCEPTION, ex)
        }
    }
}
