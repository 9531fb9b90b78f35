package com.obsatro.sdk.map.display.visualization.common.renderable

import com.obsatro.sdk.map.display.TomTomMap
import kotlinx.coroutines.flow.StateFlow

/**
 * StatelessRenderable is a [Renderable] holding only a map object to render.
 *
 * @param DisplayType The type of the map object to display on the map, i.e. Polygon or Marker.
 * @param parent A parent [RenderableComposite].
 * @param tomTomMapState The state of the [TomTomMap] to render on.
 */
public abstract class StatelessRenderable<DisplayType>(
    parent: RenderableComposite<*>,
    tomTomMapState: StateFlow<TomTomMap?>
) : Renderable<DisplayType, Any?>(parent, tomTomMapState) {
    /**
     * Does nothing as the state is removed from the equation.
     */
    final override fun onStateChanged() {
        // don't do anything
    }
}
