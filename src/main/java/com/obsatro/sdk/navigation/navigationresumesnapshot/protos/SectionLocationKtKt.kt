/*
 * Gives SectionLocation its Kotlin entry points: sectionLocation builds from an empty builder and
 * copy from the receiver's toBuilder, each running the block against SectionLocationKt.Dsl before
 * a single build call.
 */
package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

@kotlin.jvm.JvmName("-initializesectionLocation")
inline fun sectionLocation(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionLocationKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.SectionLocation {
  val dsl = com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionLocationKt.Dsl._create(com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.SectionLocation.newBuilder())
  block(dsl)
  return dsl._build()
}
/**
 * The block edits a copy; for example copy { geometry.clear() } keeps both point indexes and
 * removes only the geometry points.
 */
inline fun com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.SectionLocation.copy(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionLocationKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.SectionLocation =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionLocationKt.Dsl._create(this.toBuilder()).apply { block() }._build()
// @@protoc_insertion_point(dsl_scope:com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionLocation)
