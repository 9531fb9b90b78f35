/*
 * Maps one dcas_library_messages row to a value object; parent_id is required and indexed, and
 * body is kept as an opaque BLOB.
 */
package com.obsatro.dcas.client.storage.android.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "dcas_library_messages")
data class MessageRoomEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "parent_id", index = true)
    val parentId: String,
    @ColumnInfo(name = "body", typeAffinity = ColumnInfo.BLOB)
    val body: ByteArray
) {
    /**
     * Overridden because a data class would compare the ByteArray by reference; rows are equal
     * only when id, parentId and all bytes of body match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MessageRoomEntity

        if (id != other.id) return false
        if (parentId != other.parentId) return false
        if (!body.contentEquals(other.body)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + parentId.hashCode()
        // contentHashCode matches the byte-wise comparison in equals.
        result = 31 * result + body.contentHashCode()
        return result
    }
}
