/*
 * Flow that reports map-loaded metrics. Each collect call wraps the downstream collector in a new
 * MapLoadedCollector, together with the initialization time, the style load time and the loader.
 * The source is then collected with that wrapper, so values reach the caller only as the wrapper
 * passes them on. The four inputs are fixed at construction and shared by every collection, but
 * each collection gets its own wrapper.
 */
package com.obsatro.sdk.map.display.common.internal;

import com.obsatro.sdk.map.display.telemetry.domain.MapLoadedEventMetrics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MapLoadedFlow implements Flow {
    public final FlowWrapper source;
    public final MapLoadedEventMetrics.MapInitializationTime initTime;
    public final MapLoadedEventMetrics.StyleLoadTime styleTime;
    public final MetricsFlowHost loader;

    public MapLoadedFlow(FlowWrapper source, MapLoadedEventMetrics.MapInitializationTime initTime, MapLoadedEventMetrics.StyleLoadTime styleTime, MetricsFlowHost loader) {
        this.source = source;
        this.initTime = initTime;
        this.styleTime = styleTime;
        this.loader = loader;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collectResult = this.source.collect(new MapLoadedCollector(collector, this.initTime, this.styleTime, this.loader), continuation);
        // The suspension marker must be returned unchanged so the caller's coroutine suspends
        // instead of treating collection as finished.
        if (collectResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }
}
