package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.maps.display.engine.Layer

/**
 * Gives the engine layer a client draws its primitives on.
 */
internal interface LayerProvider {
    fun provideLayer(): Layer
}
