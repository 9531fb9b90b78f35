package com.obsatro.trace.fcd.ingest.sensoris

/**
 * DSL for constructing a new instance of [com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics].
 */
@kotlin.jvm.JvmName("-initializedataTransferMetrics")
public inline fun dataTransferMetrics(block: com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetricsKt.Dsl.() -> kotlin.Unit):
        com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics =
        com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetricsKt.Dsl._create(
com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics.newBuilder()
        ).apply { block() }._build()

/**
 * Returns a copy of this message modified by applying [block], leaving this message unchanged.
 */
public inline fun com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics.copy(block: com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetricsKt.Dsl.() -> kotlin.Unit):
        com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics =
        com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetricsKt.Dsl._create(toBuilder())
        .apply { block() }
        ._build()

/**
 * Returns a [com.google.protobuf.UInt64Value] if the field is set, and `null` otherwise.
 */
public val com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetricsOrBuilder.idOrNull:
        com.google.protobuf.UInt64Value?
    get() = if (hasId()) id else null

/**
 * Returns a [com.google.protobuf.UInt64Value] if the field is set, and `null` otherwise.
 */
public val com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetricsOrBuilder.countOrNull:
        com.google.protobuf.UInt64Value?
    get() = if (hasCount()) count else null

/**
 * Returns a [com.google.protobuf.UInt64Value] if the field is set, and `null` otherwise.
 */
public val com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetricsOrBuilder.sizeInBytesOrNull:
        com.google.protobuf.UInt64Value?
    get() = if (hasSizeInBytes()) sizeInBytes else null

/**
 * Returns a [com.google.protobuf.Int32Value] if the field is set, and `null` otherwise.
 */
public val com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetricsOrBuilder.durationInMillisecondsOrNull:
        com.google.protobuf.Int32Value?
    get() = if (hasDurationInMilliseconds()) durationInMilliseconds else null
