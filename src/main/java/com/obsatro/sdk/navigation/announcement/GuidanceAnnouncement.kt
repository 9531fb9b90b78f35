package com.obsatro.sdk.navigation.announcement

import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.navigation.common.AnnouncementPriorityType
import com.obsatro.sdk.navigation.common.TriggerInfo

/**
 * A GuidanceAnnouncement notifies users about an upcoming navigation maneuver e.g., "In 2 miles, turn right on
 * Fairmont Street".
 *
 * It involves multiple types of announcements that cater to varying maneuvers.
 *
 * The following types of guidance messages exist:
 * - [FarAway] provides early information about a forthcoming maneuver.
 * - [Early] gives a statement indicating the position of the maneuver.
 * - [Main] alerts users when they are close to the maneuver.
 * - [Follow] allows optional text following the main statement.
 * - [Confirmation] verifies that the user has completed the maneuver.
 *
 * To select which announcements to cache, play or display, you can check the [GuidanceAnnouncement]
 * instance.
 *
 * ```
 * when (guidanceAnnouncement) {
 *     is GuidanceAnnouncement.FarAway -> {
 *         // Handle far away guidance announcement
 *     }
 *     is GuidanceAnnouncement.Early -> {
 *         // Handle early guidance announcement
 *     }
 *     is GuidanceAnnouncement.Main -> {
 *         // Handle main guidance announcement
 *     }
 *     is GuidanceAnnouncement.Follow -> {
 *         // Handle follow guidance announcement
 *     }
 *     is GuidanceAnnouncement.Confirmation -> {
 *        // Handle confirmation guidance announcement
 *     }
 * }
 * ```
 *
 *  @property id The unique identifier of the guidance announcement.
 *  @property message The verbal message to play when this guidance is issued.
 */
public sealed class GuidanceAnnouncement(
    override val id: UniqueId,
    override val message: VerbalMessage,
) : Announcement {

    /**
     * A FarAway announcement provides early information about a forthcoming maneuver, such as
     * "in 2 miles turn right on Fairmont Street".
     */
    public class FarAway internal constructor(
        override val id: UniqueId,
        override val message: VerbalMessage,
        override val triggerInfo: TriggerInfo,
    ) : GuidanceAnnouncement(id, message) {
        /**
         * FarAway shares GUIDANCE_EARLY with Early and Follow, while only Main and Confirmation
         * use GUIDANCE_APPROACHING. The getter returns a constant rather than a stored value, so
         * it is not a constructor parameter and never differs between two FarAway instances.
         */
        override val priorityType: AnnouncementPriorityType
            get() = AnnouncementPriorityType.GUIDANCE_EARLY

        /**
         * Value equality over id, message and triggerInfo. Because priorityType is fixed per
         * class, its check never decides the result between two FarAway instances.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // An exact class match rather than an is-check means a FarAway never equals an Early
            // with the same id, message and triggerInfo. FarAway is final, so the comparison stays
            // symmetric.
            if (javaClass != other?.javaClass) return false

            other as FarAway

            if (id != other.id) return false
            if (message != other.message) return false
            if (triggerInfo != other.triggerInfo) return false
            if (priorityType != other.priorityType) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines fields in the same order that equals compares them, using the usual 31
            // multiplier. Int overflow wraps silently, which is acceptable for a hash. Every field
            // used here is also checked in equals, so equal instances always hash alike.
            var result = id.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + triggerInfo.hashCode()
            result = 31 * result + priorityType.hashCode()
            return result
        }

        override fun toString(): String =
            "FarAway(id=$id, message=$message, triggerInfo=$triggerInfo, priorityType=$priorityType)"
    }

    /**
     * An Early provides the user with a statement indicating the location of the maneuver.
     *
     * For example,
     * - "Fairmont Street is coming up in 2 miles, you will be turning right to stay on it."
     * - "take exit 9 on route 136"
     */
    public class Early internal constructor(
        override val id: UniqueId,
        override val message: VerbalMessage,
        override val triggerInfo: TriggerInfo,
    ) : GuidanceAnnouncement(id, message) {
        /**
         * Early has the same GUIDANCE_EARLY priority as FarAway and Follow, so priority alone
         * cannot tell these apart. Callers have to check the subclass.
         */
        override val priorityType: AnnouncementPriorityType
            get() = AnnouncementPriorityType.GUIDANCE_EARLY

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Early

            if (id != other.id) return false
            if (message != other.message) return false
            if (triggerInfo != other.triggerInfo) return false
            if (priorityType != other.priorityType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + triggerInfo.hashCode()
            result = 31 * result + priorityType.hashCode()
            return result
        }

        override fun toString(): String =
            "Early(id=$id, message=$message, triggerInfo=$triggerInfo, priorityType=$priorityType)"
    }

    /**
     * A Main is sent to alert the user when they are close to the forthcoming maneuver.
     *
     * Two examples follow:
     * a. "take exit 9 on route 136"
     * b. "turn right to stay on Fairmont Street"
     */
    public class Main internal constructor(
        override val id: UniqueId,
        override val message: VerbalMessage,
        override val triggerInfo: TriggerInfo,
    ) : GuidanceAnnouncement(id, message) {
        /**
         * Main is one of only two guidance types, along with Confirmation, that get
         * GUIDANCE_APPROACHING.
         */
        override val priorityType: AnnouncementPriorityType
            get() = AnnouncementPriorityType.GUIDANCE_APPROACHING

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // As in FarAway, a Main never equals another subtype that carries identical fields.
            if (javaClass != other?.javaClass) return false

            other as Main

            if (id != other.id) return false
            if (message != other.message) return false
            if (triggerInfo != other.triggerInfo) return false
            if (priorityType != other.priorityType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + triggerInfo.hashCode()
            result = 31 * result + priorityType.hashCode()
            return result
        }

        override fun toString(): String =
            "Main(id=$id, message=$message, triggerInfo=$triggerInfo, priorityType=$priorityType)"
    }

    /**
     * A [Follow] is sent after the main instruction as a follow-up.
     */
    public class Follow internal constructor(
        override val id: UniqueId,
        override val message: VerbalMessage,
        override val triggerInfo: TriggerInfo,
    ) : GuidanceAnnouncement(id, message) {
        /**
         * Follow takes GUIDANCE_EARLY, not the GUIDANCE_APPROACHING of the Main it comes after.
         */
        override val priorityType: AnnouncementPriorityType
            get() = AnnouncementPriorityType.GUIDANCE_EARLY

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Follow

            if (id != other.id) return false
            if (message != other.message) return false
            if (triggerInfo != other.triggerInfo) return false
            if (priorityType != other.priorityType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + triggerInfo.hashCode()
            result = 31 * result + priorityType.hashCode()
            return result
        }

        override fun toString(): String =
            "Follow(id=$id, message=$message, triggerInfo=$triggerInfo, priorityType=$priorityType)"
    }

    /**
     * A Confirmation is generated when a user completes a maneuver such as a turn.
     *
     * For example,
     * - "Turn Right completed"
     * - "this is Fairmont Street you are on track"
     */
    public class Confirmation internal constructor(
        override val id: UniqueId,
        override val message: VerbalMessage,
        override val triggerInfo: TriggerInfo,
    ) : GuidanceAnnouncement(id, message) {
        /**
         * Confirmation shares GUIDANCE_APPROACHING with Main, even though it is issued once the
         * maneuver is completed.
         */
        override val priorityType: AnnouncementPriorityType
            get() = AnnouncementPriorityType.GUIDANCE_APPROACHING

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Confirmation

            if (id != other.id) return false
            if (message != other.message) return false
            if (triggerInfo != other.triggerInfo) return false
            if (priorityType != other.priorityType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + triggerInfo.hashCode()
            result = 31 * result + priorityType.hashCode()
            return result
        }

        override fun toString(): String =
            "Confirmation(id=$id, message=$message, triggerInfo=$triggerInfo, priorityType=$priorityType)"
    }
}
