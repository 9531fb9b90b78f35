/*
 * Entry points for the MetricsBundle DSL: metricsBundle starts from an empty builder, copy starts
 * from an existing message, and both run the block through MetricsBundleKt.Dsl.
 */
@file:JvmName("MetricsBundleKtKt")

package com.obsatro.trace.fcd.ingest.sensoris

@kotlin.jvm.JvmName("_initializemetricsBundle")
@kotlin.jvm.JvmSynthetic
inline fun metricsBundle(block: com.obsatro.trace.fcd.ingest.sensoris.MetricsBundleKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.MetricsBundle =
  com.obsatro.trace.fcd.ingest.sensoris.MetricsBundleKt.Dsl._create(com.obsatro.trace.fcd.ingest.sensoris.MetricsBundle.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder(), so fields the block leaves alone keep this message's values, and the
 * receiver itself is not changed.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.obsatro.trace.fcd.ingest.sensoris.MetricsBundle.copy(block: com.obsatro.trace.fcd.ingest.sensoris.MetricsBundleKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.MetricsBundle =
  com.obsatro.trace.fcd.ingest.sensoris.MetricsBundleKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Gives null when the envelope is unset, instead of the default instance that getEnvelope returns.
 */
public val com.obsatro.trace.fcd.ingest.sensoris.MetricsBundleOrBuilder.envelopeOrNull: org.sensoris.types.base.EventEnvelope?
  get() = if (hasEnvelope()) getEnvelope() else null
