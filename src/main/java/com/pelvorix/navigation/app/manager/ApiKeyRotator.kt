package com.pelvorix.navigation.app.manager

/**
 * Hands out the given API keys one after the other. current() returns the same key until rotate()
 * moves on to the next one; after the last key it starts again with the first.
 */
class ApiKeyRotator(private val keys: Array<String>) {
    private var index = 0

    init {
        require(keys.isNotEmpty()) { "ApiKeyRotator needs at least one key" }
    }

    fun current(): String = keys[index]

    fun rotate() {
        index = (index + 1) % keys.size
    }
}
