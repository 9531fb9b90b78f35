/*
 * Holds a chunk's serialized bytes together with the IDs of the messages it carries and a hash
 * string.
 */
package com.obsatro.dcas.client.connector.message

data class ChunkPayload(
    val payload: ByteArray,
    val messageIds: List<String>,
    val cheapHashCode: String,
) {
    /**
     * Equality and the hash below compare the payload bytes by content plus the message ID list;
     * cheapHashCode is ignored by both.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChunkPayload

        if (!payload.contentEquals(other.payload)) return false
        if (messageIds != other.messageIds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = payload.contentHashCode()
        result = 31 * result + messageIds.hashCode()
        return result
    }
}
