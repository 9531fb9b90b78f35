package com.obsatro.sdk.navigation.warning

/**
 * Beta traffic jam warning generation API.
 */
@Retention(AnnotationRetention.BINARY)
public annotation class BetaTrafficJamWarningApi
