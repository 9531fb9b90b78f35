package com.obsatro.sdk.navigation.navigationresumesnapshot

/**
 * A [NavigationResumeSnapshot] could not be written or read.
 *
 * @property message The description of the failure.
 */
public data class NavigationResumeSnapshotSerializationFailure(public val message: String)
