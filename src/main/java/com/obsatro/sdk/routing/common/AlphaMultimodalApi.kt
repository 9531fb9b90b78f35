package com.obsatro.sdk.routing.common

/**
 * Marks the alpha-stage API for multimodal routing.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class AlphaMultimodalApi
