/*
 * Creates and copies NavigationRoute messages with a Kotlin block and exposes its five optional
 * message fields as nullable reads. Both builders pass a protobuf builder to
 * NavigationRouteKt.Dsl, let the block set fields and finish with _build, so each call yields a
 * new message. Each OrNull property returns the field only when its has-method reports it set,
 * which lets callers tell a missing summary, sections, modification history, planning options or
 * guidance progress from one holding default values.
 */
package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

/**
 * Fields the block does not touch stay unset, so after an empty block every OrNull read on the
 * result is null.
 */
@kotlin.jvm.JvmName("_initializenavigationRoute")
@kotlin.Suppress("NOTHING_TO_INLINE")
inline fun NavigationRoute(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationRouteKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NavigationRoute =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationRouteKt.Dsl._create(com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NavigationRoute.newBuilder()).apply { block() }._build()
/**
 * Starts from this route's current fields via toBuilder; for example, a block that changes only
 * one of the five message fields leaves the other four as they were.
 */
public inline fun com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NavigationRoute.copy(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationRouteKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NavigationRoute =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationRouteKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NavigationRouteOrBuilder.summaryOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.Summary?
  get() = if (this.hasSummary()) this.summary else null
public inline val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NavigationRouteOrBuilder.sectionsOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.Sections?
  get() = if (this.hasSections()) this.sections else null
public inline val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NavigationRouteOrBuilder.modificationHistoryOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteModificationHistory?
  get() = if (this.hasModificationHistory()) this.modificationHistory else null
public inline val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NavigationRouteOrBuilder.plannedWithOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.RoutePlanningOptions?
  get() = if (this.hasPlannedWith()) this.plannedWith else null
/**
 * Usable on a builder during construction as well as on a built route, because it extends
 * NavigationRouteOrBuilder.
 */
public inline val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NavigationRouteOrBuilder.guidanceProgressOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.GuidanceProgress?
  get() = if (this.hasGuidanceProgress()) this.guidanceProgress else null
