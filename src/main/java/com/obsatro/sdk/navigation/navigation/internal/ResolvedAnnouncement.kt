package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.announcement.GuidanceAnnouncement
import com.obsatro.sdk.navigation.announcement.WarningAnnouncement

/**
 * Represents how a conflict between announcements was resolved.
 *
 * @property conflictResolution How the conflict was resolved.
 * @property originalGuidanceAnnouncement The original guidance announcement.
 * @property originalWarningAnnouncement The original warning announcement.
 */
data class ResolvedAnnouncement(
    val conflictResolution: ConflictResolution = ConflictResolution.Ignore,
    val originalGuidanceAnnouncement: GuidanceAnnouncement? = null,
    val originalWarningAnnouncement: WarningAnnouncement? = null,
) {
    /**
     * At least one announcement must be non-null, so building with the defaults alone throws
     * IllegalArgumentException. Both may be set.
     */
    init {
        require(
            originalGuidanceAnnouncement != null ||
                originalWarningAnnouncement != null,
        ) { "At least one of the two announcements should be provided: " +
            " originalGuidanceAnnouncement or originalWarningAnnouncement" }
    }

    override fun toString(): String =
        "ResolvedAnnouncement(" +
            "conflictResolution=$conflictResolution, " +
            "originalGuidanceAnnouncement=$originalGuidanceAnnouncement, " +
            "originalWarningAnnouncement=$originalWarningAnnouncement)"
}
