/*
 * Writes the location captured at construction into the snapshot held by the snapshot factory's
 * context; the publisher argument is not used.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.location.Location


internal class LocationUpdater(val location: Location) :
    Function2<NavigationSnapshotFactory, EventPublisher<Event>, Unit> {
    override fun invoke(
        snapshotFactory: NavigationSnapshotFactory,
        publisher: EventPublisher<Event>,
    ) {
        snapshotFactory.context.snapshot.location = location
    }
}
