/*
 * Works as a function over a NavigationSnapshotFactory and an event publisher, and registers one
 * horizon options set with the session's horizon state, pairing it with a fresh
 * HorizonSnapshotState(0, 0).
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.horizon.HorizonSnapshotState

internal class HorizonOptionsAdder(private val options: HorizonOptions) :
    (NavigationSnapshotFactory, EventPublisher<Event>) -> Unit {
    override fun invoke(session: NavigationSnapshotFactory, eventPublisher: EventPublisher<Event>) {
        session.context.horizonState.let { holder ->
            if (!holder.userOptions.contains(options)) {
                holder.userOptions.add(options)
                holder.snapshotStates[options] = HorizonSnapshotState(0, 0)
            }
        }
    }
}
