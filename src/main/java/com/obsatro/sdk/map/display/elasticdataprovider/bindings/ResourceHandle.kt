package com.obsatro.sdk.map.display.elasticdataprovider.bindings

/**
 * Returned by ElasticDataProvider.registerInterestInTile. It keeps the interest in the tile
 * registered until it is closed; close() releases the native handle and sets it to 0, so a second
 * close does nothing.
 */
class ResourceHandle(private var nativeObjectHandle: Long) : AutoCloseable {
    override fun close() {
        if (nativeObjectHandle != 0L) {
            destroyInstance(nativeObjectHandle)
            nativeObjectHandle = 0L
        }
    }

    private external fun destroyInstance(handle: Long)
}
