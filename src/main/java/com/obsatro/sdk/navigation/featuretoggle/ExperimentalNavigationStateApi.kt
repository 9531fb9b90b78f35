package com.obsatro.sdk.navigation.featuretoggle

import kotlin.annotation.AnnotationRetention

/**
 * Marks the experimental navigation state API.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ExperimentalNavigationStateApi
