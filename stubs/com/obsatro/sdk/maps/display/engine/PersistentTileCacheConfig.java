// Stands in for the native map renderer's SWIG binding (the native library is not rebuilt here): a plain
// Java class with the members the map code calls. It keeps what it is handed and draws nothing.
package com.obsatro.sdk.maps.display.engine;

/**
 * Where and how large the renderer's persistent tile cache is.
 */
public class PersistentTileCacheConfig {
    private final long cPtr;

    public PersistentTileCacheConfig(long cPtr, boolean cMemoryOwn) {
        this.cPtr = cPtr;
    }
}
