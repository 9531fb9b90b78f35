package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.map.display.ui.GlMapView
import com.obsatro.sdk.map.display.ui.MichiMapRendererView

/**
 * Creates the view the map is drawn into and puts it into the renderer view.
 */
internal class GlMapViewProvider(
    private val rendererView: MichiMapRendererView,
) : () -> GlMapView {
    override fun invoke(): GlMapView {
        rendererView.initView()
        return GlMapView(rendererView.context).also { rendererView.addView(it) }
    }
}
