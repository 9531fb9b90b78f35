package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.guidance.GuidanceAnnouncement

/** Event that is triggered when the list of [GuidanceAnnouncement] is generated.
 *
 * @property announcements List of instances of [GuidanceAnnouncement] generated.
 */
public class AnnouncementsGeneratedEvent(
    public val announcements: List<GuidanceAnnouncement>,
) : BaseEvent() {

    /**
     * Equal when the announcement lists hold equal items in the same order. hashCode uses the same
     * list.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AnnouncementsGeneratedEvent) {
            return false
        }
        if (announcements != other.announcements) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = announcements.hashCode()

    override fun toString(): String = "AnnouncementsGenerated(announcements=$announcements)"
}
