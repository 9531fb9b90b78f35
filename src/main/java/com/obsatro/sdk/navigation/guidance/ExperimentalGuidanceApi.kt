package com.obsatro.sdk.navigation.guidance

/**
 * Experimental guidance API.
 */
@Retention(AnnotationRetention.BINARY)
public annotation class ExperimentalGuidanceApi
