package com.obsatro.dcas.client.core.store

import com.google.protobuf.InvalidProtocolBufferException

/**
 * <p>Handy abstraction for any storage communication like read/write operations with
 * entities.</p>
 *
 * <p>This store is organized into following structure:</p>
 * <pre>
 *     Collection --------------- [Device]
 *       \--------------- [Filter]
 *       |     \------- [Filter]
 *       |               ......
 *       |
 *       \--------------- [Batch]
 *       |     \------- [Batch]
 *       |               ......
 *       \--------------- [Message]
 *       |     \------- [Message]
 *       |               ......
 * </pre>
 */
interface Storage {
    /**
     * Checks if storage connection is closed
     * @return true if storage client is already closed, otherwise false.
     */
    fun isClosed(): Boolean

    /**
     * Insert or update entity.
     *
     * @param obj store new entity based on id or update existing one.
     *
     * @param collection entity will be inserted into defined collection.
     *
     */
    fun store(obj: Storable, collection: String)

    /**
     * Inserts or update collection of entities. The entities must belong to the same parent id.
     *
     * @param obj contains collection of items that will be inserted to the store.
     *
     * @param collection entities will be inserted into defined collection.
     */
    fun store(obj: List<Storable>, collection: String)

    /**
     * Restores entity by defined unique id.
     *
     * @param id extract entity based on its unique id.
     *
     * @return found entity or null if there is no entity in the store.
     */
    fun restoreById(id: String, collection: String): Storable?

    /**
     * Returns first entity that exists in the store.
     *
     * @return found entity or null if there is no entity in the store.
     */
    fun restoreFirst(collection: String): Storable?

    /**
     * Use for getting all items from collection.
     *
     * @param collection define which collection you need to extract all items from.
     *
     * @return list of items or empty list.
     */
    fun restoreAll(collection: String): List<Storable>

    /**
     * Use for getting at most [limit] items from collection.
     *
     * @param collection define which collection you need to extract all items from.
     *
     * @return list of items or empty list.
     */
    fun restoreAll(limit: Int, collection: String): List<Storable>

    /**
     * Restores entities by their parent id. For instance deviceId or batchId depending on
     * the entity.
     *
     * @param parentId link this entity to its parent.
     *
     * @return found entities or empty list in case no entity was found with defined parent id.
     */
    @Throws(InvalidProtocolBufferException::class)
    fun restoreByParentId(parentId: String, collection: String) : List<Storable>

    /**
     * Restores entities with limit by their parent id. For instance deviceId or batchId depending on
     * the entity.
     *
     * @param parentId link this entity to its parent.
     *
     * @param limit maximum number of returned items.
     *
     * @param collection search will be handled based on the collection.
     *
     * @return found entities or empty list in case no entity was found with defined parent id.
     */
    fun restoreByParentId(parentId: String, limit: Int, collection: String) : List<Storable>

    /**
     * Remove entity from the store based on its id.
     *
     * @param ids extract entity based on its unique id.
     *
     * @param collection defines the scope of the items that will be extracted.
     *
     * @return number of given ids, or 0 if the collection is not supported.
     */
    fun removeByIds(ids: List<String>, collection: String): Int
}
