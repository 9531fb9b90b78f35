package com.obsatro.sdk.traffic.client.internal;

public final class TrafficClientHolder {
    public final TrafficTelemetryListenerSetter telemetryListenerSetter;

    /**
     * The holder keeps only the setter built around the given client.
     */
    public TrafficClientHolder(TpegTrafficClient tpegTrafficClient) {
        this.telemetryListenerSetter = new TrafficTelemetryListenerSetter(tpegTrafficClient);
    }
}
