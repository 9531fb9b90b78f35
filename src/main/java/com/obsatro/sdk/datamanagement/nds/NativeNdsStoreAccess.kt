/*
 * Wraps a native map object, kept as a handle, built from a serialized store configuration, and
 * exposes tile checks, map info, supplier IDs and handle locking. Every public call other than
 * waitForMapRelease runs under one read-write lock: queries share the read lock, while creation,
 * switching, release and close take the write lock. As a store access listener it asks the native
 * side to release its connections, then reports back once they are released. Releasing first
 * switches the map to an empty configuration; recreateMap restores it with a fresh one.
 */
package com.obsatro.sdk.datamanagement.nds

import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.withLock
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

internal class NativeNdsStoreAccess(
    private val sync: NdsStoreAccessSync,
    private val configuration: NdsStoreConfiguration,
) : AutoCloseable, StoreAccessChangedListener {

    /**
     * A single-thread view of the IO dispatcher, so release waits launched from
     * onReadOnlyAccessReleaseRequested run one after another.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO.limitedParallelism(1)) +
        CoroutineName("NativeNdsStoreAccess")

    private val lock = ReentrantReadWriteLock()

    private val listenerId: String = "NativeNdsStoreAccess"

    /**
     * Zero means no native object; close resets it to zero, and the guarded methods test for it.
     */
    var mapHandle: Long = 0L
        private set
    var directMapAddress: Long = 0
        private set

    /**
     * Release is requested on the new handle at once; access is later given through grantMapAccess
     * when the store grants read-only access.
     */
    init {
        mapHandle = create(buildConfiguration())
        requestMapRelease(mapHandle)
        directMapAddress = getDirectMapAddress(mapHandle)
        sync.addListener(this)
    }

    /**
     * Polls without taking the lock, suspending RELEASE_POLL_INTERVAL between checks until the
     * native side reports that its connections are released.
     */
    suspend fun waitForMapRelease() {
        while (!isMapReleased(mapHandle)) {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.DEBUG,
                    "Native map connections not released yet, waiting for " +
                        "${RELEASE_POLL_INTERVAL.inWholeMilliseconds} ms",
                    null,
                )
            }
            delay(RELEASE_POLL_INTERVAL)
        }
    }

    /**
     * The Int tile ID is widened with its sign, so -1 reaches the native call as -1L.
     */
    fun checkNavigationTile(packedTileId: Int): Boolean = lock.read {
        isNavigationTileAvailable(mapHandle, packedTileId.toLong())
    }

    /**
     * The native side returns a serialized NdsMapInfo message; each map entry becomes one group
     * whose key is widened to Long and whose products are collected into a set.
     */
    fun readMapInfo(): NdsMapInfo = lock.read {
        val ndsMapInfo = NdsStoreAccess.NdsMapInfo.parseFrom(getMapInfo(mapHandle))
        val ndsProductGroups =
            ndsMapInfo.ndsProductInfosMap.map { (productId, ndsProductSet) ->
                NdsProductGroup(
                    id = productId.toLong(),
                    products = ndsProductSet.productList.map { product ->
                        NdsProduct(
                            baselineMapId = product.baselineId,
                            supplierId = product.supplierId,
                            id = product.productId,
                            name = product.productName,
                        )
                    }.toSet(),
                )
            }
        NdsMapInfo(ndsProductGroups.toList())
    }

    /**
     * Teardown runs only once, since the handle is zeroed at the end. Cancelling the scope stops
     * any release wait still pending from onReadOnlyAccessReleaseRequested. The write lock is
     * reentrant, so the nested releaseMapConnection call can take it again.
     */
    override fun close() = lock.writeLock().withLock {
        if (mapHandle != 0L) {
            sync.removeListener(this)
            scope.cancel()
            releaseMapConnection()
            destroy(mapHandle)
            mapHandle = 0L
        }
    }

    /**
     * An existing handle is switched in place to a freshly built configuration, and only a zeroed
     * handle gets a new native object. The direct address is read again in both cases.
     */
    fun recreateMap() = lock.writeLock().withLock {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "Recreating native map object.", null)
        }
        if (mapHandle != 0L) {
            switchMap(mapHandle, buildConfiguration())
        } else {
            mapHandle = create(buildConfiguration())
        }
        directMapAddress = getDirectMapAddress(mapHandle)
    }

    /**
     * Blocks the calling thread, holding the write lock, for up to RELEASE_WAIT_TIMEOUT. With a 50
     * ms poll that is about 20 checks. After a timeout it goes on, and switches to an empty
     * configuration anyway.
     */
    fun releaseMapConnection() = lock.writeLock().withLock {
        if (mapHandle != 0L) {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "Releasing native map connection.", null)
            }
            requestMapRelease(mapHandle)
            runBlocking {
                withTimeoutOrNull(RELEASE_WAIT_TIMEOUT) {
                    waitForMapRelease()
                }
            }
            switchMap(mapHandle, ByteArray(0))
            directMapAddress = 0L
        }
    }

    /**
     * Only the store path is always set; keystore path, permit and country code are added only
     * when present. An unsupported permit subtype throws IllegalArgumentException out of init or
     * recreateMap.
     */
    private fun buildConfiguration(): ByteArray {
        val configBuilder = NdsStoreAccess.NdsStoreAccessConfiguration.newBuilder()
            .setNdsStorePath(configuration.ndsStorePath.absolutePath)
        configuration.keystorePath?.let {
            configBuilder.setKeystorePath(it.absolutePath)
        }
        configuration.accessPermit?.let {
            val accessParametersBuilder = NdsStoreAccess.NdsStoreAccessPermit.newBuilder()
                .setContent(it.content)
                .setType(
                    when (it) {
                        is NdsStoreAccessPermit.KeystorePassword ->
                            NdsStoreAccess.NdsStoreAccessPermit.PERMIT_TYPE.PASSWORD
                        is NdsStoreAccessPermit.MapLicense ->
                            NdsStoreAccess.NdsStoreAccessPermit.PERMIT_TYPE.MAP_LICENSE
                        else -> throw IllegalArgumentException("Non-supported NdsStoreAccessPermit: ${it::class.java.name}")
                    },
                )
            configBuilder.setStoreAccessPermit(accessParametersBuilder.build())
        }
        configuration.geopoliticalView?.let {
            configBuilder.setIsoCountryCode(it)
        }
        return configBuilder.build().toByteArray()
    }

    override val storeAccessChangedListenerId: String
        get() = listenerId

    override fun onReadOnlyAccessGranted(mapChanged: Boolean) = lock.writeLock().withLock {
        grantMapAccess(mapHandle)
    }

    /**
     * The callback runs at once when there is no handle. Otherwise it runs later on the scope,
     * after polling shows the release is done, so the write lock is not held while waiting.
     */
    override fun onReadOnlyAccessReleaseRequested(accessReleased: AccessReleasedCallback): Unit =
        lock.writeLock().withLock {
            if (mapHandle != 0L) {
                if (Logger.isLoggable(LogLevel.DEBUG)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.DEBUG,
                        "Requesting to release native map handles.",
                        null,
                    )
                }
                requestMapRelease(mapHandle)
                scope.launch {
                    waitForMapRelease()
                    accessReleased.invoke()
                }
            } else {
                accessReleased.invoke()
            }
        }

    /**
     * Throws once the instance is closed; otherwise returns the native lock value that
     * unlockMapHandle and getGlobalVersionNumber take.
     */
    fun lockMapHandle(): Long = lock.read {
        if (mapHandle == 0L) {
            throw IllegalStateException("Instance has been closed.")
        }
        lockNative(mapHandle)
    }

    fun unlockMapHandle(lockedHandle: Long) = lock.read {
        unlockNative(mapHandle, lockedHandle)
    }

    fun checkVisualisationTile(packedTileId: Int): Boolean = lock.read {
        isVisualisationTileAvailable(mapHandle, packedTileId.toLong())
    }

    fun getSupplierIds(): List<Int> = lock.read {
        getAllSupplierIds(mapHandle).toList()
    }

    /**
     * Long to ULong keeps the bits, so a native -1 reads as 18446744073709551615.
     */
    fun getGlobalVersionNumber(lockedHandle: Long): ULong = lock.read {
        globalVersionNumberNative(lockedHandle).toULong()
    }

    private external fun create(configuration: ByteArray): Long

    private external fun destroy(mapHandle: Long)

    private external fun isNavigationTileAvailable(mapHandle: Long, packedTileId: Long): Boolean

    private external fun isVisualisationTileAvailable(mapHandle: Long, packedTileId: Long): Boolean

    private external fun getMapInfo(mapHandle: Long): ByteArray

    private external fun grantMapAccess(mapHandle: Long)

    private external fun requestMapRelease(mapHandle: Long)

    private external fun isMapReleased(mapHandle: Long): Boolean

    private external fun switchMap(mapHandle: Long, configuration: ByteArray)

    private external fun lockNative(mapHandle: Long): Long

    private external fun unlockNative(mapHandle: Long, lockedHandle: Long)

    private external fun getDirectMapAddress(mapHandle: Long): Long

    private external fun globalVersionNumberNative(lockedHandle: Long): Long

    private external fun getAllSupplierIds(mapHandle: Long): IntArray

    companion object {
        private const val TAG = "NativeNdsStoreAccess"

        /**
         * Loads the native library when the companion is first used, before any external function
         * is called.
         */
        init {
            @Suppress("UnsafeDynamicallyLoadedCode")
            NativeLibraryLoader.load("tomtom-navsdk")
        }

        val RELEASE_POLL_INTERVAL = 50.milliseconds

        val RELEASE_WAIT_TIMEOUT = 1.seconds
    }
}
