/*
 * Adds the top-level builder for LLNSessionEnd, copy functions for it and its two nested messages,
 * and nullable readers for every message-typed field. Each copy starts from toBuilder() of the
 * receiver, so the block sees every current value and the receiver itself stays as it was. Each
 * OrNull reader checks the matching has method first and returns null for an unset field instead
 * of the default instance. The readers extend the OrBuilder interfaces, so they work on built
 * messages and on builders alike.
 */
@file:JvmName("LLNSessionEndKtKt")

package com.obsatro.trace.fcd.ingest.sensoris

/**
 * Runs the same create, edit, build cycle as the nested entry functions, starting from
 * LLNSessionEnd.newBuilder(); JvmSynthetic keeps it out of Java's view.
 */
@kotlin.jvm.JvmSynthetic
@kotlin.jvm.JvmName("-initializelLNSessionEnd")
inline fun lLNSessionEnd(block: com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEndKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd =
  com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEndKt.Dsl._create(com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.newBuilder()).apply { block() }._build()
/**
 * For example, msg.copy { clearEnvelope() } returns a message equal to msg except that
 * hasEnvelope() is false.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.copy(block: com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEndKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd =
  com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEndKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.LocationOnRoute.copy(block: com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEndKt.LocationOnRouteKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.LocationOnRoute =
  com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEndKt.LocationOnRouteKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@get:kotlin.jvm.JvmSynthetic
inline val com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.LocationOnRouteOrBuilder.locationOrNull: org.sensoris.types.spatial.PositionAndAccuracy.Geographic?
  get() = if (hasLocation()) getLocation() else null
/**
 * Returns null when no offset was set, but returns an Int64Value whose value is 0 when zero was
 * set explicitly.
 */
@get:kotlin.jvm.JvmSynthetic
inline val com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.LocationOnRouteOrBuilder.routeOffsetOrNull: com.google.protobuf.Int64Value?
  get() = if (hasRouteOffset()) getRouteOffset() else null
@kotlin.jvm.JvmSynthetic
inline fun com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.StretchOnRoute.copy(block: com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEndKt.StretchOnRouteKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.StretchOnRoute =
  com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEndKt.StretchOnRouteKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@get:kotlin.jvm.JvmSynthetic
inline val com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.StretchOnRouteOrBuilder.startOrNull: com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.LocationOnRoute?
  get() = if (hasStart()) getStart() else null
@get:kotlin.jvm.JvmSynthetic
inline val com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.StretchOnRouteOrBuilder.endOrNull: com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.LocationOnRoute?
  get() = if (hasEnd()) getEnd() else null
/**
 * Returns a non-null value even for an empty envelope, as long as one was set.
 */
@get:kotlin.jvm.JvmSynthetic
inline val com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEndOrBuilder.envelopeOrNull: org.sensoris.types.base.EventEnvelope?
  get() = if (hasEnvelope()) getEnvelope() else null
@get:kotlin.jvm.JvmSynthetic
inline val com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEndOrBuilder.llnSessionOrNull: com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.StretchOnRoute?
  get() = if (hasLlnSession()) getLlnSession() else null
@get:kotlin.jvm.JvmSynthetic
inline val com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEndOrBuilder.laneGuidanceScenarioOrNull: com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.StretchOnRoute?
  get() = if (hasLaneGuidanceScenario()) getLaneGuidanceScenario() else null
