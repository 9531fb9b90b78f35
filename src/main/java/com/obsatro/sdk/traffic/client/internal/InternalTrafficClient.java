/*
 * Owns a native traffic client, identified by a long handle, and connects it to Java listeners.
 * The constructor creates three forwarders that each hold a reference back to this object, then
 * registers the traffic-changed and telemetry forwarders with the native side. close runs only
 * once because of the closed flag: it unregisters all three forwarders, destroys the native
 * client, zeroes the handle and destroys the RDS-TMC provider if one was set. ensureOpen lets
 * callers fail with IllegalStateException once close has run.
 */
package com.obsatro.sdk.traffic.client.internal;

import com.obsatro.sdk.datamanagement.nds.NdsStoreAccess;
import com.obsatro.sdk.traffic.TrafficChangedListener;
import com.obsatro.sdk.traffic.TrafficStatusChangedListener;
import com.obsatro.sdk.traffic.client.infrastructure.NativeRdsTmcTrafficProvider;
import com.obsatro.sdk.traffic.client.infrastructure.NativeTrafficClientProxy;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class InternalTrafficClient implements AutoCloseable {
    public static final KClass classRef = Reflection.getOrCreateKotlinClass(InternalTrafficClient.class);
    public boolean closed;
    public NativeRdsTmcTrafficProvider rdsTmcProvider;
    public DefaultTrafficTelemetryListener telemetryState;
    public TrafficStatusChangedListener trafficStatusChangedListener;
    public TrafficChangedListener trafficChangedListener;
    public final NdsStoreAccess ndsStoreAccess;
    public long nativeHandle;
    public final TrafficChangedForwarder trafficChangedForwarder;
    public final NativeTrafficStatusListenerAdapter trafficStatusForwarder;
    public final NativeTelemetryListenerAdapter telemetryForwarder;

    public InternalTrafficClient(long nativeHandle, NdsStoreAccess ndsStoreAccess) {
        this.nativeHandle = nativeHandle;
        this.ndsStoreAccess = ndsStoreAccess;
        // The forwarders read this client's listener fields on each event, so a listener assigned
        // later still receives callbacks without re-registering.
        this.trafficChangedForwarder = new TrafficChangedForwarder(this);
        this.trafficStatusForwarder = new NativeTrafficStatusListenerAdapter(this);
        this.telemetryForwarder = new NativeTelemetryListenerAdapter(this);
        NativeTrafficClientProxy.addOnTrafficChangedListenerNative(nativeHandle, this.trafficChangedForwarder);
        NativeTrafficClientProxy.addOnTelemetryUpdatedListenerNative(this.nativeHandle, this.telemetryForwarder);
    }

    public final void ensureOpen() {
        if (this.closed) {
            throw new IllegalStateException("Instance has been closed");
        }
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        // The flag is set before any native call, so a second close returns early even if one of
        // those calls throws.
        this.closed = true;
        int nullHandle = NativeTrafficClientProxy.NULL_HANDLE;
        // The removals pass nativeHandle, so they must run before destroy and before the handle is
        // zeroed.
        NativeTrafficClientProxy.removeOnTrafficChangedListenerNative(this.nativeHandle, this.trafficChangedForwarder);
        NativeTrafficClientProxy.removeOnTrafficStatusChangedListenerNative(this.nativeHandle, this.trafficStatusForwarder);
        NativeTrafficClientProxy.removeOnTelemetryUpdatedListenerNative(this.nativeHandle, this.telemetryForwarder);
        NativeTrafficClientProxy.destroy(this.nativeHandle);
        // After this point the handle is 0, so no native call here reuses the destroyed handle.
        this.nativeHandle = 0L;
        NativeRdsTmcTrafficProvider provider = this.rdsTmcProvider;
        if (provider != null) {
            provider.destroy();
        }
    }
}
