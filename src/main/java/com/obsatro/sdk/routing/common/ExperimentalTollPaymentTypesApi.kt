package com.obsatro.sdk.routing.common

/**
 * Marks the experimental API for toll payment types.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalTollPaymentTypesApi
