/*
 * Binary-retained opt-in marker for beta mutable navigation configuration APIs.
 */
package com.obsatro.sdk.navigation

@Retention(AnnotationRetention.BINARY)
public annotation class BetaMutableNavigationConfigurationApi
