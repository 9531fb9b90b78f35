package com.obsatro.sdk.map.display.common.internal;

import com.obsatro.sdk.location.GeoPoint;
import com.obsatro.sdk.map.display.common.screen.Point;
import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeature;

import java.util.List;

/**
 * A listener of Rendered Feature Click events.
 */
public interface FeatureClickListener {
    /**
     * Callback invoked on a concrete point of received Rendered Feature.
     */
    void onFeatureClick(Point screenPoint, GeoPoint geoPoint, RenderedFeature targetFeature, List<RenderedFeature> features);
}
