package com.pelvorix.navigation.app

/**
 * With this listener you can send messages to the main activity
 */
interface MainActivityMessagesListener {
    /**
     * Asks the main activity to end the running navigation.
     */
    fun stopNavigation()
}
