/*
 * Defines a closeable routing engine with both blocking calls and Flow-based calls for route
 * planning and back-to-route, plus a guidance-progress step and a query for the computation
 * source. Every result is an Either with a RoutingFailure on the failure side instead of an
 * exception. The only exception declared is InterruptedException, on the two blocking calls.
 */
package com.obsatro.sdk.routing.onboard.internal;

import com.obsatro.sdk.common.functional.Either;
import com.obsatro.sdk.directions.binding.NativeBackToRouteResponse;
import com.obsatro.sdk.routing.ComputationSource;
import com.obsatro.sdk.routing.RoutePlanningResponse;
import com.obsatro.sdk.routing.RoutingFailure;
import com.obsatro.sdk.routing.options.BackToRouteOptions;
import com.obsatro.sdk.routing.options.RoutePlanningOptions;
import com.obsatro.sdk.routing.options.guidance.RouteIncrementOptions;
import com.obsatro.sdk.routing.route.Route;

import kotlinx.coroutines.flow.Flow;

public interface OnboardRoutingEngine extends AutoCloseable {

    Either<RoutingFailure, Route> advanceGuidanceProgress(RouteIncrementOptions options);

    /**
     * The blocking counterpart of backToRouteFlow; it may throw InterruptedException if the
     * calling thread is interrupted while it waits.
     */
    Either<RoutingFailure, NativeBackToRouteResponse> backToRoute(BackToRouteOptions options) throws InterruptedException;

    Flow<Either<RoutingFailure, NativeBackToRouteResponse>> backToRouteFlow(BackToRouteOptions options);

    ComputationSource computationSource();

    Either<RoutingFailure, RoutePlanningResponse> planRoute(RoutePlanningOptions options) throws InterruptedException;

    Flow<Either<RoutingFailure, Route>> planRouteFlow(RoutePlanningOptions options);
}
