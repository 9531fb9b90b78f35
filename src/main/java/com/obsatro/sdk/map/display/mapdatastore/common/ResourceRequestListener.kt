package com.obsatro.sdk.map.display.mapdatastore.common

import android.net.Uri

/**
 * Listener for the result of a resource request.
 */
public interface ResourceRequestListener {
    /**
     * resource request success callback
     * @param data resource data
     */
    public fun onSuccess(data: ByteArray)

    /**
     * resource request failure callback
     * @param uri resource uri
     * @param message error message
     */
    public fun onFailure(uri: Uri, message: String)
}
