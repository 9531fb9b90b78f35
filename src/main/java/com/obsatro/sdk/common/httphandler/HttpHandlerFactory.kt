package com.obsatro.sdk.common.httphandler

import android.content.Context
import com.obsatro.sdk.common.httphandler.cache.FileSystemCache

/**
 * Creates [HttpHandler]s.
 */
public object HttpHandlerFactory {
    /**
     * @param fileSystemCache The disk cache to use, or `null` for none.
     * @return A new [DefaultHttpHandler].
     */
    public fun create(
        httpHandlerConfig: HttpHandlerConfig,
        fileSystemCache: FileSystemCache?,
        context: Context,
    ): HttpHandler = DefaultHttpHandler(httpHandlerConfig, fileSystemCache, context)
}
