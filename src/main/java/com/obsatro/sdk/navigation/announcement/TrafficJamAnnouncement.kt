/*
 * Describes a warning about a traffic jam on the route ahead. It carries the id, verbal message,
 * trigger info and traffic event id, and a fixed priority. Equality, hashing and text form are
 * written by hand over all of these.
 */
package com.obsatro.sdk.navigation.announcement

import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.navigation.common.AnnouncementPriorityType
import com.obsatro.sdk.navigation.common.TriggerInfo

/**
 * A TrafficJamAnnouncement is generated to warn when there is a traffic jam in the future route.
 */
public class TrafficJamAnnouncement internal constructor(
    override val id: UniqueId,
    override val message: VerbalMessage,
    override val triggerInfo: TriggerInfo,
    public val trafficEventId: String
) : WarningAnnouncement {
    /**
     * Every instance returns the same value, so this never makes two jam announcements differ in
     * equals or hashCode.
     */
    override val priorityType: AnnouncementPriorityType
        get() = AnnouncementPriorityType.TRAFFIC_JAM_WARNING

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another TrafficJamAnnouncement can be equal, never a different Announcement type.
        if (javaClass != other?.javaClass) return false

        other as TrafficJamAnnouncement

        if (id != other.id) return false
        if (message != other.message) return false
        if (triggerInfo != other.triggerInfo) return false
        if (trafficEventId != other.trafficEventId) return false
        if (priorityType != other.priorityType) return false

        return true
    }

    /**
     * Mixes the same five fields that equals compares, so equal instances always hash alike; a
     * field added to one must be added to the other.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + triggerInfo.hashCode()
        result = 31 * result + trafficEventId.hashCode()
        result = 31 * result + priorityType.hashCode()
        return result
    }

    override fun toString(): String =
        "TrafficJamAnnouncement(id=$id, message=$message, triggerInfo=$triggerInfo, " +
            "trafficEventId='$trafficEventId', priorityType=$priorityType)"
}
