package com.obsatro.sdk.common.coroutines.flows.executors

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Latch that buffers tagged elements until a source has been chosen.
 *
 * Until [signal] is called, all incoming elements are stored in an internal buffer. Once a source has been chosen,
 * the buffered elements from that source are passed to the downstream action, and further elements from that source
 * are passed to it immediately.
 *
 * @property action the action to be executed for elements of the chosen source.
 */
public class BufferedLatch<T>(private val action: suspend (T) -> Unit) {

    /**
     * Storage for received elements, alongside their source.
     * */
    private val buffer: MutableList<TaggedElement<T>> = mutableListOf()

    /**
     * Mutex to guard access to the [buffer] list and the [chosenSource].
     * */
    private val mutex = Mutex()

    /**
     * The source whose elements should be propagated.
     *
     * While it is not set, all incoming elements are buffered.
     * */
    private var chosenSource: Source? = null

    /**
     * Call to signal that the specified [source] should be selected for propagation.
     *
     * The buffered elements from this source are passed to the action, and only elements flowing in from this
     * source will be propagated once the call to this method is executed.
     *
     * Note: You may call this method only once during the lifetime of an instance of this class.
     * After it has been signalled, future elements from the chosen source are delivered immediately to the action
     * passed upon construction of this [BufferedLatch].
     *
     * @throws [IllegalStateException] if you attempt to signal this latch a second time.
     */
    public suspend fun signal(source: Source) {
        // The action runs while the mutex is held, so an add arriving during the replay waits and
        // its element follows the buffered ones. Mutex is not reentrant, so an action that calls
        // back into this latch suspends forever.
        mutex.withLock {
            if (chosenSource != null) throw IllegalStateException("BufferedLatch cannot be signalled more than once!")

            // Set before the replay so the filter matches this source, and so that elements added
            // after the lock is released go straight to the action.
            chosenSource = source
            // The buffer is not cleared, so replayed elements stay in it and still count for
            // hasSource.
            buffer
                .asSequence()
                .filter { it.source == chosenSource }
                .forEach { action(it.element) }
        }
    }

    /**
     * Adds the provided element to this [BufferedLatch]'s internal buffer if its source is not the [chosenSource].
     * Otherwise, it immediately passes the element to the action specified upon construction.
     *
     * Returns the result of adding to the buffer, or [Unit] if the element was passed to the action.
     *
     * Call [signal] to choose which source should be immediately propagated to the action specified upon construction.
     * */
    public suspend fun add(tagged: TaggedElement<T>): Any =
        mutex.withLock {
            if (chosenSource == tagged.source) {
                action(tagged.element)
            } else {
                // After signalling, elements from any other source keep being buffered and are
                // never passed to the action.
                buffer.add(tagged)
            }
        }

    /**
     * Returns true if there are any values in the internal buffer that come from the specified [source].
     * */
    public suspend fun hasSource(source: Source): Boolean =
        mutex
            .withLock {
                buffer.any { it.source == source }
            }
}
