/*
 * Stores Storable objects in a Room database. Each call picks one of four DAOs (batch, device,
 * message, filter) by collection name, and reads rebuild domain objects through their restore
 * functions. Every read and write method is synchronized on this object. After close, each of
 * those methods does nothing and returns null, an empty list or zero. When a size limit is set, a
 * single-thread scheduler keeps running DcasDbSizeOptimiser. It measures the database file,
 * deletes enough message rows to cover the excess and then vacuums. close stops that scheduler
 * before closing the database.
 */
package com.obsatro.dcas.client.storage.android

import android.content.Context
import android.util.Log
import androidx.room.Room
import androidx.sqlite.db.SimpleSQLiteQuery
import com.google.protobuf.InvalidProtocolBufferException
import com.obsatro.dcas.client.core.device.Device
import com.obsatro.dcas.client.core.device.Filter
import com.obsatro.dcas.client.core.messages.cloud.Batch
import com.obsatro.dcas.client.core.messages.cloud.Message
import com.obsatro.dcas.client.core.store.Collections
import com.obsatro.dcas.client.core.store.Storable
import com.obsatro.dcas.client.core.store.Storage
import com.obsatro.dcas.client.storage.android.database.AndroidRoomStorage
import com.obsatro.dcas.client.storage.android.entities.BatchRoomEntity
import com.obsatro.dcas.client.storage.android.entities.DeviceRoomEntity
import com.obsatro.dcas.client.storage.android.entities.FilterRoomEntity
import com.obsatro.dcas.client.storage.android.entities.MessageRoomEntity
import com.obsatro.dcas.client.storage.android.migrations.MIGRATION_1_2
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * context is used both to build the database and to find its file in dbSize. The default
 * StorageSizeLimit(0) means unlimited, so no optimizer thread is started.
 */
class DcasRoomStorage constructor(
    val context: Context,
    val dbName: String,
    val storageSize: StorageSizeLimit = StorageSizeLimit(0),
    val inMemory : Boolean = false
) : Storage {

    private val TAG = "DcasRoomStorage"

    val dbRoom: AndroidRoomStorage

    /**
     * Set only by close and checked by the synchronized methods. It is separate from isClosed,
     * which asks Room whether the database is open.
     */
    private var closed = false

    /**
     * Non-null only while a size limit is active and close has not run yet.
     */
    private var sizeOptimizerExecutor: ScheduledExecutorService? = null

    companion object {
        private var dcasRoomStorage: DcasRoomStorage? = null

        /**
         * Builds the instance on the first call only. Later calls return that same object even if
         * dbName or inMemory differ. The instance made here always has the default, unlimited size
         * limit, and it keeps the application context rather than the one passed in.
         */
        fun getInstance(context: Context, dbName: String, inMemory: Boolean = false): DcasRoomStorage {
            if (dcasRoomStorage == null) {
                val applicationContext = context.applicationContext
                dcasRoomStorage = DcasRoomStorage(applicationContext, dbName, inMemory = inMemory)
            }
            return dcasRoomStorage!!
        }

        /**
         * Only drops the cached reference; it does not close the database or stop the optimizer.
         */
        fun destroyInstance() {
            dcasRoomStorage = null
        }
    }

    init {

        dbRoom = if (inMemory) {
            Room.inMemoryDatabaseBuilder(
                context,
                AndroidRoomStorage::class.java
            )
        } else {
            Room.databaseBuilder(
                context,
                AndroidRoomStorage::class.java,
                dbName
            )
        }.addMigrations(MIGRATION_1_2).build()

        if (storageSize.isLimited()) {
            sizeOptimizerExecutor = Executors.newSingleThreadScheduledExecutor()
            // The first check runs at once (zero initial delay). Each later run starts cleanDelay
            // after the previous run finishes.
            sizeOptimizerExecutor!!.scheduleWithFixedDelay(
                DcasDbSizeOptimiser(this, storageSize),
                0,
                storageSize.cleanDelay,
                storageSize.timeUnit
            )
        }
    }

    @Synchronized
    override fun store(obj: Storable, collection: String) {
        if (closed) {
            Log.w(TAG, "store method called on the closed database.")
            return
        }

        when {
            // The batch and message branches store a missing parent as the text "null", while the
            // device branch passes parentID() unchanged. The filter branch reads the parentId
            // property instead of parentID(). A collection matching no branch is ignored without
            // any log.
            collection == Collections.BATCH.value -> dbRoom.batchDao().insert(
                BatchRoomEntity(
                    id = obj.id,
                    parentId =  obj.parentID() ?: "null",
                    body = obj.body()
                )
            )
            collection == Collections.DEVICE.value -> dbRoom.deviceDao().insert(
                DeviceRoomEntity(
                    id = obj.id,
                    parentId = obj.parentID(),
                    body = obj.body()
                )
            )
            collection == Collections.MESSAGE.value -> dbRoom.messageDao().insert(
                MessageRoomEntity(
                    id = obj.id,
                    parentId = obj.parentID() ?: "null",
                    body = obj.body()
                )
            )
            collection == Collections.FILTER.value -> dbRoom.filterDao().insert(
                FilterRoomEntity(
                    id = obj.id,
                    parentId = obj.parentId,
                    body = obj.body()
                )
            )
        }
    }

    /**
     * Only the message and filter collections are written here; a list for any other collection is
     * dropped.
     */
    @Synchronized
    override fun store(obj: List<Storable>, collection: String) {
        if (closed) {
            Log.w(TAG, "store method called on the closed database.")
            return
        }

        when  {
            collection == Collections.MESSAGE.value -> dbRoom.messageDao().insertAll(obj.map {
                MessageRoomEntity(
                    id = it.id, parentId =
                    it.parentID() ?: "null", body = it.body()
                )
            })
            collection == Collections.FILTER.value -> dbRoom.filterDao().insertAll(obj.map {
                FilterRoomEntity(
                    id = it.id,
                    parentId = it.parentId,
                    body = it.body()
                )
            })
        }
    }

    /**
     * Only the device collection can be looked up by id; every other collection yields null.
     */
    @Synchronized
    override fun restoreById(id: String, collection: String): Storable? {
        if (closed) {
            return null
        }

        return when  {
            collection == Collections.DEVICE.value -> {
                val byId = dbRoom.deviceDao().findById(id)

                return if (byId != null) {
                    Device.restore(byId.id, byId.parentId, byId.body)
                } else {
                    null
                }
            }
            else -> null
        }
    }

    @Synchronized
    @Throws(InvalidProtocolBufferException::class)
    override fun restoreByParentId(parentId: String, collection: String): List<Storable> {
        if (closed) {
            return emptyList()
        }

        return when {
            collection == Collections.DEVICE.value -> dbRoom.deviceDao().findAllByParentId(parentId).map {
                Device.restore(
                    it.id,
                    it.parentId,
                    it.body
                )
            }
            collection == Collections.BATCH.value -> dbRoom.batchDao().findAllByParentId(parentId).map {
                Batch.restore(
                    it.id,
                    it.parentId,
                    it.body
                )
            }
            collection == Collections.MESSAGE.value -> dbRoom.messageDao().findAllByParentId(parentId).map {
                Message.restore(
                    it.id,
                    it.parentId,
                    it.body
                )
            }
            collection == Collections.FILTER.value -> dbRoom.filterDao().findAllByParentId(parentId).map {
                Filter.restore(
                    it.id,
                    it.parentId!!,
                    it.body
                )
            }
            else -> emptyList()
        }
    }

    /**
     * Row-count-limited lookup, supported for messages and batches only; how the limit applies is
     * up to the DAO queries.
     */
    @Synchronized
    override fun restoreByParentId(parentId: String, limit: Int, collection: String): List<Storable> {
        if (closed) {
            return emptyList()
        }

        return when {
            collection == Collections.MESSAGE.value -> dbRoom.messageDao().findAllByParentId(
                parentId,
                limit
            ).map { Message.restore(it.id, it.parentId, it.body) }
            collection == Collections.BATCH.value -> dbRoom.batchDao().findAllByParentId(
                parentId,
                limit
            ).map { Batch.restore(it.id, it.parentId, it.body) }
            else -> emptyList()
        }
    }

    /**
     * Supports only the device collection; which row counts as first is decided by the DAO query.
     */
    @Synchronized
    override fun restoreFirst(collection: String): Storable? {
        if (closed) {
            Log.w(TAG, "restore method called on the closed database.")
            return null
        }

        return when  {
            collection == Collections.DEVICE.value -> {
                val first = dbRoom.deviceDao().findFirst()

                return if (first != null) {
                    Device.restore(first.id, first.parentId, first.body)
                } else {
                    null
                }
            }
            else -> null
        }
    }

    @Synchronized
    override fun restoreAll(collection: String): List<Storable> {
        if (closed) {
            Log.w(TAG, "restore method called on the closed database.")
            return emptyList()
        }

        return when {
            collection == Collections.DEVICE.value -> dbRoom.deviceDao().findAll().map { Device.restore(it.id, it.parentId, it.body) }
            else -> emptyList()
        }
    }

    /**
     * Only messages can be read with a limit; any other collection returns an empty list.
     */
    @Synchronized
    override fun restoreAll(limit: Int, collection: String): List<Storable> {
        if (closed) {
            return emptyList()
        }

        return when {
            collection == Collections.MESSAGE.value -> dbRoom.messageDao().findAll(limit).map {
                Message.restore(
                    it.id,
                    it.parentId,
                    it.body
                )
            }
            else -> emptyList()
        }
    }

    /**
     * Returns the row count reported by the DAO delete. The device collection has no branch, so
     * its removals report 0.
     */
    @Synchronized
    override fun removeByIds(ids: List<String>, collection: String): Int {
        if (closed) {
            return 0
        }

        return when {
            collection == Collections.MESSAGE.value -> dbRoom.messageDao().delete(ids)
            collection == Collections.BATCH.value -> dbRoom.batchDao().delete(ids)
            collection == Collections.FILTER.value -> dbRoom.filterDao().delete(ids)
            else -> 0
        }
    }

    /**
     * Reflects Room's open state, not the closed flag; the optimizer checks this before each run.
     */
    override fun isClosed(): Boolean {
        return  !dbRoom.isOpen
    }

    @Synchronized
    @Throws(IOException::class)
    fun close() {
        closed = true
        sizeOptimizerExecutor?.let {
            it.shutdownNow()
            sizeOptimizerExecutor =  null
        }
        dbRoom.close()
    }

    /**
     * Rebuilds the database file so pages freed by deletes are given back. The optimizer calls
     * this after deleting messages so the file length actually drops.
     */
    fun vacuum() {
        dbRoom.sqliteDao().runSupportSqliteQuery(SimpleSQLiteQuery("VACUUM"))
    }

    fun walCheckPoint(): Int {
        return  dbRoom.sqliteDao().runSupportSqliteQuery(SimpleSQLiteQuery("PRAGMA wal_checkpoint(full)"))
    }

    /**
     * Measures only the file named dbName and returns -1 when it is missing. With a positive
     * limit, -1 is below limitInByteUnits, so the optimizer then does nothing.
     */
    val dbSize : Long get() {
        val databasePath = context.getDatabasePath(dbName)
        if (databasePath.exists()) {
            return databasePath.length()
        } else {
            Log.w(TAG, "Database $dbName doesn't exists")
            return -1
        }
    }

    /**
     * Scheduled task that brings the database file back under the byte limit by deleting message
     * rows and then vacuuming.
     */
    class DcasDbSizeOptimiser(
        private val storage: DcasRoomStorage,
        private val storageSize: StorageSizeLimit
    ) : Runnable {

        private val TAG = "DcasDbSizeOptimiser"

        override fun run() {
            if (storage.isClosed()) {
                return
            }

            try {
                val size = storage.dbSize
                // 64 to store whole information about message what is not in the body
                val getByteMessageSize : (MessageRoomEntity) -> Int = {
                    64 + it.body.size
                }

                // Example with a 10 MB limit: limitInByteUnits is 10485760. A size of 10600000
                // passes this check and gives a diff of 114240 bytes to free.
                if (size < storageSize.limitInByteUnits) {
                    return
                }
                Log.i(TAG, "Start shrinking database process. Database size is $size bytes.")
                var currBytes = 0
                var page = 0
                val diff = size - storageSize.limitInByteUnits
                val msgToClean = mutableListOf<MessageRoomEntity>()
                var msgByPage : List<MessageRoomEntity>
                // Reads messages 20 per page for at most 1000 pages, that is 20000 messages,
                // adding an estimated size for each. Deletion happens only after this loop, so the
                // table does not change while paging. With a diff of 1000 and bodies of 400 bytes,
                // the totals run 464, 928, 1392. The third message overshoots and is not added, so
                // two rows are deleted and 1392 is logged. If pages come back empty, requests go
                // on until page 1000.
                while (currBytes < diff && page < 1000) {
                    msgByPage = storage.dbRoom.messageDao().loadMessagesByPage(20, page++)
                    for (message in msgByPage) {
                        currBytes += getByteMessageSize(message)
                        // This break leaves only the for loop; the while condition then ends
                        // paging because currBytes now exceeds diff.
                        if (currBytes > diff) {
                            break
                        }
                        msgToClean.add(message)
                    }
                }
                Log.i(TAG, "Amount messages to be deleted ${msgToClean.size}" +
                        ". And approximate bytes cleanup $currBytes.")
                // All selected rows are deleted in one call, and vacuum follows so the file
                // shrinks.
                storage.dbRoom.messageDao().deleteByEntities(msgToClean)
                Log.i(TAG, "Calling vacuum on database.")
                storage.vacuum()
            } catch (e : Exception) {
                Log.e(TAG, "While optimizing database size exception handled.", e)
            }

            // Reached after a caught exception as well, but not after the early returns above.
            Log.i(TAG, "After shrinking size of DB is ${storage.dbSize} bytes.")
        }
    }

}
