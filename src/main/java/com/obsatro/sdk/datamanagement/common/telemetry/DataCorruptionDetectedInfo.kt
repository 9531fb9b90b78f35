package com.obsatro.sdk.datamanagement.common.telemetry

/**
 * Metric data for data corruption detection.
 */
public data class DataCorruptionDetectedInfo(
    val id: ULong?,
    val dataType: MetricInfoType,
    val dataErrorType: DataErrorType,
    val dataSourceType: DataSourceType,
)
