package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.SynchronizedNavigationEngineRegistry
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.yield

/**
 * A class used to exclusively write to the [sessionController].
 */
internal class NavigationSessionWriter(
    private val sessionController: NavigationSessionController,
    val engineRegistry: SynchronizedNavigationEngineRegistry,
) {
    /**
     * Exclusively writes to the [sessionController]. If a new snapshot needs to be published,
     * call this.
     */
    suspend fun write(operation: (snapshotFactory: NavigationSnapshotFactory, snapshot: NavigationSnapshot, eventPublisher: EventPublisher<Event>) -> Unit) {
        // Skip the write when the calling coroutine is no longer active.
        if (coroutineContext.isActive) {
            // The snapshot is read before entering write and handed to operation along with the
            // publisher.
            val snapshot = sessionController.getSnapshot()
            sessionController.write { publisher ->
                operation(this, snapshot, publisher)
            }
        }

        // Yield in case write is called on a cancelled scope.
        yield()
    }
}
