/*
 * Resends batches stored under the filters in filtersToSend while the device is connected, one
 * pass per run. Each pass first settles the statuses from the last round and returns early if any
 * were marked processed. Otherwise it loads more batches from storage, drops inactive filters that
 * have nothing left, and hands every queued batch to eventProcessorService with a callback. When a
 * pass finds no stored batches, the task cancels selfFuture and shuts down its executor. The map
 * is shared and changed in place.
 */
package com.obsatro.dcas.client.connector.message

import com.obsatro.dcas.client.connector.configuration.DeviceState
import com.obsatro.dcas.client.connector.configuration.FilterWrapper
import com.obsatro.dcas.client.core.device.Filter
import com.obsatro.dcas.client.core.messages.cloud.Batch
import com.obsatro.dcas.client.core.store.Collections
import com.obsatro.dcas.client.core.store.Storage

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

import mu.KotlinLogging

class SendOldBatchesTask(
    val eventProcessorService: EventProcessorService,
    val sendOldBatchesExecutor: ScheduledExecutorService,
    val storage: Storage,
    val deviceState: DeviceState,
    val limitOldBatchesProcessSimultaneously: Int,
    val filtersToSend: MutableMap<Filter, MutableList<BatchSendingStatus>>
) : Runnable {
    private val logger = KotlinLogging.logger {}
    /**
     * Future of this task's own scheduling. It is cancelled with false, so a pass already running
     * is not interrupted; if it is still null, only the executor shutdown stops the task.
     */
    var selfFuture: ScheduledFuture<*>? = null
    override fun run() {
        if (!deviceState.connected) {
            return
        }

        // Must run before fetching, so last round's statuses are counted or removed before new
        // ones are added to the same lists.
        val countBatchesAwaitingCallback = clearBatchesToSend(filtersToSend)
        if (countBatchesAwaitingCallback > 0) {
            logger.info { "SendOldBatchesService: Awaiting $countBatchesAwaitingCallback batches." }
            return
        }

        //Look for stored events from device state filters.
        val batchesToSend = fetchBatchesToSend(filtersToSend, deviceState.filters)
        // Runs after fetching, so an inactive filter is dropped only when storage gave it no new
        // batches in this pass.
        clearInactiveFilters(filtersToSend)

        if (batchesToSend == 0) {
            logger.info { "SendOldBatchesService: Stop sending of old messages." }
            selfFuture?.cancel(false)
            // After shutdown this executor accepts no new tasks, so sending stays stopped.
            sendOldBatchesExecutor.shutdown()
            return
        }
        //Look for no sent batches and retransmit them.
        filtersToSend.forEach { (filter, statuses) ->
            statuses.forEach { status ->
                val callback = ProcessedBatchSendCallback(status)
                // This includes statuses that clearBatchesToSend kept because they were not marked
                // processed.
                eventProcessorService.processBatch(status.batch, filter, callback)
            }
        }
    }

    private fun clearInactiveFilters(filtersWithBatchesToSend: MutableMap<Filter, MutableList<BatchSendingStatus>>) {
        // An inactive filter is removed only once its status list is empty, so batches still
        // queued under it are sent first.
        val filtersToRemoved = filtersWithBatchesToSend.filter { (filter, statues) ->
            !filter.active && statues.isEmpty()
        }
        val filtersToRemovedIds = filtersToRemoved.map { (filter) -> filter.id }
        if (filtersToRemoved.isNotEmpty()) {
            logger.info { "SendOldBatchesService: Clear inactive filters $filtersToRemoved." }
            storage.removeByIds(filtersToRemovedIds, Collections.FILTER.value)
            filtersToRemoved.forEach { (filter) ->
                filtersWithBatchesToSend.remove(filter)
            }
        }
    }

    /**
     * Returns the number of statuses marked processed and removes them from their lists. For every
     * other status, the batch is deleted from storage by id but the status stays in its list. For
     * example, with A processed and B not, it returns 1, the list keeps B, and B's stored batch is
     * deleted.
     */
    private fun clearBatchesToSend(filtersToSend: MutableMap<Filter, MutableList<BatchSendingStatus>>): Int {
        val emptyBatchIds: MutableList<String> = mutableListOf()
        var awaitingCallbackCount = 0
        filtersToSend.values.forEach { statues ->
            statues.forEach { status ->
                if (status.isProcessed) {
                    awaitingCallbackCount++
                } else {
                    emptyBatchIds.add(status.batch.id)
                }
            }
            statues.removeIf {
                it.isProcessed
            }
        }
        if (emptyBatchIds.isNotEmpty()) {
            logger.info { "SendOldBatchesService: Clear empty batches $emptyBatchIds." }
            storage.removeByIds(emptyBatchIds, Collections.BATCH.value)
        }
        return awaitingCallbackCount
    }

    private fun fetchBatchesToSend(
        filtersWithBatchesToSend: MutableMap<Filter, MutableList<BatchSendingStatus>>,
        activeFilters: List<FilterWrapper>,
    ): Int {

        logger.info { "SendOldBatchesService: Init batches to send with simultaneous limit $limitOldBatchesProcessSimultaneously" }
        // Ids of batches already held by the device state's filters, which are skipped below.
        val activeFileBatches = mutableSetOf<String>()
        activeFilters.forEach { filterWrapper ->
            filterWrapper.batchWrappers.forEach { batchWrapper -> activeFileBatches.add(batchWrapper.batch.id) }
        }
        var batchCount = 0
        // Only filters already present as keys are read; this method adds no filters to the map.
        filtersWithBatchesToSend.forEach { (filter) ->
            val storedEvents =
                storage.restoreByParentId(
                    filter.id,
                    limitOldBatchesProcessSimultaneously,
                    Collections.BATCH.value
                ).filter { !activeFileBatches.contains(it.id) }
            // The count is taken after skipping: if the restore returns 5 records and 2 are held
            // by device-state filters, 3 statuses are added and counted.
            batchCount += storedEvents.count()
            filtersWithBatchesToSend[filter]!!.addAll(
                storedEvents.map { event ->
                    val batch = event as Batch
                    BatchSendingStatus(batch)
                }
            )
        }
        return batchCount
    }


}
