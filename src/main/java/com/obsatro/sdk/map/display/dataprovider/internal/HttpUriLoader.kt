/*
 * Fetches one URI through the handler's HTTP handler, passing along the handler's caching flag,
 * and returns that call's result unchanged.
 */
package com.obsatro.sdk.map.display.dataprovider.internal

import android.net.Uri
import com.obsatro.sdk.map.display.dataprovider.default_.MapDisplayOnlineRequestHandler

internal class HttpUriLoader(
    private val handler: MapDisplayOnlineRequestHandler,
    private val uri: Uri
) {
    fun load() = handler.httpHandler.loadUri(uri = uri, allowCaching = handler.allowCaching)
}
