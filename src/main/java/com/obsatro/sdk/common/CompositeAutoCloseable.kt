package com.obsatro.sdk.common

class CompositeAutoCloseable(vararg autoCloseables: AutoCloseable) : AutoCloseable {
    private val autoCloseables: MutableList<AutoCloseable> = autoCloseables.toMutableList()

    /**
     * Adds an [autoCloseable] to the list of closeable elements.
     *
     * @return The added [autoCloseable].
     */
    fun <T : AutoCloseable> add(autoCloseable: T): T {
        autoCloseables.add(autoCloseable)
        return autoCloseable
    }

    /**
     * Adds a callback to the list of closeable elements.
     *
     * @return An [AutoCloseable] that invokes the callback when closed.
     */
    fun add(autoCloseable: (() -> Unit)): AutoCloseable = add(AutoCloseable { autoCloseable() })

    /**
     * Closes the elements of this list in reverse order.
     *
     * Each element is removed after it has been closed. If closing an element throws, that element
     * and the elements not yet closed remain in the list.
     */
    override fun close() {
        // Iterating backwards from the end closes the most recently added element first, so
        // anything added later is closed before the things it was added after.
        autoCloseables.listIterator(autoCloseables.size).run {
            while (hasPrevious()) {
                previous().close()
                // Removing only after close() returns means an element that threw stays in the
                // list, and a later close() retries it.
                remove()
            }
        }
    }

    /**
     * @return `true` if this list is empty; `false` otherwise.
     */
    fun isEmpty() = autoCloseables.isEmpty()
}
