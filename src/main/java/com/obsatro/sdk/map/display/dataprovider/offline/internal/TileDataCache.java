/*
 * An in-memory LRU cache of tile bytes keyed by Uri, bounded by total byte size rather than by
 * entry count.
 */
package com.obsatro.sdk.map.display.dataprovider.offline.internal;

import android.net.Uri;
import android.util.LruCache;

public final class TileDataCache extends LruCache<Uri, byte[]> {
    // 5 MB
    private static final int MEMORY_CACHED_TILE_SIZE = 5242880;

    public TileDataCache() {
        super(MEMORY_CACHED_TILE_SIZE);
    }

    @Override
    public final int sizeOf(Uri key, byte[] value) {
        // A null value counts as zero bytes, and a 1024-byte tile uses 1024 of the 5242880-byte
        // budget.
        return value != null ? value.length : 0;
    }
}
