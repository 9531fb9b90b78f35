package com.obsatro.quantity

/**
 * The annotation indicating that the [Pressure] API in this library is experimental.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalPressureApi
