package com.obsatro.sdk.navigation

/**
 * Marks navigation API meant for the SDK's own modules only.
 */
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
public annotation class InternalNavigationSdkApi
