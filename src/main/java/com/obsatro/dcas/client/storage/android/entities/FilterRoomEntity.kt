/*
 * Maps one dcas_library_filters row to a value object; parent_id is indexed and nullable, and body
 * is kept as an opaque BLOB.
 */
package com.obsatro.dcas.client.storage.android.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "dcas_library_filters")
data class FilterRoomEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id : String,
    @ColumnInfo(name = "parent_id", index = true)
    val parentId : String?,
    @ColumnInfo(name = "body", typeAffinity = ColumnInfo.BLOB)
    val body: ByteArray
) {
    /**
     * Overridden so body is compared byte by byte rather than by array reference; id and parentId
     * must also match, and two null parentIds count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterRoomEntity

        if (id != other.id) return false
        if (parentId != other.parentId) return false
        if (!body.contentEquals(other.body)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null parentId adds 0; body is hashed by content, so equal rows always give equal hash
        // codes.
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + body.contentHashCode()
        return result
    }
}
