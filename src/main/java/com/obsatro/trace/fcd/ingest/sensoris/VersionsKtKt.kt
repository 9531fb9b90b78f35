/*
 * Builds and copies Versions and MapVersion messages and reads optional Versions fields as
 * nullable values. Each builder function wraps a protobuf builder in the matching Dsl via _create,
 * runs the caller's block on it, then calls _build to get an immutable message. The OrNull
 * properties check has* first, since an unset message field otherwise reads as its default
 * instance.
 */
@file:JvmName("VersionsKtKt")

package com.obsatro.trace.fcd.ingest.sensoris

/**
 * Starts from an empty builder, so fields the block leaves alone keep their proto defaults.
 */
@kotlin.jvm.JvmName("-initializeversions")
public inline fun versions(block: com.obsatro.trace.fcd.ingest.sensoris.VersionsKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.Versions =
  com.obsatro.trace.fcd.ingest.sensoris.VersionsKt.Dsl._create(com.obsatro.trace.fcd.ingest.sensoris.Versions.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder(), so untouched fields keep this message's values while the receiver
 * itself stays unchanged.
 */
public inline fun Versions.copy(block: com.obsatro.trace.fcd.ingest.sensoris.VersionsKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.Versions =
  com.obsatro.trace.fcd.ingest.sensoris.VersionsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun com.obsatro.trace.fcd.ingest.sensoris.Versions.MapVersion.copy(block: com.obsatro.trace.fcd.ingest.sensoris.VersionsKt.MapVersionKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.Versions.MapVersion =
  com.obsatro.trace.fcd.ingest.sensoris.VersionsKt.MapVersionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public val com.obsatro.trace.fcd.ingest.sensoris.VersionsOrBuilder.envelopeOrNull: org.sensoris.types.base.EventEnvelope?
  get() = if (hasEnvelope()) getEnvelope() else null

public val com.obsatro.trace.fcd.ingest.sensoris.VersionsOrBuilder.applicationVersionOrNull: com.google.protobuf.StringValue?
  get() = if (hasApplicationVersion()) getApplicationVersion() else null

public val com.obsatro.trace.fcd.ingest.sensoris.VersionsOrBuilder.sdkVersionOrNull: com.google.protobuf.StringValue?
  get() = if (hasSdkVersion()) getSdkVersion() else null

/**
 * Also null when the map version oneof holds map_version_string instead of the struct.
 */
public val com.obsatro.trace.fcd.ingest.sensoris.VersionsOrBuilder.mapVersionStructOrNull: com.obsatro.trace.fcd.ingest.sensoris.Versions.MapVersion?
  get() = if (hasMapVersionStruct()) getMapVersionStruct() else null

public val com.obsatro.trace.fcd.ingest.sensoris.VersionsOrBuilder.osNameAndVersionOrNull: com.google.protobuf.StringValue?
  get() = if (hasOsNameAndVersion()) getOsNameAndVersion() else null
