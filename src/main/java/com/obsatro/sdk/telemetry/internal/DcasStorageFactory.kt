package com.obsatro.sdk.telemetry.internal

import android.content.Context
import com.obsatro.dcas.client.core.store.Storage
import com.obsatro.dcas.client.storage.android.DcasRoomStorage

/**
 * Creates the storage in which the DCAS device of the telemetry keeps its state and the messages
 * not sent yet.
 */
internal object DcasStorageFactory {
    private const val DATABASE_NAME = "sdk-telemetry-dcas.db"

    /**
     * Returns the process-wide database-backed storage; repeated calls return the same instance.
     */
    fun create(context: Context): Storage = DcasRoomStorage.getInstance(context, DATABASE_NAME)
}
