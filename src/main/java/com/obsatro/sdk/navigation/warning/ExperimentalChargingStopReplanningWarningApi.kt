package com.obsatro.sdk.navigation.warning

/**
 * Experimental API of the charging stop replanning warning.
 */
@Retention(AnnotationRetention.BINARY)
public annotation class ExperimentalChargingStopReplanningWarningApi
