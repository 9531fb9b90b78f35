/*
 * Creates MotorwaySection messages through MotorwaySectionKt.Dsl, either from a fresh builder or
 * from a copy of an existing section, and reads sectionLocation as a nullable value. Each path
 * runs the caller's block on the Dsl before _build turns the builder into a message.
 */
package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

@kotlin.jvm.JvmName("_initializemotorwaySection")
@kotlin.Suppress("NOTHING_TO_INLINE")
inline fun MotorwaySection(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.MotorwaySectionKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.MotorwaySection =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.MotorwaySectionKt.Dsl._create(com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.MotorwaySection.newBuilder()).apply { block() }._build()
/**
 * Fields the block leaves alone keep the receiver's values, and the receiver itself is not
 * modified.
 */
public inline fun com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.MotorwaySection.copy(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.MotorwaySectionKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.MotorwaySection =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.MotorwaySectionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Null when hasSectionLocation is false; otherwise the stored location.
 */
public inline val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.MotorwaySectionOrBuilder.sectionLocationOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.SectionLocation?
  get() = if (this.hasSectionLocation()) this.sectionLocation else null
