package com.obsatro.sdk.navigation.featuretoggle

import kotlin.annotation.AnnotationRetention

/**
 * Marks the experimental API used for triggering guidance.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ExperimentalGuidanceTriggeringApi
