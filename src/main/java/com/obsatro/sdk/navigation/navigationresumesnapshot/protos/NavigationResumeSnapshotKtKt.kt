/*
 * Creates and copies NavigationResumeSnapshot messages with a Kotlin block, and turns its optional
 * routePlan and unitSystem fields into nullable reads. Creation starts from newBuilder, while copy
 * starts from toBuilder of an existing snapshot; both run the block on
 * NavigationResumeSnapshotKt.Dsl and then call _build. The nullable reads consult the has-methods,
 * so an unset field is not mistaken for one holding its default.
 */
package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

/**
 * A snapshot built with an empty block has neither routePlan nor unitSystem set, so both OrNull
 * reads below return null on it.
 */
@kotlin.jvm.JvmName("_initializenavigationResumeSnapshot")
@kotlin.Suppress("NOTHING_TO_INLINE")
inline fun NavigationResumeSnapshot(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NavigationResumeSnapshot =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotKt.Dsl._create(com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NavigationResumeSnapshot.newBuilder()).apply { block() }._build()
public inline fun com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NavigationResumeSnapshot.copy(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NavigationResumeSnapshot =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NavigationResumeSnapshotOrBuilder.routePlanOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RoutePlan?
  get() = if (this.hasRoutePlan()) this.routePlan else null
/**
 * unitSystem has its own has-method, so it tracks presence; without this check an unset value
 * would read as the type's default.
 */
public inline val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NavigationResumeSnapshotOrBuilder.unitSystemOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.UnitSystemType?
  get() = if (this.hasUnitSystem()) this.unitSystem else null
