/*
 * Copies the vehicle currently reported by the source's vehicle provider into the snapshot factory
 * context; the publisher is not used.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher


internal class VehicleUpdater(val source: NavigationSessionManager) :
    Function2<NavigationSnapshotFactory, EventPublisher<Event>, Unit> {
    override fun invoke(
        snapshotFactory: NavigationSnapshotFactory,
        publisher: EventPublisher<Event>,
    ) {
        snapshotFactory.context.vehicle = source.vehicleProvider.vehicle
    }
}
