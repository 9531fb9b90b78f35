/*
 * Creates NdsMapId messages from a Kotlin block, or copies an existing one with changes, by
 * passing a protobuf builder to NdsMapIdKt.Dsl and building it after the block runs.
 */
package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

/**
 * Starts from newBuilder, so an empty block yields a message with every field unset.
 */
@kotlin.jvm.JvmName("_initializendsMapId")
@kotlin.Suppress("NOTHING_TO_INLINE")
inline fun NdsMapId(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NdsMapIdKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NdsMapId =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NdsMapIdKt.Dsl._create(com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NdsMapId.newBuilder()).apply { block() }._build()
/**
 * The original message stays as it is; only the returned copy reflects the block's changes.
 */
public inline fun com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NdsMapId.copy(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NdsMapIdKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NdsMapId =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NdsMapIdKt.Dsl._create(this.toBuilder()).apply { block() }._build()
