package com.obsatro.sdk.navigation.navigation.internal

/**
 * The state of one navigation session, seen by the actions that run on it: its [SessionContext]
 * and the snapshots built from it.
 */
internal typealias NavigationSession = NavigationSnapshotFactory
