package com.obsatro.quantity

/**
 * The annotation indicating that the [Temperature] API in this library is under initial development.
 */
@Retention(AnnotationRetention.BINARY)
public annotation class AlphaTemperatureApi
