package com.obsatro.sdk.navigation.datastoreselection

/**
 * Marks declarations that are still **experimental**.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalDataStoreSelectionApi
