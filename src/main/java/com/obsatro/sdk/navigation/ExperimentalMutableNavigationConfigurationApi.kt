package com.obsatro.sdk.navigation

/**
 * Marks the mutable navigation configuration API as experimental.
 */
@Retention(AnnotationRetention.BINARY)
public annotation class ExperimentalMutableNavigationConfigurationApi
