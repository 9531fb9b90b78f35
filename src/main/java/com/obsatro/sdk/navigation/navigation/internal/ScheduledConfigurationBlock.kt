/*
 * Suspendable task that, when invoked, passes a session configuration block to the session
 * controller's write method, so the change waits until the task runs.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher

internal class ScheduledConfigurationBlock(
    private val scheduler: NavigationSessionManager,
    private val block: (NavigationSession, EventPublisher<Event>) -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() {
        scheduler.sessionController.write(block)
    }
}
