package com.obsatro.sdk.maps.telemetry.events

/**
 * Renderer type of the map rendering engine.
 *
 * @property value The renderer type.
 */
@JvmInline
value class RendererType private constructor(private val value: Int) {
    /**
     * The constructor is private, so these three values are the only RendererType instances that
     * can be created.
     */
    companion object {
        /** Unknown Renderer Type. */
        val Unknown: RendererType = RendererType(0)

        /** Michi Map Renderer. */
        val Michi: RendererType = RendererType(1)

        /** Daichi Map Renderer. */
        val Daichi: RendererType = RendererType(2)
    }
}
