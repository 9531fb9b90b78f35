/*
 * Flow that hands each collector to its upstream after wrapping it in a StyleLoadTimeFilter. The
 * wrapper therefore decides which upstream values reach the caller.
 */
package com.obsatro.sdk.map.display.common.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilteredEventFlow implements Flow {
    public final Flow upstream;

    public FilteredEventFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = upstream.collect(new StyleLoadTimeFilter(collector), continuation);
        // The suspension marker is passed straight through so the coroutine can resume later; any
        // other completion is reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
