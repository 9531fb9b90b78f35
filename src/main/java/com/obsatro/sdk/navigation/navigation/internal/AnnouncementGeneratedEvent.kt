package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.guidance.GuidanceAnnouncement

/** Event that is triggered when the [GuidanceAnnouncement] is generated.
 *
 * @property announcement Instance of [GuidanceAnnouncement] that was generated.
 * @property shouldPlay Flag that indicates whether the announcement should be played.
 */
public class AnnouncementGeneratedEvent(
    public val announcement: GuidanceAnnouncement,
    public val shouldPlay: Boolean,
) : BaseEvent() {

    /**
     * Two events are equal only when both the announcement and the play flag match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AnnouncementGeneratedEvent) {
            return false
        }
        if (announcement != other.announcement) {
            return false
        }
        return shouldPlay == other.shouldPlay
    }

    /**
     * Matches equals: the announcement hash times 31, plus 1 when the announcement should be
     * played.
     */
    override fun hashCode(): Int = (31 * announcement.hashCode()) + if (shouldPlay) 1 else 0

    override fun toString(): String = "AnnouncementGenerated(announcement=$announcement, shouldPlay=$shouldPlay)"
}
