/*
 * Supplies hybridNavigation and copy, which hand a fresh or copied HybridNavigation builder to
 * HybridNavigationKt.Dsl, run the block and build. envelopeOrNull adds a null-based presence
 * check.
 */
package com.obsatro.trace.fcd.ingest.sensoris

/**
 * Builds a HybridNavigation by running [block] on a fresh Dsl.
 */
@kotlin.jvm.JvmName("_initializehybridNavigation")
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public inline fun hybridNavigation(block: com.obsatro.trace.fcd.ingest.sensoris.HybridNavigationKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.HybridNavigation =
  com.obsatro.trace.fcd.ingest.sensoris.HybridNavigationKt.Dsl._create(com.obsatro.trace.fcd.ingest.sensoris.HybridNavigation.newBuilder()).apply { block() }._build()
/**
 * The receiver is not modified; fields the block leaves alone keep their values in the result.
 */
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public inline fun com.obsatro.trace.fcd.ingest.sensoris.HybridNavigation.copy(block: com.obsatro.trace.fcd.ingest.sensoris.HybridNavigationKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.HybridNavigation =
  com.obsatro.trace.fcd.ingest.sensoris.HybridNavigationKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Null when the envelope was never set or was cleared, instead of the default instance that
 * getEnvelope returns.
 */
@get:kotlin.jvm.JvmSynthetic
public inline val com.obsatro.trace.fcd.ingest.sensoris.HybridNavigationOrBuilder.envelopeOrNull: org.sensoris.types.base.EventEnvelope?
  get() = if (hasEnvelope()) getEnvelope() else null
