/*
 * Builds RoadShieldSection messages from a Kotlin block. roadShieldSection starts from
 * newBuilder() and copy starts from the receiver's toBuilder(). Both hand the builder to the Dsl
 * through _create, apply the block and finish with _build, so copy yields a new message and keeps
 * the original. sectionOrNull reads the nested Section only when it is present.
 */
package com.obsatro.sdk.routing.offline.client.protos

/**
 * Initializes a roadShieldSection
 * ```
 * val roadShieldSection = roadShieldSection {  }
 * ```
 */
@kotlin.jvm.JvmName("-initializeroadShieldSection")
@kotlin.jvm.JvmSynthetic
public inline fun roadShieldSection(block: com.obsatro.sdk.routing.offline.client.protos.RoadShieldSectionKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.routing.offline.client.protos.SectionsOuterClass.RoadShieldSection =
  com.obsatro.sdk.routing.offline.client.protos.RoadShieldSectionKt.Dsl._create(com.obsatro.sdk.routing.offline.client.protos.SectionsOuterClass.RoadShieldSection.newBuilder()).apply { block() }._build()
/**
 * ```
 * val roadShieldSection = roadShieldSection {  }
 * val copy = roadShieldSection.copy {  }
 * ```
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.obsatro.sdk.routing.offline.client.protos.SectionsOuterClass.RoadShieldSection.copy(block: com.obsatro.sdk.routing.offline.client.protos.RoadShieldSectionKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.routing.offline.client.protos.SectionsOuterClass.RoadShieldSection =
  com.obsatro.sdk.routing.offline.client.protos.RoadShieldSectionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Defined on RoadShieldSectionOrBuilder, so it applies to a finished message or a builder in
 * progress.
 */
public val com.obsatro.sdk.routing.offline.client.protos.SectionsOuterClass.RoadShieldSectionOrBuilder.sectionOrNull: com.obsatro.sdk.routing.offline.client.protos.SectionsOuterClass.Section?
  get() {
  // hasSection tells an absent Section apart from a default one, since getSection never returns
  // null; roadShieldSection {} returns null here.
  return if (hasSection()) getSection() else null
}
