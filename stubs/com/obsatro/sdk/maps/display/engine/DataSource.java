// Stands in for the native map renderer's SWIG binding (the native library is not rebuilt here): a plain
// Java class with the members the map code calls. It keeps what it is handed and draws nothing.
package com.obsatro.sdk.maps.display.engine;

/**
 * Supplies the tiles and resources the renderer asks for.
 */
public abstract class DataSource {
    private long refreshCount;

    /**
     * Makes the renderer ask again for the resources it holds, because their source changed.
     */
    public void refresh() {
        refreshCount++;
    }

    public long getRefreshCount() {
        return refreshCount;
    }
}
