package com.obsatro.sdk.common.httphandler

import android.net.Uri
import com.obsatro.sdk.common.functional.Either

/**
 * Loads resources over HTTP(S).
 */
public interface HttpHandler {
    /**
     * Loads [uri], blocking the calling thread.
     *
     * @param allowCaching `false` to neither serve the response from a cache nor store it.
     * @param headers Extra request headers.
     * @return The response, or the reason the request failed.
     */
    public fun loadUri(
        uri: Uri,
        allowCaching: Boolean,
        headers: Map<String, String>? = null,
    ): Either<HttpHandlerFailure, ResponseData>

    /**
     * Removes the cached responses for [uri].
     */
    public fun clearCache(uri: Uri)

    /**
     * Adds an observer that is told about each response received from the network.
     */
    public fun addRequestObserver(requestObserver: RequestObserver)

    /**
     * Removes an observer added with [addRequestObserver].
     */
    public fun removeRequestObserver(requestObserver: RequestObserver)
}
