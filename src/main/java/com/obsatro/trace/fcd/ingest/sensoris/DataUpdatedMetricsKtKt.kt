package com.obsatro.trace.fcd.ingest.sensoris

/**
 * DSL for constructing a new instance of [com.obsatro.trace.fcd.ingest.sensoris.DataUpdatedMetrics].
 */
@kotlin.jvm.JvmName("-initializedataUpdatedMetrics")
public inline fun dataUpdatedMetrics(block: com.obsatro.trace.fcd.ingest.sensoris.DataUpdatedMetricsKt.Dsl.() -> kotlin.Unit):
        com.obsatro.trace.fcd.ingest.sensoris.DataUpdatedMetrics =
        com.obsatro.trace.fcd.ingest.sensoris.DataUpdatedMetricsKt.Dsl._create(
com.obsatro.trace.fcd.ingest.sensoris.DataUpdatedMetrics.newBuilder()
        ).apply { block() }._build()
