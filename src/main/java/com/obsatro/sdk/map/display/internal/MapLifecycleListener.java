/*
 * Callback contract for three lifecycle steps: start, stop and destroy.
 */
package com.obsatro.sdk.map.display.internal;

public interface MapLifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
