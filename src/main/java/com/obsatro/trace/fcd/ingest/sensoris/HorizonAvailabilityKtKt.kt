/*
 * Adds Kotlin entry points for HorizonAvailability messages. A builder function and copy both hand
 * a protobuf builder to HorizonAvailabilityKt.Dsl, run the caller's block on it, then build an
 * immutable message. The OrNull properties turn each unset message-typed field into null instead
 * of its default instance.
 */
package com.obsatro.trace.fcd.ingest.sensoris

/**
 * Builds a HorizonAvailability by running [block] on a fresh Dsl.
 */
@kotlin.jvm.JvmName("_initializehorizonAvailability")
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public inline fun horizonAvailability(block: com.obsatro.trace.fcd.ingest.sensoris.HorizonAvailabilityKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.HorizonAvailability =
  com.obsatro.trace.fcd.ingest.sensoris.HorizonAvailabilityKt.Dsl._create(com.obsatro.trace.fcd.ingest.sensoris.HorizonAvailability.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder(), so the receiver is left untouched and only the fields assigned in block
 * differ in the returned message.
 */
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public inline fun com.obsatro.trace.fcd.ingest.sensoris.HorizonAvailability.copy(block: com.obsatro.trace.fcd.ingest.sensoris.HorizonAvailabilityKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.HorizonAvailability =
  com.obsatro.trace.fcd.ingest.sensoris.HorizonAvailabilityKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@get:kotlin.jvm.JvmSynthetic
public inline val com.obsatro.trace.fcd.ingest.sensoris.HorizonAvailabilityOrBuilder.envelopeOrNull: org.sensoris.types.base.EventEnvelope?
  get() = if (hasEnvelope()) getEnvelope() else null
/**
 * Works on messages and builders alike. A wrapper explicitly set to 0 still yields a non-null
 * Int32Value; only an absent one gives null.
 */
@get:kotlin.jvm.JvmSynthetic
public inline val com.obsatro.trace.fcd.ingest.sensoris.HorizonAvailabilityOrBuilder.durationInPreviousStateOrNull: com.google.protobuf.Int32Value?
  get() = if (hasDurationInPreviousState()) getDurationInPreviousState() else null
@get:kotlin.jvm.JvmSynthetic
public inline val com.obsatro.trace.fcd.ingest.sensoris.HorizonAvailabilityOrBuilder.countInPreviousStateOrNull: com.google.protobuf.Int32Value?
  get() = if (hasCountInPreviousState()) getCountInPreviousState() else null
@get:kotlin.jvm.JvmSynthetic
public inline val com.obsatro.trace.fcd.ingest.sensoris.HorizonAvailabilityOrBuilder.positionOrNull: org.sensoris.types.spatial.PositionAndAccuracy.Geographic?
  get() = if (hasPosition()) getPosition() else null
