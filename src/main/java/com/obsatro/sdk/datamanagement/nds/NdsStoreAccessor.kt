package com.obsatro.sdk.datamanagement.nds

import com.obsatro.sdk.common.Result
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.withLock

/**
 * This class provides a listener implementation that tracks whether
 * the store may currently be accessed.
 *
 * The class is thread-safe, and its callback methods are blocking.
 *
 * @param storeAccessChangedListenerId The identifier of this listener.
 * @param initialize Delegate called when the access is granted for the first time,
 * and again after [deinitialize] when the map has changed.
 * @param deinitialize An optional delegate that could be used to perform any required cleanups
 * of the previously initialized components before they are initialized again.
 * @param cancelRequest A delegate which is intended to be used to cancel any
 * active queries when the access is about to be released.
 *
 * @see StoreAccessChangedListener
 * @see MapIsNotAccessibleFailure
 */
class NdsStoreAccessor(
    storeAccessChangedListenerId: String,
    private val initialize: () -> Unit = {},
    private val deinitialize: () -> Unit = {},
    private val cancelRequest: () -> Unit = {},
) : StoreAccessChangedListener {

    // region private

    /**
     * The lock that prevents from executing [tryRun] while [initialize] or [deinitialize] is running.
     */
    private val mutex = ReentrantReadWriteLock()

    // False until the first grant, so tryRun fails before that. Written only under the write lock.
    private var mapAccessGranted = false

    /**
     * Indicates if the next [onReadOnlyAccessGranted] call is the first one.
     * Is valid only within [mutex].
     */
    private var initialGrant = true

    /**
     * The [StoreAccessChangedListener] interface implementation
     */
    override val storeAccessChangedListenerId: String = storeAccessChangedListenerId

    /**
     * The [StoreAccessChangedListener] interface implementation. Overrides [StoreAccessChangedListener.onReadOnlyAccessReleaseRequested].
     *
     * Called by the [NdsStoreAccessSync] when it wants this object to give up the access to the store because someone else wants to write data to it.
     */
    override fun onReadOnlyAccessReleaseRequested(accessReleased: AccessReleasedCallback) {
        // We can try to cancel any active queries as we no longer can access the store.
        cancelRequest()

        // Wait until no tryRun call is in progress.
        mutex.writeLock().withLock {
            // From now on tryRun will not access the store.
            mapAccessGranted = false

            // Now we can tell the caller that the access was released.
            accessReleased.invoke()
        }
    }

    /**
     * The [StoreAccessChangedListener] interface implementation. Overrides [StoreAccessChangedListener.onReadOnlyAccessGranted].
     * Called by the [NdsStoreAccessSync] when this object is allowed to access the store.
     *
     * On the first call [initialize] is run. On later calls, if [mapChanged] is set,
     * [deinitialize] and then [initialize] are run.
     */
    override fun onReadOnlyAccessGranted(mapChanged: Boolean) {
        /**
         * We are granted access here, so we can acquire the write lock and initialize.
         */
        mutex.writeLock().withLock {
            // The first grant always runs initialize, whatever mapChanged says.
            if (initialGrant) {
                initialize()
                // Reset it
                initialGrant = false
            } else {
                // The map may have changed, so unload the state first and load it again
                if (mapChanged) {
                    // Cleanup comes before re-initialization. Without a map change the loaded
                    // state is kept as is.
                    deinitialize()
                    initialize()
                }
            }

            // Allow tryRun to access the store again.
            mapAccessGranted = true
        }
    }
    // endregion

    // region public

    /**
     * Attempts to run the [callback] on the store accessor.
     *
     * Returns a [MapIsNotAccessibleFailure] without running [callback] if the store may not be accessed.
     */
    fun <T : Any> tryRun(callback: () -> T): Result<T, MapIsNotAccessibleFailure> {
        // The read lock lets several tryRun calls run together. A release request waits for all
        // running callbacks, so slow callbacks can push the requester into its timeout. A callback
        // must not trigger a grant on the same thread, because a read lock cannot be upgraded to a
        // write lock.
        mutex.read {
            // Exceptions thrown by callback are passed on as they are, not wrapped in a failure.
            return if (mapAccessGranted) {
                // Run while access is granted
                Result.success(callback())
            } else {
                // Stop further execution
                Result.failure(MapIsNotAccessibleFailure())
            }
        }
    }
    // endregion
}
