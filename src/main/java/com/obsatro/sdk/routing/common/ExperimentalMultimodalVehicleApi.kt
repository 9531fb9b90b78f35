package com.obsatro.sdk.routing.common

/**
 * Marks the experimental API for multimodal vehicles.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalMultimodalVehicleApi
