// Stands in for the native map renderer's SWIG binding (the native library is not rebuilt here): a plain
// Java class with the members the map code calls. It keeps what it is handed and draws nothing.
package com.obsatro.sdk.maps.display.engine;

/**
 * Hands the renderer the driving context (speed, road) it uses to adapt the map while driving.
 */
public abstract class DrivingContextProvider {
    /**
     * Takes the driving context.
     */
    public abstract static class DrivingContextSink {
    }

    public abstract void setDrivingContextSink(DrivingContextSink sink);
}
