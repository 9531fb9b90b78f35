package com.obsatro.sdk.navigation.navigation.internal

/**
 * Gives one ListEntry.DEFAULT when hasItems is true, and an empty list otherwise.
 */
class BooleanListSupplier(val hasItems: Boolean) : () -> List<Any> {
override fun invoke(): List<Any> =
            if (hasItems) {
                listOf(ListEntry.DEFAULT)
            } else {
                emptyList()
            }
}
