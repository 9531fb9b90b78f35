package com.obsatro.sdk.map.display.style.domain

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.map.display.style.LoadingStyleFailure

/**
 * Hands styles to the map engine.
 */
internal interface StyleClient : AutoCloseable {
    /**
     * Makes the engine draw [style].
     */
    suspend fun changeStyle(style: Style): Either<LoadingStyleFailure, Unit>

    fun showLayer(layer: Layer)

    fun hideLayer(layer: Layer)
}
