package com.obsatro.sdk.navigation.routeprojection.annotation

/**
 * Experimental API of the limitless route projection.
 */
@Retention(AnnotationRetention.BINARY)
public annotation class ExperimentalLimitlessRouteProjectionApi
