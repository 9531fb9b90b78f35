package com.obsatro.sdk.map.display.style.domain

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.map.display.style.LoadingStyleFailure

/**
 * Stores the files a style needs, such as its sprites, on the device before the style is used.
 */
internal interface StyleContentPreloader : AutoCloseable {
    /**
     * The style with its files stored on the device where that worked.
     */
    fun preload(style: CompoundStyle): Either<LoadingStyleFailure, CompoundStyle>

    /**
     * Deletes the files stored for [style].
     */
    fun unload(style: CompoundStyle)
}
