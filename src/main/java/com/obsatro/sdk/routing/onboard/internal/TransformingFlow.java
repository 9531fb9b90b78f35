/*
 * Adapts an upstream flow into a flow of Result values by routing each upstream item through a
 * RoutePlanningCollector. That collector is built with the downstream collector and the stored
 * RoutingContext. Only the upstream and the context are held, and a new collector is created on
 * each collect.
 */
package com.obsatro.sdk.routing.onboard.internal;

import com.obsatro.sdk.common.Result;
import com.obsatro.sdk.routing.RoutingFailure;
import com.obsatro.sdk.routing.route.Route;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow implements Flow<Result<Route, RoutingFailure>> {
    public final Flow upstream;
    public final RoutingContext transform;

    public TransformingFlow(Flow upstream, RoutingContext transform) {
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new RoutePlanningCollector(flowCollector, this.transform), continuation);
        // Returns the suspension marker as is so the coroutine can suspend, and otherwise returns
        // Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
