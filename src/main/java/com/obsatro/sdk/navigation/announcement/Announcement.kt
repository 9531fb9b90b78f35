package com.obsatro.sdk.navigation.announcement

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.navigation.common.AnnouncementPriorityType
import com.obsatro.sdk.navigation.common.TriggerInfo

/**
 * Implementers must supply only id and message. Priority type defaults to 0, and trigger info
 * defaults to zero distances, unless overridden.
 */
public interface Announcement {
    /**
     * Id of the announcement.
     */
    public val id: UniqueId

    /**
     * Message of the announcement.
     */
    public val message: Message

    /**
     * Priority type of the announcement.
     */
    public val priorityType: AnnouncementPriorityType get() = AnnouncementPriorityType(0)

    /**
     * Trigger information of the announcement; defaults to zero distances.
     */
    public val triggerInfo: TriggerInfo get() = TriggerInfo(Distance.ZERO, Distance.ZERO)
}
