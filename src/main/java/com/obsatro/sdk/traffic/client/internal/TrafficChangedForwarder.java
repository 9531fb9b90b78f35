/*
 * Passes native traffic-change notifications to whichever TrafficChangedListener the owning client
 * currently holds. It reads that field on each call and drops the event when no listener is set.
 */
package com.obsatro.sdk.traffic.client.internal;

import com.obsatro.sdk.traffic.TrafficChangedListener;

public final class TrafficChangedForwarder implements TrafficChangedListener {
    public final InternalTrafficClient client;

    public TrafficChangedForwarder(InternalTrafficClient client) {
        this.client = client;
    }

    @Override
    public final void onTrafficChanged() {
        TrafficChangedListener delegate = this.client.trafficChangedListener;
        if (delegate != null) {
            delegate.onTrafficChanged();
        }
    }
}
