// Stand-in for the SWIG director class through which the native HTTP framework calls the
// platform's network middleware (the native library is not available here).
package com.obsatro.sdk.common.httpframework.bindings;

public abstract class SwigNetworkMiddleware {
    public abstract SwigResponse executeCall(SwigCall call, SwigRequest request, RequestConfig requestConfig)
            throws java.io.IOException;

    public abstract void cancelCall(SwigCall call);

    public abstract boolean areMeteredConnectionRestrictionsSupported();

    public abstract boolean areConnectivityStateUpdatesSupported();

    public abstract NetworkState getNetworkState();

    public abstract void registerNetworkStateListener(SwigNetworkStateListener listener);

    public abstract void unregisterNetworkStateListener(
            SwigNetworkStateListener listener,
            SwigNetworkStateListenerUnregisteredCallback callback);
}
