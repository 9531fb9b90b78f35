package com.obsatro.sdk.navigation

/**
 * Experimental navigation API.
 */
@Retention(AnnotationRetention.BINARY)
public annotation class ExperimentalNavigationSdkApi
