/*
 * Builds and copies PedestrianSection messages through the PedestrianSectionKt DSL: each entry
 * wraps a protobuf builder, runs the caller's block on it, then builds the message, while
 * sectionOrNull reads the nested section only when it is present.
 */
package com.obsatro.sdk.routing.offline.client.protos

/**
 * ```
 * Pedestrian section.
 * ```
 */
@kotlin.jvm.JvmName("_initializepedestrianSection")
public inline fun pedestrianSection(block: PedestrianSectionKt.Dsl.() -> Unit): SectionsOuterClass.PedestrianSection =
  PedestrianSectionKt.Dsl._create(SectionsOuterClass.PedestrianSection.newBuilder()).apply { block() }._build()

/**
 * ```
 * Pedestrian section.
 * ```
 */
public inline fun SectionsOuterClass.PedestrianSection.copy(block: PedestrianSectionKt.Dsl.() -> Unit): SectionsOuterClass.PedestrianSection =
  PedestrianSectionKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public val SectionsOuterClass.PedestrianSectionOrBuilder.sectionOrNull: SectionsOuterClass.Section?
  get() = if (hasSection()) {
    section
  } else {
    null
  }
