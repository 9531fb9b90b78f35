/*
 * Keeps the device's rules (Filter) in Storage and pairs each one with a DefaultFilter built from
 * its expression, inside a FilterWrapper whose batch list starts empty. Rules enter from the
 * config, from storage by device id, one at a time, or from a server property whose maps are
 * turned into Filter objects. Server rules are then aligned in order against the client's active
 * rules. Client rules from the first mismatch onward are deactivated, the server rules from that
 * point are added as new rules, and every changed rule is stored under the device id before the
 * merged list is returned.
 */
package com.obsatro.dcas.client.connector.configuration

import com.google.protobuf.InvalidProtocolBufferException
import com.obsatro.dcas.client.connector.DeviceProperty
import com.obsatro.dcas.client.core.device.Filter
import com.obsatro.dcas.client.core.store.Collections
import com.obsatro.dcas.client.core.store.Storage
import com.obsatro.dcas.filter.parser.DefaultFilter
import mu.KotlinLogging

/**
 * Service provides functions to work with custom rules([Filter]).
 */
internal class FilterService(val storage: Storage) {

    private val logger = KotlinLogging.logger {}

    /**
     * Stores passed list of [Filter] to storage and returns list of [FilterWrapper]
     */
    fun createFilters(
        clientDeviceId: String,
        filters: List<Filter>
    ): List<FilterWrapper> {
        // The passed Filter objects are mutated so that each parentId is the device id, which is
        // how restoreFilters later finds them.
        val filterWrappers = mutableListOf<FilterWrapper>()
        filters.forEach { filter ->
            filter.parentId = clientDeviceId
        }
        // All filters are stored before any DefaultFilter is built. If a DefaultFilter constructor
        // throws, the list stays stored and no wrappers are returned.
        storage.store(filters, Collections.FILTER.value)
        filters.forEach {
            filterWrappers.add(
                FilterWrapper(it, DefaultFilter(it.expression), mutableListOf())
            )
        }
        return filterWrappers
    }

    @Throws(InvalidProtocolBufferException::class)
    fun restoreFilters(clientDeviceId: String): List<FilterWrapper> {
        val filterWrappers = mutableListOf<FilterWrapper>()
        // Each stored record is cast to Filter, so a record of another type throws
        // ClassCastException. Wrappers follow the order in which storage returns the records.
        storage.restoreByParentId(clientDeviceId, Collections.FILTER.value).forEach {
            it as Filter
            filterWrappers.add(
                FilterWrapper(
                    filter = it,
                    defaultFilter = DefaultFilter(it.expression),
                    batchWrappers = mutableListOf()
                )
            )
        }
        return filterWrappers
    }

    fun addFilter(filter: Filter): FilterWrapper {
        val restored = storage.restoreById(filter.id, Collections.FILTER.value)
        // A stored filter with the same id makes require throw IllegalArgumentException. The
        // DefaultFilter is built before storing, so if it throws, nothing is stored.
        require(restored == null) { "Filter with using id already exists" }
        val filterEvaluator = DefaultFilter(filter.expression)
        storage.store(filter, Collections.FILTER.value)
        return FilterWrapper(
            filter = filter,
            defaultFilter = filterEvaluator,
            batchWrappers = mutableListOf()
        )
    }

    /**
     * Only the wrapper is rebuilt from the new expression. Nothing is stored here, and batches
     * held by any earlier wrapper are not carried over.
     */
    fun updateFilter(filter: Filter): FilterWrapper {
        val filterEvaluator = DefaultFilter(filter.expression)
        return FilterWrapper(
            filter = filter,
            defaultFilter = filterEvaluator,
            batchWrappers = mutableListOf()
        )
    }

    fun parseServerRules(property: DeviceProperty): List<Filter> {
        // A value that is not a collection, or an empty one, yields an empty list.
        val value = (property.value as? Collection<*>) ?: return listOf()
        if (value.isEmpty()) return listOf()

        val result = mutableListOf<Filter>()

        value.forEach {
            // Entries that are not maps are skipped without logging.
            if (it !is Map<*, *>) return@forEach
            try {
                // Send and Try are attached even when the map has no "send" key, so fields that
                // are not given keep their constructor defaults. Numbers are cut by toInt, so 2.7
                // becomes 2.
                val send = Filter.Send()
                val `try` = Filter.Send.Try()
                send.`try` = `try`

                if (it["send"] is Map<*, *>) {
                    val rawSend = it["send"] as Map<*, *>

                    (rawSend["frequency"] as? Number)?.let {
                        send.frequency = it.toInt()
                    }
                    (rawSend["discard"] as? Number)?.let {
                        send.discard = it.toInt()
                    }

                    if (rawSend["try"] is Map<*, *>) {
                        val rawTry = rawSend["try"] as Map<*, *>

                        (rawTry["for"] as? Number)?.let {
                            `try`.`for` = it.toInt()
                        }
                        (rawTry["each"] as? Number)?.let {
                            `try`.each = it.toInt()
                        }
                        (rawTry["fallbackToCellular"] as? Number)?.let {
                            `try`.fallbackToCellular = it.toInt()
                        }
                    }
                }

                // A missing or non-boolean "allowed" defaults to true, and "flushable" to false.
                val allowed = (it["allowed"] as? Boolean) ?: true
                val flushable = (it["flushable"] as? Boolean) ?: false

                // "expression" is used when present, otherwise "rule".
                val expression = it["expression"] ?: it["rule"]

                val rule = Filter(
                    expression = expression.toString(),
                    allowed = allowed,
                    send = send,
                    flushable = flushable
                )

                result.add(rule)
            } catch (e: Exception) {
                // A failing entry is logged and dropped, and the remaining entries are still
                // parsed.
                logger.error { "Rule parsing error: ${e.message}" }
            }
        }

        return result
    }

    /**
     * Trace with active client rules [A,B,C] and server rules [A,D]. A matches, so clientIterator
     * becomes 1. D differs from B, so B and C are deactivated and D is added, and the result is
     * [A,B,C,D] followed by the rules that were already inactive. Trace with client [A,B] and
     * server [A]. The loop changes nothing, and the check after the loop deactivates B.
     */
    fun compareAndReplace(deviceId: String, serverFilters: List<Filter>, clientFilters: List<FilterWrapper>): List<FilterWrapper> {
        val rulesForStore = mutableListOf<FilterWrapper>()
        // groupBy keeps the input order within each group. A group is null when no client filter
        // has that active value.
        val groupClientFilters = clientFilters.groupBy { it.filter.active }

        //Active client rules only
        val activeClientRules = groupClientFilters[true]

        //Not active client rules
        val notActiveClientRules = groupClientFilters[false]

        val activeClientRulesAmount = activeClientRules?.size ?: 0

        //Active server rules counter
        var serverIterator = 0

        //Active client rules iterator
        var clientIterator = 0
        for (serverFilter in serverFilters) {

            // Server rules are compared by position against active client rules while any remain.
            // serverIterator always equals the index of the current server rule.
            if (activeClientRulesAmount > clientIterator) {
                val comparisonClientRule = activeClientRules!![clientIterator].filter

                if (Filter.compareByBody(serverFilter, comparisonClientRule)) {
                    clientIterator++
                } else {
                    // From the first mismatch, every remaining active client rule is marked
                    // inactive and queued to be stored again.
                    activeClientRules.let {
                        for (i in clientIterator until it.size) {
                            it[i].filter.active = false
                            rulesForStore.add(it[i])
                        }
                    }

                    // Every server rule from the mismatching one onward becomes a new wrapper.
                    // Rules whose wrapper fails are left out and are not stored.
                    for (i in serverIterator until serverFilters.size) {
                        val newFilterWrapper = tryNewFilterWrapper(serverFilters[i])
                        newFilterWrapper?.let { rulesForStore.add(it) }
                    }
                    break
                }
            } else {
                // Once the active client rules run out, each further server rule is appended as
                // new.
                val newFilterWrapper = tryNewFilterWrapper(serverFilter)
                newFilterWrapper?.let { rulesForStore.add(it) }
            }
            serverIterator++
        }

        // Reached when every server rule matched but the server sent fewer rules. The surplus
        // client rules after clientIterator are deactivated.
        if (rulesForStore.isEmpty() && serverFilters.size < activeClientRulesAmount) {
            for (i in clientIterator until activeClientRulesAmount) {
                activeClientRules?.get(i)?.filter?.active = false
                rulesForStore.add(activeClientRules?.get(i)!!)
            }
        }

        if (rulesForStore.isEmpty()) {
            // Nothing changed, so the caller's list is returned as given and nothing is stored.
            return clientFilters
        }

        rulesForStore.forEach {
            // Deactivated client rules are stored again with active = false, next to the new
            // server rules.
            it.filter.parentId = deviceId
        }
        storage.store(rulesForStore.map { it.filter }, Collections.FILTER.value)

        val result = mutableListOf<FilterWrapper>()
        // The result is the first clientIterator entries of the active client rules, then the
        // changed rules, then the rules that were inactive on entry.
        activeClientRules?.let { result.addAll(it.subList(0, clientIterator)) }
        result.addAll(rulesForStore)
        notActiveClientRules?.let { result.addAll(it) }

        return result
    }

    private fun tryNewFilterWrapper(filter: Filter): FilterWrapper? {
        // Returns null instead of throwing when DefaultFilter rejects the expression, so a single
        // bad rule does not abort the merge.
        return try {
            FilterWrapper(
                filter = filter,
                defaultFilter = DefaultFilter(filter.expression),
                batchWrappers = mutableListOf()
            )
        } catch (ex: Exception) {
            logger.error { "Error while creating filter wrapper for rule ${filter.expression}, error message: ${ex.message}" }
            null
        }
    }
}
