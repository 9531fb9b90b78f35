/*
 * Room DAO for the devices table: an insert that replaces on a clashing id, lookups by id or by
 * parent, and reads of the whole table, with the SQL-backed implementation generated by Room.
 */
package com.obsatro.dcas.client.storage.android.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obsatro.dcas.client.storage.android.entities.DeviceRoomEntity

@Dao
interface DeviceDao {
    /**
     * Inserts the device, replacing a stored one with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(device: DeviceRoomEntity)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM dcas_library_devices WHERE id = :id")
    fun findById(id: String): DeviceRoomEntity?

    @Query("SELECT * FROM dcas_library_devices WHERE parent_id = :parentId")
    fun findAllByParentId(parentId: String): List<DeviceRoomEntity>

    /**
     * With no ORDER BY, this is the first row SQLite yields; it returns null on an empty table.
     */
    @Query("SELECT * FROM dcas_library_devices LIMIT 1")
    fun findFirst(): DeviceRoomEntity?

    @Query("SELECT * FROM dcas_library_devices")
    fun findAll(): List<DeviceRoomEntity>
}
