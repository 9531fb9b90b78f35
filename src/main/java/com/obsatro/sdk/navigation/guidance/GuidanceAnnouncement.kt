package com.obsatro.sdk.navigation.guidance

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.navigation.common.AnnouncementPriorityType
import com.obsatro.sdk.navigation.common.TriggerInfo
import java.util.Locale

/**
 * Data structure that contains information about messages and type for the process of spoken instructions.
 *
 * @property language The language of the announcement.
 * @property announcementType Type of the announcement.
 * @property ssmlMessage The instruction supplied in the Speech Synthesis Markup Language format (SSML).
 * @property id The identifier of the object.
 * @property plainTextMessage Human readable version of the instruction.
 *
 */
@ExperimentalGuidanceApi
public class GuidanceAnnouncement(
    public val id: UniqueId = UniqueId(),
    public val language: Locale,
    public val announcementType: AnnouncementType,
    public val ssmlMessage: String,
) {

    /**
     * Only the secondary constructor replaces these defaults, and it does so after init has
     * validated ssmlMessage.
     */
    private var _priorityType: AnnouncementPriorityType = AnnouncementPriorityType(0)

    private var _triggerInfo: TriggerInfo = TriggerInfo(Distance.ZERO, Distance.ZERO)

    public constructor(
        id: UniqueId = UniqueId(),
        language: Locale,
        announcementType: AnnouncementType,
        ssmlMessage: String,
        priorityType: AnnouncementPriorityType,
        triggerInfo: TriggerInfo
    ) : this(id, language, announcementType, ssmlMessage) {
        _priorityType = priorityType
        _triggerInfo = triggerInfo
    }

    /**
     * This runs for both constructors. An empty or blank message throws IllegalArgumentException.
     */
    init {
        require(ssmlMessage.isNotBlank()) { "ssmlMessage should not be empty or blank." }
    }

    public val priorityType : AnnouncementPriorityType
        get() = _priorityType

    public val triggerInfo : TriggerInfo
        get() = _triggerInfo

    /**
     * Removes every angle-bracket tag, so "<speak>Turn right</speak>" gives "Turn right". It is
     * computed once, on first access.
     */
    public val plainTextMessage : String by lazy {
        ssmlMessage.replace("<[^>]+>".toRegex(), "")
    }


    /**
     * Priority and trigger info are not compared, so announcements that differ only in those are
     * equal. hashCode matches this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GuidanceAnnouncement

        if (id != other.id) return false
        if (language != other.language) return false
        if (announcementType != other.announcementType) return false
        if (ssmlMessage != other.ssmlMessage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + announcementType.hashCode()
        result = 31 * result + ssmlMessage.hashCode()
        return result
    }

    /**
     * Reading plainTextMessage here triggers the lazy tag stripping.
     */
    override fun toString(): String =
        "GuidanceAnnouncement(" +
            "id=$id, " +
            "language=$language, " +
            "announcementType=$announcementType, " +
            "ssmlMessage=$ssmlMessage, " +
            "plainTextMessage=$plainTextMessage" +
            ")"
}
