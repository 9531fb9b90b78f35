package com.obsatro.sdk.datamanagement.nds

/**
 * Marks offline map info APIs that are experimental.
 */
@Retention(AnnotationRetention.BINARY)
public annotation class ExperimentalOfflineMapInfoApi
