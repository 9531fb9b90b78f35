/*
 * Creates and copies NdsArcInfo messages through the NdsArcInfoKt.Dsl wrapper, and reads regionId
 * as null when it is unset. The block sets fields such as arcKey, arcLength and the offsets
 * through Dsl properties that write straight to the wrapped builder, and _build then calls that
 * builder's build.
 */
package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

@kotlin.jvm.JvmName("_initializendsArcInfo")
@kotlin.Suppress("NOTHING_TO_INLINE")
inline fun NdsArcInfo(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NdsArcInfoKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NdsArcInfo =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NdsArcInfoKt.Dsl._create(com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NdsArcInfo.newBuilder()).apply { block() }._build()
/**
 * The Dsl wraps the builder returned by toBuilder, so setters in the block change only the copy
 * and never the receiver.
 */
public inline fun com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NdsArcInfo.copy(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NdsArcInfoKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NdsArcInfo =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NdsArcInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Mirrors the Dsl's hasRegionId check for built messages and builders.
 */
public inline val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NdsArcInfoOrBuilder.regionIdOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NdsRegionId?
  get() = if (this.hasRegionId()) this.regionId else null
