package com.pelvorix.navigation.app

/**
 * Wraps content so it is consumed once. getContentIfNotHandled returns it on the first call and
 * null after that.
 */
open class Event<out T>(val content: T) {

    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
