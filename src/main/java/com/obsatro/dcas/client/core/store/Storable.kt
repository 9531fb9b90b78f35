package com.obsatro.dcas.client.core.store

/**
 * An entity kept in a [Storage]: identified by [id], linked to its parent by [parentId], saved as
 * the bytes of [body] in the collection named by [collection].
 */
abstract class Storable(
    val id: String,
    open var parentId: String?
) {
    /**
     * The name of the collection the entity belongs to (one of [Collections]).
     */
    abstract fun collection(): String

    /**
     * The serialized entity.
     */
    abstract fun body(): ByteArray

    /**
     * The id of the parent entity, or null when there is none.
     */
    abstract fun parentID(): String?
}
