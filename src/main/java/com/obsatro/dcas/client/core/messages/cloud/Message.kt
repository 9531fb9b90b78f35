/*
 * Wraps a protobuf cloud message builder as a Storable record in the MESSAGE collection.
 * Construction stamps the creation time and an optional fsid, body() serializes the built message,
 * and restore() rebuilds an instance from stored bytes.
 */
package com.obsatro.dcas.client.core.messages.cloud

import com.google.protobuf.Timestamp
import com.obsatro.dcas.client.core.store.Collections
import com.obsatro.dcas.client.core.store.Storable
import java.util.UUID

open class Message(
    id: String = UUID.randomUUID().toString(),
    parentId: String? = null,
    val messagesBuilder: com.obsatro.dcas.cloud.Message.Builder = com.obsatro.dcas.cloud.Message.newBuilder(),
    fsid: String? = null
) : Storable(id, parentId) {

    /**
     * Built once, on first access, so builder changes made after message or body() is first read
     * are left out.
     */
    val message: com.obsatro.dcas.cloud.Message by lazy { messagesBuilder.build() }

    companion object {
        fun restore(id: String, parentId: String?, body: ByteArray): Message {
            val restored = Message(id)
            restored.parentId = parentId
            // Merged after init has stamped the current time, so a created timestamp present in
            // the stored bytes replaces it.
            restored.messagesBuilder.mergeFrom(body)
            return restored
        }
    }

    init {
        this.messagesBuilder.created = timeStampNow()
        if (fsid != null) {
            this.messagesBuilder.setFsid(fsid)
        }
    }

    override fun parentID(): String? {
        return this.parentId
    }

    override fun collection(): String {
        return Collections.MESSAGE.value
    }

    override fun body(): ByteArray {
        return this.message.toByteArray()
    }

    fun seconds(): Long {
        return this.messagesBuilder.created.seconds
    }

    override fun toString(): String {
        return "Message(id='${id}' parentID='${parentID()})"
    }

    /**
     * Splits epoch milliseconds into seconds and nanos, e.g. 5250 ms gives seconds 5 and nanos
     * 250000000.
     */
    private fun timeStampNow(): Timestamp {
        val now = System.currentTimeMillis()
        return Timestamp.newBuilder()
                .setSeconds(now / 1000)
                .setNanos(((now % 1000) * 1000000).toInt()).build()
    }
}
