package com.obsatro.sdk.navigation.mapmatching.annotation

/**
 * Marks an API as an alpha path expansion API.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class AlphaPathExpansionApi
