/*
 * Maps stop visit states to stable integer codes and back.
 */
package com.pelvorix.navigation.app

enum class StopStatus(val value: Int) {
    NotVisited(0),
    Visited(1),
    Skipped(2);

    companion object {
        /**
         * Throws NoSuchElementException when no status has the given code.
         */
        fun fromInt(value: Int) = values().first { it.value == value }
    }
}
