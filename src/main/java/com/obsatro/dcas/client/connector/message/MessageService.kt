/*
 * Filters incoming messages on a background thread and attaches each kept message to a batch that
 * matches the sender profile. For each message, the first active filter whose default filter
 * accepts it decides whether it is kept. New batches are created when needed, and kept messages
 * are written to storage. The distinct batch and filter pairs are then passed to the event
 * processor.
 */
package com.obsatro.dcas.client.connector.message

import com.obsatro.dcas.client.connector.configuration.BatchWrapper
import com.obsatro.dcas.client.connector.configuration.FilterWrapper
import com.obsatro.dcas.client.core.device.Filter
import com.obsatro.dcas.client.core.device.Profile
import com.obsatro.dcas.client.core.messages.AvroMessage
import com.obsatro.dcas.client.core.messages.cloud.AnalyticsAvro
import com.obsatro.dcas.client.core.messages.cloud.Batch
import com.obsatro.dcas.client.core.messages.cloud.Message
import com.obsatro.dcas.client.core.store.Collections
import com.obsatro.dcas.client.core.store.Storage
import mu.KotlinLogging
import java.util.UUID
import java.util.concurrent.Executors

class MessageService(
    val storage: Storage,
    val eventProcessorService: EventProcessorService,
) {
    private val logger = KotlinLogging.logger {}

    fun store(profile: Profile, avroMessage: AvroMessage, filterWrappers: List<FilterWrapper>) {
        store(profile, listOf(AnalyticsAvro(avroMessage)), filterWrappers)
    }

    fun store(profile: Profile, messages: List<Message>, filterWrappers: List<FilterWrapper>) {
        logger.info("MessageService: store messages with size = ${messages.size}")

        // The call returns at once, and filtering, storing and batch scheduling run on the shared
        // pool.
        executorService.submit {
            val batchFiltersToSchedule = storeMessage(profile, messages, filterWrappers)
            logger.info("MessageService: batches to be scheduled size = ${batchFiltersToSchedule.size}")
            eventProcessorService.processBatches(batchFiltersToSchedule)
        }
    }

    private fun storeMessage(
        profile: Profile,
        messages: List<Message>,
        filterWrappers: List<FilterWrapper>
    ): List<Pair<Batch, Filter>> {
        // Keyed by batch id, so a batch shared by several messages is scheduled only once.
        val batchFiltermap: MutableMap<String, Pair<Batch, Filter>> = mutableMapOf()
        val messagesToStore: MutableList<Message> = mutableListOf()
        loop@ for (message in messages) {
            // Locks the shared filter list, since getBatch may add batch wrappers to it while it
            // is being read.
            synchronized(filterWrappers) {
                for (filterWrapper in filterWrappers) {
                    val filter = filterWrapper.filter
                    // A filter is skipped if it is inactive or its default filter rejects the
                    // message; a null default filter counts as a match.
                    if (!filter.active || !(filterWrapper.defaultFilter?.evaluate(MessageSubScriptable(message)) != false)){
                        continue
                    }
                    if (filter.allowed) {
                        val batch = getBatch(filterWrapper, profile)
                        message.parentId = batch.id
                        messagesToStore.add(message)
                        if (!batchFiltermap.contains(batch.id)){
                            batchFiltermap[batch.id] = Pair(batch, filter)
                        }
                    }
                    // The first matching filter ends the search whether or not it allows the
                    // message, so a disallowed match drops the message.
                    break
                }
            }
        }
        logger.info("MessageService: after filtering messages to store size = ${messagesToStore.size}")

        if (messagesToStore.size > 0) {
            storage.store(messagesToStore, Collections.MESSAGE.value)
        }

        return batchFiltermap.values.toList()
    }

    private fun getBatch(filterWrapper: FilterWrapper, profile: Profile): Batch {
        for (batchWrapper in filterWrapper.batchWrappers) {
            val batch = batchWrapper.batch
            // An existing batch is reused only if its user ids equal the profile's ids as a set of
            // the same size, its anonymous flag matches, it belongs to this filter and it is
            // active.
            if (profile.protoIds.size == batch.userIDs().size &&
                profile.anonymous == batch.anonymous &&
                profile.protoIds.containsAll(batchWrapper.batch.userIDs()) &&
                batchWrapper.batch.parentId == filterWrapper.filter.id &&
                batchWrapper.isActive) return batch
        }
        // With no reusable batch, a new one gets a random UUID and is stored before it is
        // registered on the filter wrapper.
        val newBatch = Batch(
            UUID.randomUUID().toString(),
            filterWrapper.filter.id,
            profile.anonymous,
            profile.userIds,
            extensions = filterWrapper.messagesExtension
        )
        storage.store(newBatch, Collections.BATCH.value)
        filterWrapper.batchWrappers.add(BatchWrapper(newBatch))
        return newBatch
    }

    companion object {
        /**
         * One pool is shared by every MessageService instance.
         */
        private val executorService = Executors.newCachedThreadPool()
    }
}
