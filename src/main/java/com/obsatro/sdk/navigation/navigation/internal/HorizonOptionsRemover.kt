/*
 * Session write block that removes one set of horizon options from the session's horizon state,
 * together with any snapshot state stored under those options.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.navigation.horizon.HorizonOptions

internal class HorizonOptionsRemover(private val options: HorizonOptions) :
    (NavigationSession, EventPublisher<Event>) -> Unit {
    override fun invoke(session: NavigationSession, eventPublisher: EventPublisher<Event>) {
        // Removing options that were never added throws IllegalArgumentException before anything
        // is changed.
        session.context.horizonState.let { holder ->
            require(holder.userOptions.contains(options)) {
                "Cannot remove horizon options $options because these options were never added"
            }
            holder.userOptions.remove(options)
            if (holder.snapshotStates.containsKey(options)) {
                holder.snapshotStates.remove(options)
            }
        }
    }
}
