// Stand-in for the SWIG director class that receives the failure of an enqueued native call (the
// native library is not available here).
package com.obsatro.sdk.common.httpframework.bindings;

import java.io.IOException;

public abstract class SwigFailureCallback {
    public static long getCPtr(SwigFailureCallback obj) {
        return 0L;
    }

    public abstract void invoke(SwigCall call, IOException exception);
}
