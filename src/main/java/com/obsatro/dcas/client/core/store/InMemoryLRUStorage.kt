/*
 * Keeps devices, filters, batches and messages in process memory, with filters, batches and
 * messages split into one size-capped LRU cache per parent ID. Writes choose a map by the
 * collection name and create a parent's cache the first time that parent is seen. Reads either
 * return one parent's cache or join all caches into a list, and some reads then cut it with
 * take(limit). The four maps live in the companion object, so every instance of this class reads
 * and writes the same data.
 */
package com.obsatro.dcas.client.core.store

import com.obsatro.dcas.client.core.device.Device
import com.obsatro.dcas.client.core.device.Filter
import com.obsatro.dcas.client.core.messages.cloud.Batch
import com.obsatro.dcas.client.core.messages.cloud.Message

@Suppress("TooManyFunctions")
class InMemoryLRUStorage(
    private val filtersCountPerDevice: Int = 100,
    private val batchesCountPerDevice: Int = 1000,
    private val messagesCountPerBatch: Int = 100000
) : Storage {

    /**
     * Holds at most maxSize values keyed by ID. The LinkedHashMap keeps access order (third
     * argument true), so get and put both move a key to the end. After each insert,
     * removeEldestEntry drops the least recently used entry once size exceeds maxSize. Example:
     * with maxSize 2, put a, put b, get a, put c evicts b.
     */
    private class LRUCache<T: Storable>(val maxSize: Int) {
        private val internalCache: MutableMap<String, T> = object : LinkedHashMap<String, T>(0, 0.75f, true) {
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, T>): Boolean {
                return size > maxSize
            }
        }

        fun put(key: String, value: T) {
            internalCache[key] = value
        }

        fun delete(key: String): Boolean {
            return synchronized(this) {
                internalCache.remove(key) != null
            }
        }

        fun get(key: String): T? {
            return internalCache[key]
        }

        /**
         * Returns values from least to most recently used; walking the entries does not count as
         * access, so the order is left unchanged.
         */
        fun toList(): List<T> {
            return synchronized(this) {
                internalCache.entries.fold(mutableListOf()) { acc, pair ->
                    acc.add(pair.value)
                    acc
                }
            }
        }
    }

    companion object {
        private val devices = mutableMapOf<String, Device>()
        private val filters = mutableMapOf<String, LRUCache<Filter>>()
        private val batches = mutableMapOf<String, LRUCache<Batch>>()
        private val messages = mutableMapOf<String, LRUCache<Message>>()
    }


    override fun isClosed(): Boolean {
        return false
    }

    /**
     * A batch is only added when its ID is absent, so a repeated batch ID keeps the first object
     * and its LRU position. Devices, messages and filters overwrite on a repeated ID. Unknown
     * collection names are ignored, and a cast to the wrong entity type throws ClassCastException.
     */
    @Synchronized
    override fun store(obj: Storable, collection: String) {
        if (collection == Collections.BATCH.value) {
            var lruBatchCache = batches[obj.parentID()] ?:
                    LRUCache<Batch>(maxSize = batchesCountPerDevice).also {
                        batches[obj.parentId!!] = it
                    }
            if (lruBatchCache.get(obj.id) == null) {
                lruBatchCache.put(obj.id, obj as Batch)
            }
        } else if (collection == Collections.DEVICE.value) {
            devices[obj.id] = obj as Device
        } else if (collection == Collections.MESSAGE.value) {
            val lruMessageCache = messages[obj.parentID()] ?: LRUCache<Message>(
                maxSize = messagesCountPerBatch
            ).also {
                messages[obj.parentID()!!] = it
            }
            lruMessageCache.put(obj.id, obj as Message)
        } else if (collection == Collections.FILTER.value) {
            val lruMessageCache = filters[obj.parentID()] ?: LRUCache<Filter>(
                maxSize = filtersCountPerDevice
            ).also {
                filters[obj.parentID()!!] = it
            }
            lruMessageCache.put(obj.id, obj as Filter)
        }
    }

    /**
     * Messages are routed one by one to the cache of each item's own parentId. Filters all go into
     * the cache of the first item's parentId. Other collections are ignored.
     */
    @Synchronized
    override fun store(obj: List<Storable>, collection: String) {
        if (collection == Collections.MESSAGE.value) {
            if (obj.isEmpty()) {
                return
            }
            obj.forEach {
                val messageCacheForBatch = messages[it.parentId] ?: LRUCache<Message>(
                    maxSize = messagesCountPerBatch
                ).also { lruCache ->
                    messages[it.parentId!!] = lruCache
                }
                messageCacheForBatch.put(it.id, it as Message)
            }
        } else if (collection == Collections.FILTER.value) {
            if (obj.isEmpty()) {
                return
            }
            val messageCacheForBatch = filters[obj.first().parentId] ?: LRUCache<Filter>(
                maxSize = filtersCountPerDevice
            ).also { lruCache ->
                filters[obj.first().parentId!!] = lruCache
            }
            obj.forEach {
                messageCacheForBatch.put(it.id, it as Filter)
            }
        }
    }

    /**
     * Only devices can be looked up by ID; every other collection yields null.
     */
    override fun restoreById(id: String, collection: String): Storable? {
        return if (collection == Collections.DEVICE.value) {
            devices[id]
        } else {
            null
        }
    }

    /**
     * mutableMapOf keeps insertion order, so this is the earliest stored device that is still
     * present.
     */
    override fun restoreFirst(collection: String): Storable? {
        if (collection == Collections.DEVICE.value && devices.isNotEmpty()) {
            return devices.values.first()
        }
        return null
    }

    @Synchronized
    override fun restoreAll(collection: String): List<Storable> {
        return if (collection == Collections.DEVICE.value) {
            devices.values.toList()
        } else if (collection == Collections.MESSAGE.value) {
            val resultList = mutableListOf<Storable>()
            messages.forEach { (_, lruCache) -> resultList.addAll(lruCache.toList()) }
            resultList
        } else {
            listOf()
        }
    }

    /**
     * The limit is applied after joining all caches in the order their parents were first stored,
     * so earlier parents fill it first. Example: p1 holds 3 messages, p2 holds 2, limit 4 gives
     * all of p1 and the oldest of p2. A negative limit makes take throw IllegalArgumentException.
     */
    @Synchronized
    override fun restoreAll(limit: Int, collection: String): List<Storable> {
        return if (collection == Collections.MESSAGE.value) {
            val resultList = mutableListOf<Storable>()
            messages.forEach { (_, lruCache) -> resultList.addAll(lruCache.toList()) }
            resultList.take(limit)
        } else if (collection == Collections.BATCH.value) {
            val resultList = mutableListOf<Storable>()
            batches.forEach { (_, lruCache) -> resultList.addAll(lruCache.toList()) }
            resultList.take(limit)
        } else {
            listOf()
        }
    }

    @Synchronized
    override fun restoreByParentId(parentId: String, collection: String): List<Storable> {
        return if (collection == Collections.DEVICE.value) {
            // For devices the parentId is matched as the device's own ID, giving a list of zero or
            // one device.
            devices[parentId]?.let { listOf(it) } ?: listOf()
        } else if (collection == Collections.BATCH.value) {
            batches[parentId]?.toList() ?: listOf()
        } else if (collection == Collections.MESSAGE.value) {
            messages[parentId]?.toList() ?: listOf()
        } else if (collection == Collections.FILTER.value) {
            filters[parentId]?.toList() ?: listOf()
        } else {
            listOf()
        }
    }

    @Synchronized
    override fun restoreByParentId(parentId: String, limit: Int, collection: String): List<Storable> {
        return if (collection == Collections.MESSAGE.value) {
            val objects = messages[parentId]?.toList() ?: listOf()
            objects.take(limit)
        } else if (collection == Collections.BATCH.value) {
            val objects = batches[parentId]?.toList() ?: listOf()
            objects.take(limit)
        } else {
            listOf()
        }
    }

    /**
     * Each ID is searched in every cache of the collection, because the parent is unknown. The
     * count returned is ids.size, whether or not any entry was found. Devices cannot be removed
     * this way and return 0.
     */
    @Synchronized
    override fun removeByIds(ids: List<String>, collection: String): Int {
        if (collection == Collections.MESSAGE.value) {
            ids.forEach { messageId ->
                messages.forEach { (_, batches) ->
                    batches.delete(messageId)
                }
            }
            return ids.size
        } else if (collection == Collections.BATCH.value) {
            ids.forEach { messageId ->
                batches.forEach { (_, batch) ->
                    batch.delete(messageId)
                }
            }
            return ids.size
        } else if (collection == Collections.FILTER.value) {
            ids.forEach { messageId ->
                filters.forEach { (_, filter) ->
                    filter.delete(messageId)
                }
            }
            return ids.size
        }
        return 0
    }

    /**
     * Because the maps are shared, this empties the store for every instance.
     */
    fun clearAll() {
        devices.clear()
        batches.clear()
        messages.clear()
        filters.clear()
    }
}
