package com.obsatro.sdk.map.display.renderedfeature

/**
 * RenderedFeatureFailure class to serve the Failure Result type for Rendered Feature Query.
 *
 * RenderedFeatureFailure class wraps the message to represent the error description.
 *
 * @property message Description of the failure.
 */
abstract class RenderedFeatureFailure(val message: String)
