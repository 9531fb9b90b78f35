package com.obsatro.sdk.common

import java.util.concurrent.atomic.AtomicLong

/**
 * An identifier that is unique within the running process, unless it is created from an
 * explicit [value].
 *
 * @property value The numeric value of the identifier.
 */
class UniqueId(val value: Long = nextValue.incrementAndGet()) {
    override fun equals(other: Any?): Boolean = other is UniqueId && other.value == value

    override fun hashCode(): Int = value.hashCode()

    /**
     * @return The decimal form of [value].
     */
    override fun toString(): String = value.toString()

    private companion object {
        // Seeded with the start time, so ids of one run do not repeat those of an earlier run
        // that were persisted.
        private val nextValue = AtomicLong(System.currentTimeMillis() shl 16)
    }
}
