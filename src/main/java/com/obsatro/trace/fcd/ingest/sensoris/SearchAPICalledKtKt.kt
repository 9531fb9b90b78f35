/*
 * Adds the Kotlin entry point for building a SearchAPICalled message, copy functions for it and
 * its nested request messages, and nullable readers for their message-typed fields. Each copy
 * turns the receiver into a builder with toBuilder, lets the block change that builder through the
 * matching Dsl, and builds a new message. The receiver stays unchanged because protobuf messages
 * are immutable. Each OrNull property checks the has method first and returns null when the field
 * is unset, where the plain getter would return the default instance.
 */
@file:kotlin.jvm.JvmName("SearchAPICalledKtKt")

package com.obsatro.trace.fcd.ingest.sensoris

/**
 * Kotlin callers write searchAPICalled { source = ...; isSuccessful = ... } and receive the built
 * message. The hyphenated JVM name keeps this function out of reach from Java.
 */
@kotlin.jvm.JvmName("-initializesearchAPICalled")
public inline fun searchAPICalled(block: com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalledKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled =
  com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalledKt.Dsl._create(com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.newBuilder()).apply { block() }._build()
/**
 * Example: msg.copy { clearResponseTime() } returns a message equal to msg except that
 * responseTime is unset, while msg keeps its own responseTime. JvmSynthetic hides this function
 * from Java.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.copy(block: com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalledKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled =
  com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalledKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.ReverseGeocoderRequest.copy(block: com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalledKt.ReverseGeocoderRequestKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.ReverseGeocoderRequest =
  com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalledKt.ReverseGeocoderRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Declared on the OrBuilder interface, so it works on both a built message and a builder still
 * being filled.
 */
public val com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.ReverseGeocoderRequestOrBuilder.locationOrNull: org.sensoris.types.spatial.PositionAndAccuracy.Geographic?
  get() = if (this.hasLocation()) this.getLocation() else null

@kotlin.jvm.JvmSynthetic
public inline fun com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.EVEnumerationAPIRequest.copy(block: com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalledKt.EVEnumerationAPIRequestKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.EVEnumerationAPIRequest =
  com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalledKt.EVEnumerationAPIRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.EVSearchAPIRequest.copy(block: com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalledKt.EVSearchAPIRequestKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.EVSearchAPIRequest =
  com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalledKt.EVSearchAPIRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * A flag set to a BoolValue of false returns that BoolValue, not null. Null means the flag was
 * never set.
 */
public val com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.EVSearchAPIRequestOrBuilder.plugAndChargeFilterEnabledOrNull: com.google.protobuf.BoolValue?
  get() = if (this.hasPlugAndChargeFilterEnabled()) this.getPlugAndChargeFilterEnabled() else null

public val com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.EVSearchAPIRequestOrBuilder.locationOrNull: org.sensoris.types.spatial.PositionAndAccuracy.Geographic?
  get() = if (this.hasLocation()) this.getLocation() else null

public val com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalledOrBuilder.envelopeOrNull: org.sensoris.types.base.EventEnvelope?
  get() = if (this.hasEnvelope()) this.getEnvelope() else null

public val com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalledOrBuilder.evSearchApiRequestOrNull: com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.EVSearchAPIRequest?
  get() = if (this.hasEvSearchApiRequest()) this.getEvSearchApiRequest() else null

public val com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalledOrBuilder.reversegeocoderRequestOrNull: com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.ReverseGeocoderRequest?
  get() = if (this.hasReversegeocoderRequest()) this.getReversegeocoderRequest() else null

public val com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalledOrBuilder.evEnumerationApiRequestOrNull: com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.EVEnumerationAPIRequest?
  get() = if (this.hasEvEnumerationApiRequest()) this.getEvEnumerationApiRequest() else null

/**
 * Example: when unset this gives null, and when set to false it gives a BoolValue whose value is
 * false, so callers can tell a missing result from a false one.
 */
public val com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalledOrBuilder.isSuccessfulOrNull: com.google.protobuf.BoolValue?
  get() = if (this.hasIsSuccessful()) this.getIsSuccessful() else null

/**
 * Null only when unset. A responseTime explicitly set to 0 still returns an Int64Value holding 0.
 */
public val com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalledOrBuilder.responseTimeOrNull: com.google.protobuf.Int64Value?
  get() = if (this.hasResponseTime()) this.getResponseTime() else null
