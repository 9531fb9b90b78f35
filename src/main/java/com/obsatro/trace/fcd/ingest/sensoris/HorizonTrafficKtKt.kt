/*
 * Gives HorizonTraffic its Kotlin construction helpers. horizonTraffic builds from an empty
 * builder and copy from the receiver's builder; both apply the caller's block through
 * HorizonTrafficKt.Dsl before building.
 */
package com.obsatro.trace.fcd.ingest.sensoris

/**
 * Builds a HorizonTraffic by running [block] on a fresh Dsl.
 */
@kotlin.jvm.JvmName("_initializehorizonTraffic")
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public inline fun horizonTraffic(block: com.obsatro.trace.fcd.ingest.sensoris.HorizonTrafficKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic =
  com.obsatro.trace.fcd.ingest.sensoris.HorizonTrafficKt.Dsl._create(com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic.newBuilder()).apply { block() }._build()
/**
 * toBuilder copies the receiver's fields, so the original message stays as it was.
 */
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public inline fun com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic.copy(block: com.obsatro.trace.fcd.ingest.sensoris.HorizonTrafficKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic =
  com.obsatro.trace.fcd.ingest.sensoris.HorizonTrafficKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@get:kotlin.jvm.JvmSynthetic
public inline val com.obsatro.trace.fcd.ingest.sensoris.HorizonTrafficOrBuilder.envelopeOrNull: org.sensoris.types.base.EventEnvelope?
  get() = if (hasEnvelope()) getEnvelope() else null
/**
 * Returns null only when no wrapper is present; an ageOnClient set to 0 comes back as a non-null
 * Int64Value.
 */
@get:kotlin.jvm.JvmSynthetic
public inline val com.obsatro.trace.fcd.ingest.sensoris.HorizonTrafficOrBuilder.ageOnClientOrNull: com.google.protobuf.Int64Value?
  get() = if (hasAgeOnClient()) getAgeOnClient() else null
