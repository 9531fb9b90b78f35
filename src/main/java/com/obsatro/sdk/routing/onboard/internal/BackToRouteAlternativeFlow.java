/*
 * Wraps a source flow so that collecting it sends each upstream value through a
 * BackToRouteCollector2. That collector gets the downstream collector plus the planner and
 * back-to-route options stored here. The wrapper keeps no state beyond its three constructor
 * arguments, so each collect call builds a fresh collector.
 */
package com.obsatro.sdk.routing.onboard.internal;

import com.obsatro.sdk.common.functional.Either;
import com.obsatro.sdk.directions.binding.NativeBackToRouteResponse;
import com.obsatro.sdk.routing.RoutingFailure;

import com.obsatro.sdk.routing.options.BackToRouteOptions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class BackToRouteAlternativeFlow implements Flow<Either<RoutingFailure, NativeBackToRouteResponse>> {
    public final BackToRouteOptions options;
    public final OnboardRoutingClient planner;
    public final Flow source;

    public BackToRouteAlternativeFlow(Flow source, OnboardRoutingClient planner, BackToRouteOptions options) {
        this.source = source;
        this.planner = planner;
        this.options = options;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.source.collect(new BackToRouteCollector2(flowCollector, this.planner, this.options), continuation);
        // The coroutine-suspended marker is passed back unchanged so the caller suspends; any
        // other completion value from the source is replaced with Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
