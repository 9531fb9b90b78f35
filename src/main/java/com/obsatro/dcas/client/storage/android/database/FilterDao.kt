package com.obsatro.dcas.client.storage.android.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obsatro.dcas.client.storage.android.entities.FilterRoomEntity

@Dao
interface FilterDao {
    /**
     * Inserts the filter, replacing a stored one with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(filter: FilterRoomEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(filters: List<FilterRoomEntity>)

    @Query("SELECT * FROM dcas_library_filters WHERE parent_id = :parentId")
    fun findAllByParentId(parentId: String): List<FilterRoomEntity>

    /**
     * Returns the number of rows deleted.
     */
    @Query("DELETE FROM dcas_library_filters WHERE id IN (:ids)")
    fun delete(ids: List<String>): Int
}
