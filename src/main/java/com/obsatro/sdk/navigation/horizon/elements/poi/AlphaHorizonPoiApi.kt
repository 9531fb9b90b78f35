package com.obsatro.sdk.navigation.horizon.elements.poi

/**
 * Marks the alpha API for points of interest on the horizon.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class AlphaHorizonPoiApi
