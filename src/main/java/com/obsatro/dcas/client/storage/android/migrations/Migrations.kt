package com.obsatro.dcas.client.storage.android.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.obsatro.dcas.client.core.device.Device
import com.obsatro.dcas.client.core.device.Filter
import com.obsatro.dcas.client.core.device.Profile
import com.obsatro.dcas.client.core.messages.cloud.Batch
import java.util.UUID

/**
 * Version 2 links rows by parent_id from device to filter to batch to message; existing data is
 * either reattached to one new chain or deleted.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // alter device table and add parent_id column
        database.execSQL("ALTER TABLE dcas_library_devices ADD COLUMN parent_id TEXT")
        // Index names follow Room's index_<table>_<column> pattern so they match the indices the
        // entities declare.
        database.execSQL("CREATE INDEX index_dcas_library_devices_parent_id ON dcas_library_devices(parent_id)")

        // create new filters table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `dcas_library_filters` (`id` TEXT NOT NULL, `parent_id` TEXT, `body` BLOB NOT NULL, PRIMARY KEY(`id`))"
        )
        database.execSQL("CREATE INDEX index_dcas_library_filters_parent_id ON dcas_library_filters(parent_id)")

        // migrate batch table
        // Check the latest saved device id by the batches table, if any exists
        // create a default filter and batch and assign the messages to that batch and filter
        val cursor = database.query("SELECT parent_id FROM dcas_library_batches")
        try {
            if (cursor.count > 0) {
                // The query has no ORDER BY, so the chosen device id comes from whichever batch
                // row SQLite returns last.
                cursor.moveToPosition(cursor.count - 1)
                val deviceId = cursor.getString(0)
                // LIMIT 1 makes this 0 or 1; it only tells whether any message exists.
                val messageCount = database.query("SELECT id, parent_id, body FROM dcas_library_messages LIMIT 1").count
                if (messageCount > 0) {
                    val batchId = UUID.randomUUID().toString()
                    val filter = Filter()
                    val batch = Batch(batchId, filter.id)

                    // A NULL parent_id throws here, and the catch below then deletes all stored
                    // data.
                    val device = Device(deviceId!!, deviceId, profiles = listOf(Profile()))

                    // clean up existing data
                    database.execSQL("DELETE FROM dcas_library_batches")

                    // insert device and filter
                    database.execSQL("INSERT OR REPLACE INTO dcas_library_devices (id, parent_id, body) VALUES (?, ?, ?)", arrayOf(deviceId, deviceId, device.body()))
                    // Inserts follow the parent chain: the filter points to the device, the batch
                    // to the filter, then every message to the batch.
                    database.execSQL("INSERT INTO dcas_library_filters (id, parent_id, body) VALUES (?, ?, ?)", arrayOf(filter.id, deviceId, filter.body()))

                    // update batch
                    database.execSQL("INSERT INTO dcas_library_batches (id, parent_id, body) VALUES (?, ?, ?)", arrayOf(batchId, filter.id, batch.body()))

                    // update message
                    database.execSQL("UPDATE dcas_library_messages set parent_id = ?", arrayOf(batchId))
                } else {
                    // just clean up
                    database.execSQL("DELETE FROM dcas_library_batches")
                    database.execSQL("DELETE FROM dcas_library_devices")
                }
            } else {
                // just clean up
                database.execSQL("DELETE FROM dcas_library_messages")
                database.execSQL("DELETE FROM dcas_library_batches")
                database.execSQL("DELETE FROM dcas_library_devices")
            }
        } catch (e: Exception) {
            // on any failure drop all stored data
            database.execSQL("DELETE FROM dcas_library_messages")
            database.execSQL("DELETE FROM dcas_library_batches")
            database.execSQL("DELETE FROM dcas_library_devices")
        }
    }
}
