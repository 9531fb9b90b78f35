/*
 * Flow collector that forwards each emitted style-JSON-loaded metric to a
 * StyleLoadedMetricsCollector2 to record its style hash.
 */
package com.obsatro.sdk.map.display.common.internal;

import com.obsatro.sdk.map.display.telemetry.domain.StyleLoadedEventMetrics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class StyleLoadedCollector implements FlowCollector {
    public final StyleLoadedMetricsCollector2 metricsCollector;

    public StyleLoadedCollector(StyleLoadedMetricsCollector2 metricsCollector) {
        this.metricsCollector = metricsCollector;
    }

    @Override
    public final Object emit(Object metric, Continuation continuation) {
        // Any other metric type fails with ClassCastException. The call never suspends, so Unit is
        // returned directly.
        this.metricsCollector.recordStyleHash((StyleLoadedEventMetrics.StyleJsonLoaded) metric);
        return Unit.INSTANCE;
    }
}
