package com.obsatro.sdk.datamanagement.nds

import com.obsatro.sdk.datamanagement.nds.internal.CallbackExecutor
import com.obsatro.sdk.datamanagement.nds.internal.CountDownAction
import com.obsatro.sdk.datamanagement.nds.internal.GrantAccessWithLogAction
import com.obsatro.sdk.datamanagement.nds.internal.GrantSharedAccessAction
import com.obsatro.sdk.datamanagement.nds.internal.ListenerRegistration
import com.obsatro.sdk.datamanagement.nds.internal.LockMode
import com.obsatro.sdk.datamanagement.nds.internal.ReleaseRequestAction
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.time.Duration

/**
 * Synchronization object for hooking up multiple [StoreAccessChangedListener]s that share access to the NDS store,
 * of which only one at a time is able to write to it.
 *
 * The class maintains a list of listeners that have been added through [addListener]
 * and tracks the access state of each of them.
 *
 * Adding a listener with [addListener] grants it shared access right away, unless another listener
 * currently holds the exclusive access.
 *
 * A listener can ask for exclusive access with [requestWriteAccess].
 * All other listeners will then be asked to release their access through a [ReleaseRequestAction].
 * If they don't do so within the given timeout, the exclusive access is given up again.
 *
 * Once the owner of the exclusive access is finished, it's expected to call the [releaseWriteAccess] method.
 * The other listeners are then granted shared access again through a [GrantAccessWithLogAction],
 * which also indicates through a [Boolean] whether the map may have changed.
 *
 * All callbacks are dispatched on a dedicated executor.
 */
class NdsStoreAccessSync : AutoCloseable {

    /**
     * Guards the listener list and each registration's lockState and latch. Callers wait for
     * callbacks only after releasing it, so other threads are never blocked while callbacks run.
     * Being reentrant lets removeListener call unlock while already holding it.
     */
    private val mutex = ReentrantLock()

    /**
     * The list of the listeners that has been added to this handler.
     */
    private val listeners = mutableListOf<ListenerRegistration>()

    /**
     * The dedicated executor for dispatching events to listeners.
     */
    private val executor = CallbackExecutor()

    /**
     * Adds a new listener.
     * Grants it shared access right away if possible,
     * otherwise it will only grant it once the writer releases the exclusive access.
     *
     * If shared access was granted, waits until the listener has been notified.
     * In case when [listener] is already present, an [IllegalArgumentException] is thrown.
     *
     * @param listener The listener that wants to access the map store
     */
    fun addListener(listener: StoreAccessChangedListener) {
        // True only when shared access was granted here. A listener added while someone writes
        // gets no callback until that writer is demoted.
        val isFirst = mutex.withLock {
            // Check if was already added
            if (listeners.any { l -> l.listener === listener }) {
                // Matching is by identity, so two distinct but equal listener objects can both be
                // added.
                throw IllegalArgumentException("$TAG - Listener '${listener.storeAccessChangedListenerId}' was already added!")
            }

            // Store it
            val elem = ListenerRegistration(listener)
            listeners += elem
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.INFO,
                    "$TAG - Listener '${listener.storeAccessChangedListenerId}' added.",
                    null,
                )
            }

            when {
                // If no one is writing, grant shared access to it right away
                !hasWriters() -> {
                    // The state is set before the callback is queued, so a write request made
                    // right after sees this listener as a reader.
                    elem.lockState = LockMode.READER
                    enqueueToExecutor(GrantSharedAccessAction(listener))
                    true
                }

                else -> false
            }
        }

        // Wait for it to be granted access (if needed)
        if (isFirst) {
            // Waiting happens outside the lock, so that callbacks run without holding it.
            waitUntilCallbacksExecuted()
        }
    }

    /**
     * Removes the specified listener.
     * If it wasn't added, this method will have no effect.
     *
     * Additionally, if the specified listener were to have a [LockMode.WRITER] lock on the map,
     * it is demoted first and the other listeners are granted shared access again through a
     * [GrantAccessWithLogAction].
     *
     * @param listener The listener to remove.
     */
    fun removeListener(listener: StoreAccessChangedListener) {
        mutex.withLock {
            // Check if was already added
            val elem = listeners.firstOrNull { l -> l.listener === listener }
            if (elem == null) {
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.WARN,
                        "$TAG - No matching listener was found to remove.",
                        null,
                    )
                }
                return
            }

            // Demoting first hands shared access back to the others. demoteImpl would reject a
            // listener that is not the writer.
            if (elem.lockState == LockMode.WRITER) {
                demoteImpl(elem)
            }

            // Release it
            unlock(elem)
            listeners.remove(elem)
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.INFO,
                    "$TAG - Listener '${elem.listener.storeAccessChangedListenerId}' removed.",
                    null,
                )
            }
        }

        // Removal is already done by now, so a shut-down executor only produces a warning here
        // instead of an exception.
        waitUntilCallbacksExecuted(propagateExceptions = false)
    }

    /**
     * Tries to release exclusive access to the map.
     * If the specified [listener] can't be found, an [IllegalArgumentException] is thrown.
     *
     * When this method returns, all callbacks have been executed.
     */
    fun releaseWriteAccess(listener: StoreAccessChangedListener) =
        mutex.withLock {
            // Throws exception if not found.
            val existing = listeners.firstOrNull { l -> l.listener === listener }
                ?: throw IllegalArgumentException("$TAG - Listener to demote not found!")

            // Throws IllegalArgumentException if the listener does not hold exclusive access.
            demoteImpl(existing)
        }.also { waitUntilCallbacksExecuted() }

    /**
     * Request write access.
     *
     * The executing thread will block until the other listeners have released their access
     * or until the [timeout] has passed.
     *
     * @param listener The [StoreAccessChangedListener] which will be granted the exclusive access to the map provided it can successfully reserve it.
     * @param timeout The maximum time to wait for each of the other listeners to release their access.
     * @see [WriteAccessStatus]
     * @return The result of the operation.
     */
    fun requestWriteAccess(listener: StoreAccessChangedListener, timeout: Duration): WriteAccessStatus {
        // Check in & take action
        val listenersToShare = mutex.withLock {
            // Make sure it exists
            val elem = listeners.firstOrNull { l -> l.listener === listener }
                ?: throw IllegalArgumentException("$TAG - Listener was not added before requesting exclusive access!")

            // Check if it can get access
            if (hasWriters()) {
                // Returning from inside withLock still releases the lock. A listener that already
                // holds exclusive access gets this result too, because hasWriters counts it.
                return WriteAccessStatus.GRANTED_TO_ANOTHER
            }

            // Grant exclusive lock right away.
            elem.lockState = LockMode.WRITER

            // The requester is now the writer, so any remaining reader is another listener.
            // Listeners with no lock are not waited for on this path.
            when {
                // If no one else is using the map, access is granted.
                !hasReaders() -> return WriteAccessStatus.GRANTED

                // Access is in use. Ask the other listeners to release it.
                else -> {
                    // Copy the list so it can be used outside the lock.
                    listeners.toList().also {
                        // Latches are created under the lock, before any release request can run
                        // and count them down.
                        askListenersToReleaseSharedAccess(it, listener)
                    }
                }
            }
        }

        // Fire off the events
        waitUntilCallbacksExecuted()

        // Block outside the lock until the access is free to take or is timed out.
        val timedOut = waitForListenersToRespondOrTimeOut(listenersToShare, listener, timeout)

        // One late listener is enough to give up the whole request.
        if (timedOut) {
            // Give up the exclusive access and grant shared access back to the others without flagging a map change.
            mutex.withLock {
                // Expects the requester to be registered and still the writer; otherwise first or
                // demoteImpl throws. Passing mapChanged = false tells the others nothing was
                // written.
                demoteImpl(listeners.first { e -> e.listener === listener }, mapChanged = false)
            }.also {
                waitUntilCallbacksExecuted()
            }
            return WriteAccessStatus.TIMED_OUT
        }

        return WriteAccessStatus.GRANTED
    }

    /**
     * Asks all listeners except [except] to release their shared access.
     */
    private fun askListenersToReleaseSharedAccess(
        listenersToAsk: List<ListenerRegistration>,
        except: StoreAccessChangedListener,
    ) {
        // Fire off the events.
        listenersToAsk.forEach { elem ->
            // Only notify everyone else
            if (elem.listener !== except) {
                // Need a latch now for this listener
                elem.latch = CountDownLatch(1)
                // Ask it to release
                enqueueToExecutor(ReleaseRequestAction(this, elem))
            }
        }
    }

    /**
     * Waits for all listeners to release their access, or stops waiting once one of them didn't respond on time.
     *
     * @return `true` if any of the listeners didn't release its access on time.
     */
    private fun waitForListenersToRespondOrTimeOut(
        listenersToWaitFor: List<ListenerRegistration>,
        except: StoreAccessChangedListener,
        timeout: Duration,
    ): Boolean {
        // The timeout applies to each listener in turn. With 3 others and a 2 s timeout, this can
        // block for up to 6 s if each one answers just before its deadline.
        var timedOut = false
        listenersToWaitFor.forEach { elem ->
            // Only wait for the others!
            if (elem.listener !== except) {
                // Check if we already timed out
                if (timedOut && elem.latch.count != 0L) {
                    // We already timed out, so we don't need to wait
                    if (Logger.isLoggable(LogLevel.WARN)) {
                        Logger.__writeln_internal_do_not_use__(
                            TAG,
                            LogLevel.WARN,
                            "$TAG - Listener '${elem.listener.storeAccessChangedListenerId}' didn't release access on time!",
                            null,
                        )
                    }
                } else {
                    // Wait
                    if (!elem.latch.await(timeout.inWholeMilliseconds, TimeUnit.MILLISECONDS)) {
                        if (Logger.isLoggable(LogLevel.WARN)) {
                            Logger.__writeln_internal_do_not_use__(
                                TAG,
                                LogLevel.WARN,
                                "$TAG - Listener '${elem.listener.storeAccessChangedListenerId}' didn't release access on time!",
                                null,
                            )
                        }
                        timedOut = true
                    }
                }
            }
        }
        return timedOut
    }

    /**
     * Drops the access of [elem] and releases its latch.
     */
    internal fun unlock(elem: ListenerRegistration) {
        // Counting down a latch that is already at zero has no effect, so calling this twice is
        // harmless.
        mutex.withLock {
            // Set access rights
            elem.lockState = LockMode.NO_LOCK
            // Release latch
            elem.latch.countDown()
        }
    }

    /**
     * Demotes [elem] from [LockMode.WRITER] to [LockMode.READER] and grants shared access to all other listeners.
     *
     * Throws an [IllegalArgumentException] if [elem] doesn't hold the exclusive access.
     */
    private fun demoteImpl(elem: ListenerRegistration, mapChanged: Boolean = true) {
        // require throws IllegalArgumentException, which is what releaseWriteAccess passes on to
        // its caller.
        require(elem.lockState == LockMode.WRITER) {
            "$TAG - Cannot demote listener that doesn't have exclusive access!"
        }

        // Leave as reader
        elem.lockState = LockMode.READER

        // Grant shared access to the other listeners
        listeners.forEach { l ->
            if (l.listener !== elem.listener) {
                // Listeners with no lock, including ones added while the writer held access,
                // become readers here. The state changes under the caller's lock, before their
                // callbacks run.
                l.lockState = LockMode.READER
                enqueueToExecutor(GrantAccessWithLogAction(l, mapChanged))
            }
        }
    }

    /**
     * Puts the [callback] to the executor.
     *
     * @throws IllegalStateException if the executor was already shut down.
     */
    private fun enqueueToExecutor(callback: () -> Unit) {
        try {
            // The executor is shut down by close, after which submitting fails.
            executor.submit(callback)
        } catch (e: IllegalStateException) {
            // The original exception is dropped; only the message identifies the cause.
            throw IllegalStateException("$TAG - Already stopped!")
        }
    }

    /**
     * Checks if any of the listeners has shared access to the store.
     */
    private fun hasReaders(): Boolean {
        // Reads the list unguarded, so callers must hold mutex.
        return listeners.any { e -> e.lockState == LockMode.READER }
    }

    /**
     * Checks if any of the listeners has exclusive access to the store.
     */
    private fun hasWriters(): Boolean {
        // Reads the list unguarded, so callers must hold mutex.
        return listeners.any { e -> e.lockState == LockMode.WRITER }
    }

    /**
     * Blocks until all callbacks enqueued so far have been executed.
     *
     * @param propagateExceptions Whether to throw an [IllegalStateException] if the executor was already shut down.
     */
    private fun waitUntilCallbacksExecuted(@Suppress("SameParameterValue") propagateExceptions: Boolean = true) {
        try {
            // A sentinel task: once it has run, every callback queued before it has run too.
            val nop = CountDownLatch(1)
            executor.submit(CountDownAction(nop))
            // Waits with no timeout, so a callback that never returns blocks this call for good.
            nop.await()
        } catch (e: IllegalStateException) {
            // The executor was already shut down.
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    "$TAG - Being used after it was already stopped!",
                    null,
                )
            }
            // Only removeListener passes false.
            if (propagateExceptions) {
                // Re-propagate
                throw IllegalStateException("$TAG - Already stopped!")
            }
        }
    }

    /**
     * Closes this instance and drops all listeners.
     */
    override fun close() {
        // Throw away all
        mutex.withLock {
            // Listeners are only logged, not notified; their latches are not counted down.
            listeners.forEach { elem ->
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.WARN,
                        "$TAG - Listener '${elem.listener.storeAccessChangedListenerId}' was not removed before closing the sync object.",
                        null,
                    )
                }
            }
            // Any later removeListener for these listeners finds nothing and only logs a warning.
            listeners.clear()
        }

        // Shut down the executor
        executor.shutdown()
    }

    companion object {
        /**
         * TAG is a KClass, so messages embed its toString, the word "class" followed by the
         * qualified name.
         */
        @JvmField
        val TAG = NdsStoreAccessSync::class
    }
}
