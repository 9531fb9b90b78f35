/*
 * Keeps a storable batch whose state lives in a protobuf builder, holding the anonymous flag, user
 * IDs, extension maps and a failed-sending-cycles count. The constructor writes its arguments into
 * the builder, and restore rebuilds a batch by merging stored bytes into a fresh builder. The fail
 * count lives in an AtomicInteger and is copied into the builder only when body() serializes it.
 */
package com.obsatro.dcas.client.core.messages.cloud

import com.google.protobuf.ByteString
import com.obsatro.dcas.client.core.messages.ID
import com.obsatro.dcas.client.core.store.Collections
import com.obsatro.dcas.client.core.store.Storable
import java.util.concurrent.atomic.AtomicInteger

class Batch(
    id: String,
    parentId: String? = null,
    anonymous: Boolean = false,
    userIds: List<ID> = emptyList(),
    failedSendingCycles: Int = 0,
    extensions: Map<String, Map<String, String>>? = null
) : Storable(id, parentId) {

    /**
     * Live counter for failed sends, which incrementFailsCount bumps without touching the builder.
     */
    private val fails = AtomicInteger(failedSendingCycles)
    val batchBuilder: com.obsatro.dcas.client.Batch.Builder = com.obsatro.dcas.client.Batch.newBuilder()
    /**
     * The getter always reads the builder, so the backing field only mirrors the last value set.
     */
    var anonymous: Boolean = false
        get() = batchBuilder.anonymous
        set(value) {
            batchBuilder.anonymous = value
            field = value
        }
    /**
     * Reads and writes go through fails, so the value matches incrementFailsCount calls made
     * since.
     */
    var failedSendingCycles: Int = 0
        get() = fails.get()
        set(value) {
            fails.set(value)
            field = fails.get()
        }

    /**
     * Each read rebuilds the list from the builder, decoding values as UTF-8 and mapping types by
     * name, so IDs merged in by restore show up here.
     */
    var userIds: List<ID> = emptyList()
        get() {
            // Returns early when both are empty, to skip rebuilding an empty list.
            if (field.isEmpty() && batchBuilder.idsList.isEmpty()) {
                return field
            }

            field = if (batchBuilder.idsList.isEmpty()) {
                emptyList()
            } else {
                batchBuilder.idsList.map {
                    ID(
                        value = it.value.toStringUtf8(),
                        type = ID.Type.valueOf(it.type.name)
                    )
                }.toList()
            }

            return field
        }

    /**
     * Here the names refer to the constructor parameters, which shadow the properties of the same
     * name.
     */
    init {
        batchBuilder.anonymous = anonymous
        batchBuilder.failedSendingCycles = failedSendingCycles
        // Each outer key becomes one Extension entry whose items are the inner map, so a repeated
        // key in a later merge replaces the earlier entry.
        extensions?.forEach { (collectionName, entry) ->
            val extensionBuilder = com.obsatro.dcas.client.Batch.Extension.newBuilder()
            extensionBuilder.putAllItems(entry)
            batchBuilder.putExtensions(collectionName, extensionBuilder.build())
        }
        userIds.forEach {
            val userIdBuilder = batchBuilder.addIdsBuilder()
            userIdBuilder.type = com.obsatro.types.id.ID.Type.valueOf(it.type.name)
            // toByteArray encodes as UTF-8, which matches toStringUtf8 in the userIds getter.
            userIdBuilder.value = ByteString.copyFrom(it.value.toByteArray())
            userIdBuilder.build()
        }
        // These assignments run the setters, which sync fails and the builder with the constructor
        // values.
        this.anonymous = anonymous
        this.failedSendingCycles = failedSendingCycles
        this.userIds = userIds
    }

    companion object {
        /**
         * Builds an empty batch, whose fails starts at 0, and then merges the stored bytes.
         */
        fun restore(id: String, parentID: String, body: ByteArray): Batch {
            val batch = Batch(id = id, parentId = parentID)

            batch.batchBuilder.mergeFrom(body)
            // Needed because mergeFrom sets only the builder field, and fails would otherwise stay
            // 0 and overwrite the stored count in body().
            batch.fails.set(batch.batchBuilder.failedSendingCycles)
            return batch
        }
    }

    fun userIDs(): List<com.obsatro.types.id.ID> = batchBuilder.idsList.toList()

    fun incrementFailsCount() {
        fails.incrementAndGet()
    }

    fun extension(): MutableMap<String, com.obsatro.dcas.client.Batch.Extension> {
        return batchBuilder.extensionsMap
    }

    override fun collection(): String = Collections.BATCH.value

    override fun parentID(): String? = parentId

    /**
     * Copies the counter in first, so a batch that failed twice serializes failedSendingCycles as
     * 2.
     */
    override fun body(): ByteArray {
        batchBuilder.failedSendingCycles = fails.get()
        return batchBuilder.build().toByteArray()
    }

    override fun toString(): String {
        return "Batch(id='${id}' parentID='${parentID()}')"
    }
}
