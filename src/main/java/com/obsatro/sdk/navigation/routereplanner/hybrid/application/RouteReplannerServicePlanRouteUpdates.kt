/*
 * Streams route plans from a primary planner, and optionally a fallback planner, into a producer
 * channel as Either values, with successful routes on the right. With no fallback planner, the
 * primary flow is collected directly, its errors going to PlanRouteCatchHandler and its items to
 * PlanRouteUpdatesCollector. With a fallback planner, both planner flows run through an executor
 * built from the flow execution policy, and every route either one emits is sent wrapped with
 * right(). Failures pass through service.handleRoutePlanningFailure, together with the computation
 * source of the failing planner, and the service's non-null result is sent to the channel.
 */
package com.obsatro.sdk.navigation.routereplanner.hybrid.application

import com.obsatro.sdk.common.coroutines.flows.FlowExecutionPolicy
import com.obsatro.sdk.common.coroutines.flows.FlowExecutorFactory
import com.obsatro.sdk.common.coroutines.flows.executors.execute
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.right
import com.obsatro.sdk.routing.RoutePlanner
import com.obsatro.sdk.routing.coroutines.flow.planRouteAsFlow
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.route.Route
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

@Suppress("LongMethod")
private suspend fun ProducerScope<Either<RoutePlanningFailureDetails, Route>>.planRouteUpdates(
    fallbackRoutePlanner: RoutePlanner?,
    primaryRoutePlanner: RoutePlanner,
    primaryRoutePlanningOptions: RoutePlanningOptions,
    flowExecutionPolicy: FlowExecutionPolicy,
    fallbackRoutePlanningOptions: RoutePlanningOptions?,
    service: RouteReplannerService,
) {
    // The fallback branch needs both a fallback planner and fallback options; if the options are
    // null while a planner is present, the !! inside the branch throws NullPointerException.
    if (fallbackRoutePlanner == null) {
        // PlanRouteCatchHandler is built inside the catch block and then invoked with the
        // downstream collector and the caught exception.
        primaryRoutePlanner.planRouteAsFlow(
            primaryRoutePlanningOptions,
        ).catch { exception ->
            PlanRouteCatchHandler(
                this@planRouteUpdates,
                primaryRoutePlanningOptions,
                service,
                primaryRoutePlanner,
            )(this, exception)
        }.collect(PlanRouteUpdatesCollector(this))
    } else {
        // Primary planner failures are reported on completion; fallback planner failures are caught,
        // anything else is rethrown.
        FlowExecutorFactory.create(flowExecutionPolicy).execute(
            primaryRoutePlanner to primaryRoutePlanningOptions,
            fallbackRoutePlanner to fallbackRoutePlanningOptions!!,
        ) { (routePlanner, options) ->
            routePlanner.planRouteAsFlow(options)
                .onCompletion {
                    val exception = it
                    // A null exception means the primary flow finished normally. Cancellations are
                    // also skipped, so only real primary failures are reported here.
                    if (routePlanner == primaryRoutePlanner && exception != null && exception !is CancellationException) {
                        service.handleRoutePlanningFailure(
                            cause = exception,
                            primaryRoutePlanner = primaryRoutePlanner,
                            primaryRoutePlanningOptions = primaryRoutePlanningOptions,
                            fallbackRoutePlanningOptions = fallbackRoutePlanningOptions,
                            computationSource = service.getComputationSource(routePlanner),
                        )?.also {
                            // If the service returns null, nothing is sent for this failure.
                            send(it)
                        }
                    }
                }.catch { exception ->
                    if (routePlanner == fallbackRoutePlanner && exception !is CancellationException) {
                        // Fallback failures that are not cancellations are reported and then
                        // swallowed here, so they do not propagate past this flow.
                        service.handleRoutePlanningFailure(
                            cause = exception,
                            primaryRoutePlanner = primaryRoutePlanner,
                            primaryRoutePlanningOptions = primaryRoutePlanningOptions,
                            fallbackRoutePlanningOptions = fallbackRoutePlanningOptions,
                            computationSource = service.getComputationSource(routePlanner),
                        )?.also {
                            send(it)
                        }
                    } else {
                        // Because onCompletion runs upstream of this catch, a primary failure is
                        // reported first and then rethrown here to the executor.
                        throw exception
                    }
                }
        }.collect(object : FlowCollector<Route> {
            override suspend fun emit(value: Route) {
                // Each route is sent as a right value. send suspends while the channel buffer is
                // full.
                send(value.right())
            }
        })
    }
}
