/*
 * Maps one dcas_library_devices row to a value object; parent_id is indexed and may be null, and
 * body is kept as an opaque BLOB.
 */
package com.obsatro.dcas.client.storage.android.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "dcas_library_devices")
data class DeviceRoomEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "parent_id", index = true)
    val parentId: String?,
    @ColumnInfo(name = "body", typeAffinity = ColumnInfo.BLOB)
    val body: ByteArray,
) {
    /**
     * Overridden because a data class would compare the ByteArray by reference; rows match on id,
     * on parentId (two nulls count as equal) and on every byte of body.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeviceRoomEntity

        if (id != other.id) return false
        if (parentId != other.parentId) return false
        if (!body.contentEquals(other.body)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null parentId adds 0 to the hash, so hashing never dereferences null.
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + body.contentHashCode()
        return result
    }
}
