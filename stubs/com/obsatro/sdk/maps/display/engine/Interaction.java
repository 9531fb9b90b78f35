// Stands in for the native map renderer's SWIG binding (the native library is not rebuilt here): a plain
// Java class with the members the map code calls. It keeps what it is handed and draws nothing.
package com.obsatro.sdk.maps.display.engine;

/**
 * Hands taps to the renderer, which selects the primitives under them.
 */
public class Interaction {
    private final Map map;
    private Point lastTap;
    private Point lastLongPress;

    Interaction(Map map) {
        this.map = map;
    }

    public void onTap(int x, int y) {
        lastTap = new Point(x, y);
    }

    public void onLongPress(int x, int y) {
        lastLongPress = new Point(x, y);
    }

    public Point getLastTap() {
        return lastTap;
    }
}
