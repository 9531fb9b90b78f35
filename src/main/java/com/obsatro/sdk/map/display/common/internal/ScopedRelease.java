/*
 * Handle that undoes a click-listener registration when closed. It keeps the service, key and
 * listener so that close() can ask RenderedFeatureService2 to remove that listener under that key
 * from the service's layer handlers.
 */
package com.obsatro.sdk.map.display.common.internal;

public final class ScopedRelease implements AutoCloseable {
    public final RenderedFeatureService host;
    public final String key;
    public final LayersClickHandler listener;

    public ScopedRelease(RenderedFeatureService host, String key, LayersClickHandler listener) {
        this.host = host;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void close() {
        // The handlers are read from host at close time, not at construction.
        RenderedFeatureService2.INSTANCE.removeClickListener(this.host.getLayerHandlers(), this.key, this.listener);
    }
}
