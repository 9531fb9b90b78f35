package com.obsatro.sdk.navigation.warning

/**
 * Beta warning generation API.
 */
@Retention(AnnotationRetention.BINARY)
public annotation class BetaWarningApi
