/*
 * Declares the Room database over four entity tables and exposes one DAO per table plus one for
 * raw queries. Room generates the subclass that implements these abstract getters, and it checks
 * that every entity listed in @Database is known to the schema of this version.
 */
package com.obsatro.dcas.client.storage.android.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.obsatro.dcas.client.storage.android.entities.BatchRoomEntity
import com.obsatro.dcas.client.storage.android.entities.DeviceRoomEntity
import com.obsatro.dcas.client.storage.android.entities.FilterRoomEntity
import com.obsatro.dcas.client.storage.android.entities.MessageRoomEntity

/**
 * The Room database of [com.obsatro.dcas.client.storage.android.DcasRoomStorage]. Version 2 is the
 * schema that MIGRATION_1_2 leads to.
 */
@Database(
    entities = [
        BatchRoomEntity::class,
        DeviceRoomEntity::class,
        FilterRoomEntity::class,
        MessageRoomEntity::class
    ],
    version = 2,
    exportSchema = false
)
abstract class AndroidRoomStorage : RoomDatabase() {
    abstract fun batchDao(): BatchDao
    abstract fun deviceDao(): DeviceDao
    abstract fun filterDao(): FilterDao
    abstract fun messageDao(): MessageDao
    /**
     * This DAO has no entity of its own; it runs raw statements against the same database as the
     * table DAOs.
     */
    abstract fun sqliteDao(): SqliteDao
}
