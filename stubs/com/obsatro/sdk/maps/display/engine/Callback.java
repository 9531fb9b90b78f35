// Stands in for the native map renderer's SWIG binding (the native library is not rebuilt here): a plain
// Java class with the members the map code calls. It keeps what it is handed and draws nothing.
package com.obsatro.sdk.maps.display.engine;

/**
 * Work the renderer asks to have run on the main thread.
 */
public abstract class Callback {
    private final long cPtr = TomTomNavKitMapJNI.newHandle();

    public static long getCPtr(Callback callback) {
        return callback == null ? 0 : callback.cPtr;
    }

    public abstract void doCallback();
}
