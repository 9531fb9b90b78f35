/*
 * An immutable pair of update and reset counters, compared by value over both, so two states are
 * equal only when both counters match.
 */
package com.obsatro.sdk.navigation.horizon

import java.util.Objects

class HorizonSnapshotState(val updateCounter: Int) {

    /**
     * The primary constructor first sets resetCounter to 0, and this body then overwrites it.
     */
    constructor(updateCounter: Int, resetCounter: Int) : this(updateCounter) {
        this.resetCounter = resetCounter
    }

    var resetCounter: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as HorizonSnapshotState

        if (updateCounter != other.updateCounter) return false
        return resetCounter == other.resetCounter
    }

    override fun hashCode(): Int = Objects.hash(updateCounter, resetCounter)

    override fun toString(): String =
        "HorizonSnapshotState(updateCounter=$updateCounter, resetCounter=$resetCounter)"
}
