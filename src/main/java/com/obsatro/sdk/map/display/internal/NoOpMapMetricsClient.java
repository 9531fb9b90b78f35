/*
 * A MapMetricsClient with no behaviour of its own; closing it does nothing.
 */
package com.obsatro.sdk.map.display.internal;

import com.obsatro.sdk.map.display.telemetry.domain.MapMetricsClient;

public final class NoOpMapMetricsClient implements MapMetricsClient, AutoCloseable {

    @Override
    public final void close() {
    }
}
