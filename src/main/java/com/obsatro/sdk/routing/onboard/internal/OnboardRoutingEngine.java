package com.obsatro.sdk.routing.onboard.internal;

import com.obsatro.sdk.common.functional.Either;
import com.obsatro.sdk.routing.ComputationSource;
import com.obsatro.sdk.routing.options.BackToRouteOptions;
import com.obsatro.sdk.routing.options.RoutePlanningOptions;
import com.obsatro.sdk.routing.options.guidance.RouteIncrementOptions;

import kotlinx.coroutines.flow.Flow;

/**
 * Engine behind onboard routing. It is AutoCloseable, so the owner must close it when done.
 */
public interface OnboardRoutingEngine extends AutoCloseable {

    Either advanceGuidanceProgress(RouteIncrementOptions options);

    /**
     * Returns an Either and declares InterruptedException; backToRouteFlow is the Flow variant.
     */
    Either backToRoute(BackToRouteOptions options) throws InterruptedException;

    Flow backToRouteFlow(BackToRouteOptions options);

    ComputationSource computationSource();

    /**
     * Returns an Either and declares InterruptedException; planRouteFlow is the Flow variant.
     */
    Either planRoute(RoutePlanningOptions options) throws InterruptedException;

    Flow planRouteFlow(RoutePlanningOptions options);
}
