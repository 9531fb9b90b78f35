/*
 * Builds WaypointStatus messages by running a DSL block on a fresh builder or, for copy, on this
 * message's own builder, and reads the waypoint field as null when hasWaypoint() reports it unset.
 */
package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

fun _initializewaypointStatus(
    block: WaypointStatusKt.Dsl.() -> Unit,
): NavigationResumeSnapshotOuterClass.WaypointStatus =
    WaypointStatusKt.Dsl._create(NavigationResumeSnapshotOuterClass.WaypointStatus.newBuilder())
        .apply { block() }._build()

public fun NavigationResumeSnapshotOuterClass.WaypointStatus.copy(block: WaypointStatusKt.Dsl.() -> Unit): NavigationResumeSnapshotOuterClass.WaypointStatus =
    WaypointStatusKt.Dsl._create(this.toBuilder()).apply { block() }._build()

val NavigationResumeSnapshotOuterClass.WaypointStatusOrBuilder.waypointOrNull: RoutePlanningOptionsOuterClass.RouteStop?
    get() = if (hasWaypoint()) getWaypoint() else null
