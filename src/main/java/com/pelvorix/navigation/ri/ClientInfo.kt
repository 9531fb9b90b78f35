/*
 * Pairs a client's Messenger with the event type numbers it subscribed to. addEvent skips
 * duplicates, so the list acts as a set, and removeEvent reports whether the type was present.
 */
package com.pelvorix.navigation.ri

import android.os.Messenger

class ClientInfo(val messenger: Messenger) {

    private val eventTypesList: MutableList<Int> = mutableListOf()

    fun isEventRegistered(type: Int): Boolean {
        return eventTypesList.contains(type)
    }

    fun addEvent(eventType: Int) {
        if (!eventTypesList.contains(eventType)) {
            eventTypesList.add(eventType)
        }
    }

    fun removeEvent(eventType: Int): Boolean {
        return eventTypesList.remove(eventType)
    }

    fun hasEventsRegistered(): Boolean {
        return eventTypesList.size > 0
    }
}
