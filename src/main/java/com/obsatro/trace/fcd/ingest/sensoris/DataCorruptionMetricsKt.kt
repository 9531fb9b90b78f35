package com.obsatro.trace.fcd.ingest.sensoris

/**
 * Hidden from Java by the leading hyphen, which Java identifiers cannot contain. Starts from an
 * empty builder, runs block on it, then builds the message.
 */
@kotlin.jvm.JvmName("-initializedataCorruptionMetrics")
public inline fun dataCorruptionMetrics(block: com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetricsKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetrics =
  com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetricsKt.Dsl._create(com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetrics.newBuilder()).apply { block() }._build()
/**
 * Works on toBuilder(), so the receiver is unchanged. Fields block does not touch keep their
 * current values.
 */
public inline fun com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetrics.copy(block: com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetricsKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetrics =
  com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetricsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Unlike getId(), gives null when the field is unset rather than a default value.
 */
public val com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetricsOrBuilder.idOrNull: com.google.protobuf.UInt64Value?
  get() = if (hasId()) getId() else null
