package com.obsatro.sdk.navigation.featuretoggle

import kotlin.annotation.AnnotationRetention

/**
 * Marks the navigation initialization API, which is in alpha stage.
 */
@Retention(AnnotationRetention.BINARY)
annotation class AlphaNavigationInitializationApi
