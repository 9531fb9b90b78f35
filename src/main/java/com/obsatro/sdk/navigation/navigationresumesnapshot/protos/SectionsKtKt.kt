/*
 * Gives Sections its Kotlin entry points: sections builds from Sections.newBuilder and copy from
 * the receiver's toBuilder, each wrapping the builder in SectionsKt.Dsl, running the block, then
 * calling build.
 */
package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

@kotlin.jvm.JvmName("-initializesections")
inline fun sections(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.Sections {
  val dsl = com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsKt.Dsl._create(com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.Sections.newBuilder())
  block(dsl)
  return dsl._build()
}
/**
 * Fields the block does not touch are carried over from the receiver, which itself stays
 * unchanged.
 */
inline fun com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.Sections.copy(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.Sections =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
// @@protoc_insertion_point(dsl_scope:tomtom.gdk.navigation.Sections)
