package com.obsatro.sdk.map.display.renderedfeature

/**
 * Told the result of a rendered feature query.
 */
public interface RenderedFeatureCallback {
    public fun onSuccess(result: List<RenderedFeature>)

    public fun onFailure(failure: RenderedFeatureFailure)
}
