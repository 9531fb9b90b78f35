/*
 * Contract for loading a style or raw JSON from a URI, with failures returned as Either's failure
 * side, plus unloading, cache clearing and closing.
 */
package com.obsatro.sdk.map.display.style.domain

import android.net.Uri
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.map.display.style.LoadingStyleFailure

internal interface StyleLoader : AutoCloseable {
    fun loadStyle(
        uri: Uri,
        mappingUri: Uri?,
        isDarkStyle: Boolean,
    ): Either<LoadingStyleFailure, Style>

    fun loadJson(uri: Uri): Either<LoadingStyleFailure, String>

    fun unloadStyle(style: Style)
    fun clearCache(uri: Uri)
}
