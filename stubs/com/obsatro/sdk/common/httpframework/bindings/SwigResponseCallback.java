// Stand-in for the SWIG director class that receives the response of an enqueued native call (the
// native library is not available here).
package com.obsatro.sdk.common.httpframework.bindings;

public abstract class SwigResponseCallback {
    public static long getCPtr(SwigResponseCallback obj) {
        return 0L;
    }

    public abstract void invoke(SwigCall call, SwigResponse response);
}
