/*
 * Maps HTTP handler failures onto the loader's own result types.
 */
package com.obsatro.sdk.common.fileloader.handlers

import com.obsatro.sdk.common.fileloader.LoaderResult
import com.obsatro.sdk.common.httphandler.HttpHandlerFailure
import java.io.IOException

internal fun HttpHandlerFailure.toLoaderResult(): LoaderResult<Long> {
    return when (this) {
        is HttpHandlerFailure.HttpFailure -> {
            // With a status code the failure is a server error response; without one it becomes an
            // IoFailure wrapping a new IOException.
            responseErrorCode?.let {
                LoaderResult.ServerErrorResponse(message = message, statusCode = it)
            } ?: LoaderResult.IoFailure(message, IOException(this.message))
        }
        is HttpHandlerFailure.InvalidUrl -> LoaderResult.InvalidUri(message = message)
    }
}
