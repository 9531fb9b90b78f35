package com.obsatro.sdk.routing.offline.client.protos

/**
 * A section of the route subject to toll that is payed by vignette.
 */
@kotlin.jvm.JvmName("-initializetollVignetteSection")
public inline fun tollVignetteSection(block: com.obsatro.sdk.routing.offline.client.protos.TollVignetteSectionKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.routing.offline.client.protos.SectionsOuterClass.TollVignetteSection =
  com.obsatro.sdk.routing.offline.client.protos.TollVignetteSectionKt.Dsl._create(com.obsatro.sdk.routing.offline.client.protos.SectionsOuterClass.TollVignetteSection.newBuilder()).apply { block() }._build()
/**
 * A section of the route subject to toll that is payed by vignette.
 */
public inline fun com.obsatro.sdk.routing.offline.client.protos.SectionsOuterClass.TollVignetteSection.copy(block: com.obsatro.sdk.routing.offline.client.protos.TollVignetteSectionKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.routing.offline.client.protos.SectionsOuterClass.TollVignetteSection =
  com.obsatro.sdk.routing.offline.client.protos.TollVignetteSectionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns null when section is not set, because getSection() alone would return the default
 * instance and hide that it is absent. It extends the OrBuilder interface, so it works on both
 * messages and builders.
 */
public val com.obsatro.sdk.routing.offline.client.protos.SectionsOuterClass.TollVignetteSectionOrBuilder.sectionOrNull: com.obsatro.sdk.routing.offline.client.protos.SectionsOuterClass.Section?
  get() = if (hasSection()) getSection() else null
