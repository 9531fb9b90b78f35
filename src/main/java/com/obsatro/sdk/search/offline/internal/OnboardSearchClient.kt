/*
 * Wraps a native onboard search client handle and guards it with a read/write lock, so queries,
 * map store access changes and closing never overlap. Queries take the read lock and call native
 * code, or return MapIsNotAccessibleFailure while the handle is 0. With a store, the handle is
 * built only when read access is granted and reset to 0 when release is requested. Closing sets
 * the handle to null, after which calls throw.
 */
package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.datamanagement.nds.AccessReleasedCallback
import com.obsatro.sdk.datamanagement.nds.MapIsNotAccessibleFailure
import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.datamanagement.nds.StoreAccessChangedListener
import com.obsatro.sdk.search.customdata.CustomPoiProvider
import com.obsatro.sdk.search.offline.CustomPoiDataProviderInternal
import com.obsatro.sdk.search.offline.infrastructure.AsyncQueryCallback
import com.obsatro.sdk.search.offline.infrastructure.OnboardNativeClient
import com.obsatro.sdk.search.offline.infrastructure.OnboardNativePersonalLocations
import com.obsatro.sdk.search.offline.infrastructure.proto.Search
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.suspendCancellableCoroutine

internal class OnboardSearchClient(
    private val store: NdsStore?,
    customPoiProviders: List<CustomPoiProvider>?,
    private val personalLocations: OnboardNativePersonalLocations?
) : AutoCloseable, StoreAccessChangedListener {

    /**
     * Queries and cancelAsync share the read lock, while handle replacement takes the write lock,
     * so no native call runs on a handle that is being deinitialized.
     */
    internal val lock = ReentrantReadWriteLock()

    // null once closed, 0 while the map store is not accessible
    internal var clientHandle: Long? = 0L
    /**
     * Its native handle goes into every initialize call, and the custom POI providers feed records
     * into it.
     */
    private val customPoiDataProvider = CustomPoiDataProviderInternal()

    init {
        // When store or sync is null the chain yields null, so reinitialize builds the handle at
        // once; otherwise it stays 0 until access is granted.
        store?.sync?.addListener(this)
            ?: reinitialize()

        customPoiProviders?.forEach { dataProvider ->
            dataProvider.addCustomPoiProviderDataChangeListener(customPoiDataProvider)
            // Each provider's current records are loaded once under its name, and later changes
            // arrive through the listener added just above.
            customPoiDataProvider.setRecords(dataProvider.getCustomPois(), dataProvider.getName())
        }
    }

    private val listenerId = "OnboardSearchClient"

    /**
     * Suspends until the native side answers through AsyncQueryCallback; this method resumes the
     * continuation itself only on the failure path.
     */
    suspend fun queryAsync(request: Search.Request): Either<MapIsNotAccessibleFailure, ByteArray> {
        return suspendCancellableCoroutine { continuation ->
            val callback = AsyncQueryCallback(continuation)

            // The native query starts inside the read lock, so the handle cannot be deinitialized
            // mid-call.
            val queryHandle = lock.read {
                checkNotNull(clientHandle) { "Cannot interact with the Onboard Search Client because it has been closed." }

                if (clientHandle != 0L) {
                    Either.right(OnboardNativeClient.queryAsync(clientHandle!!, request.toByteArray(), callback))
                } else {
                    Either.left(MapIsNotAccessibleFailure())
                }
            }

            when (queryHandle) {
                is Either.Left -> continuation.resume(Either.left(queryHandle.leftValue), null)
                is Either.Right -> {
                    // If the coroutine is cancelled, CancelReleaseHandler receives this client and
                    // the native query handle.
                    continuation.invokeOnCancellation(CancelReleaseHandler(this, queryHandle.rightValue, continuation))
                }
            }
        }
    }

    /**
     * Runs synchronously: the native bytes are parsed as PoiDetailsQueryResult under the read
     * lock, and it throws IllegalStateException once closed.
     */
    fun queryPoiDetails(request: Search.PoiDetailsRequest): Either<MapIsNotAccessibleFailure, Search.PoiDetailsQueryResult> {
        lock.read {
            checkNotNull(clientHandle) { "Cannot interact with the Onboard Search Client because it has been closed." }

            return if (clientHandle != 0L) {
                Either.right(
                    Search.PoiDetailsQueryResult.parseFrom(
                        OnboardNativeClient.queryPoiDetails(clientHandle!!, request.toByteArray())
                    )
                )
            } else {
                Either.left(MapIsNotAccessibleFailure())
            }
        }
    }

    /**
     * Follows the same pattern as queryPoiDetails, but returns the NDS category list.
     */
    fun getAllNdsCategories(request: Search.GetAllNdsCategoriesRequest): Either<MapIsNotAccessibleFailure, Search.GetAllNdsCategoriesResult> {
        lock.read {
            checkNotNull(clientHandle) { "Cannot interact with the Onboard Search Client because it has been closed." }

            return if (clientHandle != 0L) {
                Either.right(
                    Search.GetAllNdsCategoriesResult.parseFrom(
                        OnboardNativeClient.getAllNdsCategories(clientHandle!!, request.toByteArray())
                    )
                )
            } else {
                Either.left(MapIsNotAccessibleFailure())
            }
        }
    }

    override val storeAccessChangedListenerId: String
        get() = listenerId

    override fun onReadOnlyAccessGranted(usingCachedCopy: Boolean) {
        // Rebuilds the handle against the newly accessible store; usingCachedCopy is not used.
        reinitialize()
    }

    override fun onReadOnlyAccessReleaseRequested(accessReleased: AccessReleasedCallback) {
        // The write lock waits for running queries to finish; resetting to 0 rather than null
        // makes later calls return a failure instead of throwing.
        lock.write {
            clientHandle?.let { clientHandle ->
                if (clientHandle != 0L) {
                    OnboardNativeClient.deinitialize(clientHandle)
                    this.clientHandle = 0L
                }
            }
        }

        // The store is told access is released even when the client was already closed or already
        // at 0.
        accessReleased.invoke()
    }

    override fun close() {
        lock.write {
            // A second close returns quietly.
            checkNotNull(clientHandle) { return }

            // The store stops sending access events to this closed client.
            store?.sync?.removeListener(this)

            if (clientHandle != 0L) {
                OnboardNativeClient.deinitialize(clientHandle!!)
            }
            clientHandle = null
        }
    }

    private fun reinitialize() {
        lock.write {
            // A closed client is never revived by a late access grant.
            checkNotNull(clientHandle) { return }

            if (clientHandle != 0L) {
                OnboardNativeClient.deinitialize(clientHandle!!)
            }

            // Example: with no store and no personal locations, initialize receives 0, the custom
            // POI handle, and 0.
            val nativeStoreHandle = store?.storeAccess?.handleId ?: 0L
            val nativeCustomPoisHandle =
                customPoiDataProvider.onboardNativeCustomerPois.nativeHandle
            val nativePersonalLocationsHandle = personalLocations?.nativeHandle ?: 0L
            clientHandle = OnboardNativeClient.initialize(
                nativeStoreHandle,
                nativeCustomPoisHandle,
                nativePersonalLocationsHandle
            )
        }
    }

    companion object {
        init {
            // Loads the native library before any native call of this class.
            NativeLibraryLoader.load("tomtom-navsdk")
        }

        /**
         * Cancels a running native query by its handle under the read lock; after close it throws,
         * and while the handle is 0 it does nothing.
         */
        @JvmStatic
        fun cancelAsync(client: OnboardSearchClient, cancelHandle: Long) {
            client.lock.read {
                checkNotNull(client.clientHandle) { "Cannot interact with the Onboard Search Client because it has been closed." }

                if (client.clientHandle != 0L) {
                    OnboardNativeClient.cancelAsync(client.clientHandle!!, cancelHandle)
                }
            }
        }
    }
}
