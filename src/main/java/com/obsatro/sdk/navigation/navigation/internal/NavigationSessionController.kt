/*
 * Guards the navigation session: snapshot reads and writes throw IllegalStateException until
 * initialized is true, and session must be assigned before the first snapshot is built. Writes
 * hand the block to a session event dispatcher with a list-backed publisher, and publish the
 * collected events to the messenger in order only after that call returns.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.common.event.SyncEventMessenger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.NavigationState

@Suppress("TooManyFunctions")
internal class NavigationSessionController(
    eventPublisher: SyncEventMessenger<Event>,
) {
    lateinit var session: NavigationSnapshotFactory
    private val eventDispatcher = EventMessengerHolder(eventMessenger = eventPublisher)

    @Volatile
    var cachedSnapshot: NavigationSnapshot? = null

    var navigationState: NavigationState = NavigationState.Idle

    var initialized: Boolean = false

    fun getSnapshot(): NavigationSnapshot {
        check(initialized) {
            "Illegal usage of navigation snapshot. " +
                "Navigation session controller is not initialized."
        }
        // Builds at most once while cached; setting cachedSnapshot to null makes the next call
        // create a fresh snapshot.
        return cachedSnapshot ?: session.createSnapshot().also { cachedSnapshot = it }
    }

    fun write(block: NavigationSession.(EventPublisher<Event>) -> Unit) {
        check(initialized) {
            "Illegal usage of write. Navigation session controller is not initialized."
        }
        val publishingActions = SessionEventDispatcher(block, holder = this)
        // Collect all events first, then publish them in order
        val events = ArrayList<Event>()
        publishingActions(ListEventPublisher(events))
        for (event in events) {
            eventDispatcher.eventMessenger.publish(event)
        }
    }
}
