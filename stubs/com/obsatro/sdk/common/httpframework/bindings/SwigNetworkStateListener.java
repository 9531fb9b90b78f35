// Stand-in for the SWIG director class of the native HTTP framework's network state listener (the
// native library is not available here).
package com.obsatro.sdk.common.httpframework.bindings;

public abstract class SwigNetworkStateListener {
    public abstract void onNetworkStateChanged(NetworkState networkState);
}
