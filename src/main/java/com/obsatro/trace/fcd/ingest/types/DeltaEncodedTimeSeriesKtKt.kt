/*
 * Builds new DeltaEncodedTimeSeries messages, or edited copies of existing ones, by running the
 * caller's block on DeltaEncodedTimeSeriesKt.Dsl wrapped around a protobuf builder.
 */
@file:JvmName("DeltaEncodedTimeSeriesKtKt")

package com.obsatro.trace.fcd.ingest.types

/**
 * Fields the block never sets read as zero, or as an empty ByteString for the two delta arrays.
 */
@kotlin.jvm.JvmName("-initializedeltaEncodedTimeSeries")
public inline fun deltaEncodedTimeSeries(block: com.obsatro.trace.fcd.ingest.types.DeltaEncodedTimeSeriesKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.types.DeltaEncodedTimeSeries =
  com.obsatro.trace.fcd.ingest.types.DeltaEncodedTimeSeriesKt.Dsl._create(com.obsatro.trace.fcd.ingest.types.DeltaEncodedTimeSeries.newBuilder()).apply { block() }._build()
/**
 * Untouched fields keep the receiver's values; JvmSynthetic hides this from Java callers.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.obsatro.trace.fcd.ingest.types.DeltaEncodedTimeSeries.copy(block: com.obsatro.trace.fcd.ingest.types.DeltaEncodedTimeSeriesKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.types.DeltaEncodedTimeSeries =
  com.obsatro.trace.fcd.ingest.types.DeltaEncodedTimeSeriesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
