package com.obsatro.dcas.client.storage.android.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obsatro.dcas.client.storage.android.entities.BatchRoomEntity

@Dao
interface BatchDao {
    /**
     * Inserts the batch, replacing a stored one with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(batch: BatchRoomEntity)

    @Query("SELECT * FROM dcas_library_batches WHERE parent_id = :parentId")
    fun findAllByParentId(parentId: String): List<BatchRoomEntity>

    @Query("SELECT * FROM dcas_library_batches WHERE parent_id = :parentId LIMIT :limit")
    fun findAllByParentId(parentId: String, limit: Int): List<BatchRoomEntity>

    /**
     * Returns the number of rows deleted.
     */
    @Query("DELETE FROM dcas_library_batches WHERE id IN (:ids)")
    fun delete(ids: List<String>): Int
}
