package com.obsatro.sdk.traffic.client.internal;

public final class TrafficClientHolder {
    public final NativeTrafficClient trafficClient;

    /**
     * The holder keeps only the native client built around the given client.
     */
    public TrafficClientHolder(TpegTrafficClient tpegTrafficClient) {
        this.trafficClient = new NativeTrafficClient(tpegTrafficClient);
    }
}
