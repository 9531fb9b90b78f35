package com.obsatro.sdk.map.display.dataprovider

import android.net.Uri

/**
 * Supplies the map with the data behind URIs: tiles, styles, sprites, fonts.
 */
public interface DataProvider : AutoCloseable {
    /**
     * Whether this provider serves [uri].
     */
    public fun canHandle(uri: Uri): Boolean

    /**
     * Loads [uri] and tells [listener] the result.
     *
     * @param useCache Whether a cached copy may be used.
     * @return A handle that cancels the request, or null when there is nothing to cancel.
     */
    public fun requestResource(uri: Uri, useCache: Boolean, listener: DataProviderListener): AutoCloseable?
}
