package com.obsatro.sdk.navigation.navigationresumesnapshot

/**
 * Why no [NavigationResumeSnapshot] could be made.
 *
 * @property message The description of the failure.
 */
public sealed class NavigationResumeSnapshotFailure(public val message: String) {

    /**
     * The navigation has no active route to resume.
     */
    public class NoActiveRouteFailure(message: String) : NavigationResumeSnapshotFailure(message)

    override fun toString(): String = "${javaClass.simpleName}(message=$message)"
}
