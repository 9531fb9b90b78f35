package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.announcement.Announcement

/** Event that is triggered when the list of [Announcement] is generated.
 *
 * @property announcements List of instances of [Announcement] generated.
 */
public class AnnouncementsGeneratedEvent(
    public val announcements: List<Announcement>,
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
