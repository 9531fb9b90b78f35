package com.obsatro.quantity

/**
 * The annotation indicating that the [Frequency] API in this library is experimental.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalFrequencyApi
