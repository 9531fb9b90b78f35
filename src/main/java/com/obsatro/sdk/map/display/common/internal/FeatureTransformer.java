/*
 * Single-method contract that takes one RenderedFeature and returns the feature to use in its
 * place.
 */
package com.obsatro.sdk.map.display.common.internal;

import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeature;

/**
 * A [RenderedFeature] transformer.
 *
 */
public interface FeatureTransformer {
    RenderedFeature transform(RenderedFeature feature);
}
