// Stands in for the native map renderer's SWIG binding (the native library is not rebuilt here): a plain
// Java class with the members the map code calls. It keeps what it is handed and draws nothing.
package com.obsatro.sdk.maps.display.engine;

/**
 * Something the renderer draws: a marker, a line, a polygon, a circle.
 */
public class Primitive {
    private final long cPtr = TomTomNavKitMapJNI.newHandle();
    private boolean visible = true;

    public static long getCPtr(Primitive primitive) {
        return primitive == null ? 0 : primitive.cPtr;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
