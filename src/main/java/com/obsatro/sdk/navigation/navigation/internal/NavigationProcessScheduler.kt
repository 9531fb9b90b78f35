/*
 * Owns the coroutine scope and the channels of suspend lambdas through which navigation work is
 * handed over. Callers enqueue functions, and startProcessors launches six processing coroutines,
 * each given this scheduler. The scope is built on a job that is a child of the configured scope's
 * job. As a result, cancelling the parent also cancels every coroutine launched here.
 */
package com.obsatro.sdk.navigation.navigation.internal

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

internal class NavigationProcessScheduler(navigationCoroutineConfig: NavigationDispatchers) {
    val scope: CoroutineScope
    val functionChannel: Channel<suspend () -> Unit>
    val stateChannel: Channel<suspend () -> Unit>
    val eventChannel: Channel<suspend () -> Unit>
    val commandChannel: Channel<suspend () -> Unit>
    val arrivalChannel: Channel<suspend () -> Unit>
    val routeChannel: Channel<suspend () -> Unit>

    init {
        val coroutineScope = navigationCoroutineConfig.coroutineScope
        val backgroundDispatcher = navigationCoroutineConfig.backgroundDispatcher
        // A rendezvous channel that drops the oldest element only keeps the latest value.
        val drop = BufferOverflow.DROP_OLDEST
        // With SUSPEND, a send waits until a receiver takes the lambda, so no queued function is
        // dropped or replaced.
        functionChannel = Channel(Channel.RENDEZVOUS, onBufferOverflow = BufferOverflow.SUSPEND)
        stateChannel = Channel(Channel.RENDEZVOUS, onBufferOverflow = drop)
        eventChannel = Channel(Channel.RENDEZVOUS, onBufferOverflow = drop)
        commandChannel = Channel(Channel.RENDEZVOUS, onBufferOverflow = drop)

        // Unbounded, so no element is dropped.
        arrivalChannel = Channel(Channel.UNLIMITED)
        routeChannel = Channel(Channel.UNLIMITED)

        // This is a child of the parent's job when one exists, and otherwise a root job. It lets
        // scope be cancelled on its own without cancelling the caller's scope.
        val resultJob = Job(coroutineScope.coroutineContext[Job])
        scope = CoroutineScope(
            coroutineScope.coroutineContext +
                    backgroundDispatcher +
                    resultJob +
                    CoroutineName("NavigationProcessScheduler"),
        )
    }

    /**
     * Returns only after a receiver has accepted the function. It then yields so other coroutines
     * on the dispatcher can run before the caller continues.
     */
    suspend fun enqueueFunction(function: suspend () -> Unit) {
        functionChannel.send(function)
        yield()
    }

    /**
     * Each call launches a fresh set of six coroutines in scope, and none of them is tracked here
     * apart from through the scope's job.
     */
    fun startProcessors() {
        scope.launch { DistanceTriggerProcessingCoroutine(this@NavigationProcessScheduler).process() }
        scope.launch { EventTriggerProcessingCoroutine(this@NavigationProcessScheduler).process() }
        scope.launch { RouteTriggerProcessingCoroutine(this@NavigationProcessScheduler).process() }
        scope.launch { NavigationHandlerDispatch(this@NavigationProcessScheduler).run() }
        scope.launch { LocationHandlerDispatch(this@NavigationProcessScheduler).run() }
        scope.launch { ProjectionHandlerDispatch(this@NavigationProcessScheduler).run() }
    }
}
