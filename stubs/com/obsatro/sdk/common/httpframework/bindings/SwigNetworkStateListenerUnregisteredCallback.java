// Stand-in for the SWIG director class that tells the native HTTP framework a network state
// listener has been unregistered (the native library is not available here).
package com.obsatro.sdk.common.httpframework.bindings;

public abstract class SwigNetworkStateListenerUnregisteredCallback {
    public abstract void onUnregistrationFinished();
}
