package com.obsatro.sdk.navigation.routeprojection.annotation

/**
 * Experimental API of the asynchronous route projection.
 */
@Retention(AnnotationRetention.BINARY)
public annotation class ExperimentalAsyncRouteProjectionApi
