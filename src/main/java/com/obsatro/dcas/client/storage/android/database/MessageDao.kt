/*
 * Room DAO over the messages table. It stores messages with replace-on-conflict, reads them by
 * parent, capped by a limit or page by page, and deletes them either by id, reporting a count, or
 * by entity.
 */
package com.obsatro.dcas.client.storage.android.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obsatro.dcas.client.storage.android.entities.MessageRoomEntity

@Dao
interface MessageDao {
    /**
     * Inserts the message, replacing a stored one with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(message: MessageRoomEntity)

    /**
     * Each message whose id is already stored replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(messages: List<MessageRoomEntity>)

    @Query("SELECT * FROM dcas_library_messages WHERE parent_id = :parentId")
    fun findAllByParentId(parentId: String): List<MessageRoomEntity>

    /**
     * Returns an empty list when no message has this parent.
     */
    @Query("SELECT * FROM dcas_library_messages WHERE parent_id = :parentId LIMIT :limit")
    fun findAllByParentId(parentId: String, limit: Int): List<MessageRoomEntity>

    /**
     * Returns at most limit rows from the whole table, whatever their parent.
     */
    @Query("SELECT * FROM dcas_library_messages LIMIT :limit")
    fun findAll(limit: Int): List<MessageRoomEntity>

    /**
     * The [page]th page (from 0) of [pageSize] messages, in row order.
     */
    @Query("SELECT * FROM dcas_library_messages LIMIT :pageSize OFFSET :pageSize * :page")
    fun loadMessagesByPage(pageSize: Int, page: Int): List<MessageRoomEntity>

    /**
     * Returns the number of rows deleted.
     */
    @Query("DELETE FROM dcas_library_messages WHERE id IN (:ids)")
    fun delete(ids: List<String>): Int

    /**
     * Matches rows by the entities' primary keys; unlike delete(ids), it takes whole entities and
     * returns no count.
     */
    @Delete
    fun deleteByEntities(messages: List<MessageRoomEntity>)
}
