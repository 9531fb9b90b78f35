/*
 * Models better-route proposal warnings as a closed family of six immutable announcement types.
 * Each type carries an id, a message, trigger information and the proposed route's identifier. The
 * sealed base fixes the set of variants, so a when over them can be exhaustive, and every
 * variant's internal constructor keeps creation inside this module. Variants differ only in their
 * class, in the message type (two take an Alert instead of a VerbalMessage) and in the
 * priorityType they report: Early reports BETTER_ROUTE_PROPOSAL_EARLY, and the other five report
 * BETTER_ROUTE_PROPOSAL_APPROACHING. Each variant hand-writes equals, hashCode and toString over
 * the same five properties in the same order, so instances compare by value.
 */
package com.obsatro.sdk.navigation.announcement

import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.navigation.common.AnnouncementPriorityType
import com.obsatro.sdk.navigation.common.TriggerInfo
import com.obsatro.sdk.routing.route.RouteId

/**
 * A better route is available.
 */
public sealed class BetterRouteProposalAnnouncement : WarningAnnouncement {

    /**
     * The new route's identifier.
     */
    public abstract val routeId: RouteId

    /**
     * The only variant whose priorityType is BETTER_ROUTE_PROPOSAL_EARLY, so it is the one variant
     * that priorityType alone distinguishes from the rest.
     */
    public class Early internal constructor(
        override val id: UniqueId,
        override val message: VerbalMessage,
        override val triggerInfo: TriggerInfo,
        override val routeId: RouteId
    ) : BetterRouteProposalAnnouncement() {
        /**
         * See [WarningAnnouncement.priorityType].
         */
        override val priorityType: AnnouncementPriorityType =
            AnnouncementPriorityType.BETTER_ROUTE_PROPOSAL_EARLY

        /**
         * Two Early instances are equal only when id, message, triggerInfo, routeId and
         * priorityType all match, checked in the same order that hashCode folds them.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Compares the exact runtime class rather than using an is-check, so an Early and a
            // Late built from the same id, message, trigger and route are never equal; a null
            // argument also fails here because other?.javaClass is null.
            if (javaClass != other?.javaClass) return false
            other as Early
            if (id != other.id) return false
            if (message != other.message) return false
            if (triggerInfo != other.triggerInfo) return false
            if (routeId != other.routeId) return false
            if (priorityType != other.priorityType) return false
            return true
        }

        /**
         * Folds the five property hashes with multiplier 31; for example, hashes 1, 2, 3, 4, 5
         * give 1, then 33, 1026, 31810 and finally 986115.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + triggerInfo.hashCode()
            result = 31 * result + routeId.hashCode()
            result = 31 * result + priorityType.hashCode()
            return result
        }

        /**
         * The class name is a fixed literal, so renaming the class leaves this text unchanged
         * unless it is edited as well.
         */
        override fun toString(): String =
            "Early(id=$id, message=$message, triggerInfo=$triggerInfo, routeId=$routeId, priorityType=$priorityType)"
    }

    /**
     * Has the same fields as Early but reports the approaching priority, and the class check in
     * equals keeps it unequal to an Early with identical values.
     */
    public class Late internal constructor(
        override val id: UniqueId,
        override val message: VerbalMessage,
        override val triggerInfo: TriggerInfo,
        override val routeId: RouteId
    ) : BetterRouteProposalAnnouncement() {
        /**
         * See [WarningAnnouncement.priorityType].
         */
        override val priorityType: AnnouncementPriorityType =
            AnnouncementPriorityType.BETTER_ROUTE_PROPOSAL_APPROACHING

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Late
            if (id != other.id) return false
            if (message != other.message) return false
            if (triggerInfo != other.triggerInfo) return false
            if (routeId != other.routeId) return false
            if (priorityType != other.priorityType) return false
            return true
        }

        /**
         * Must fold in only properties that equals also compares; hashing anything more would let
         * equal instances hash differently and break HashMap and HashSet lookups.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + triggerInfo.hashCode()
            result = 31 * result + routeId.hashCode()
            result = 31 * result + priorityType.hashCode()
            return result
        }

        override fun toString(): String =
            "Late(id=$id, message=$message, triggerInfo=$triggerInfo, routeId=$routeId, priorityType=$priorityType)"
    }

    /**
     * Shares its fields and priority with Late, so only the class tells the two apart; code that
     * must distinguish them has to match on the type, not on priorityType.
     */
    public class ConfirmChange internal constructor(
        override val id: UniqueId,
        override val message: VerbalMessage,
        override val triggerInfo: TriggerInfo,
        override val routeId: RouteId
    ) : BetterRouteProposalAnnouncement() {
        /**
         * See [WarningAnnouncement.priorityType].
         */
        override val priorityType: AnnouncementPriorityType =
            AnnouncementPriorityType.BETTER_ROUTE_PROPOSAL_APPROACHING

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as ConfirmChange
            if (id != other.id) return false
            if (message != other.message) return false
            if (triggerInfo != other.triggerInfo) return false
            if (routeId != other.routeId) return false
            if (priorityType != other.priorityType) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + triggerInfo.hashCode()
            result = 31 * result + routeId.hashCode()
            result = 31 * result + priorityType.hashCode()
            return result
        }

        override fun toString(): String =
            "ConfirmChange(id=$id, message=$message, triggerInfo=$triggerInfo, routeId=$routeId, priorityType=$priorityType)"
    }

    /**
     * Takes an Alert as its message rather than a VerbalMessage, so its equality and hashing
     * depend on Alert's own equals and hashCode.
     */
    public class LateAlert internal constructor(
        override val id: UniqueId,
        override val message: Alert,
        override val triggerInfo: TriggerInfo,
        override val routeId: RouteId
    ) : BetterRouteProposalAnnouncement() {
        /**
         * See [WarningAnnouncement.priorityType].
         */
        override val priorityType: AnnouncementPriorityType =
            AnnouncementPriorityType.BETTER_ROUTE_PROPOSAL_APPROACHING

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            // Smart-casts other so its properties can be read; the javaClass check above
            // guarantees this cast cannot throw.
            other as LateAlert
            if (id != other.id) return false
            if (message != other.message) return false
            if (triggerInfo != other.triggerInfo) return false
            if (routeId != other.routeId) return false
            if (priorityType != other.priorityType) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + triggerInfo.hashCode()
            result = 31 * result + routeId.hashCode()
            result = 31 * result + priorityType.hashCode()
            return result
        }

        override fun toString(): String =
            "LateAlert(id=$id, message=$message, triggerInfo=$triggerInfo, routeId=$routeId, priorityType=$priorityType)"
    }

    /**
     * Carries a VerbalMessage with the approaching priority, the same shape as Late and
     * ConfirmChange, and differs from them only by its class.
     */
    public class Repeat internal constructor(
        override val id: UniqueId,
        override val message: VerbalMessage,
        override val triggerInfo: TriggerInfo,
        override val routeId: RouteId
    ) : BetterRouteProposalAnnouncement() {
        /**
         * See [WarningAnnouncement.priorityType].
         */
        override val priorityType: AnnouncementPriorityType =
            AnnouncementPriorityType.BETTER_ROUTE_PROPOSAL_APPROACHING

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Repeat
            if (id != other.id) return false
            if (message != other.message) return false
            if (triggerInfo != other.triggerInfo) return false
            if (routeId != other.routeId) return false
            if (priorityType != other.priorityType) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + triggerInfo.hashCode()
            result = 31 * result + routeId.hashCode()
            result = 31 * result + priorityType.hashCode()
            return result
        }

        override fun toString(): String =
            "Repeat(id=$id, message=$message, triggerInfo=$triggerInfo, routeId=$routeId, priorityType=$priorityType)"
    }

    /**
     * The Alert-carrying counterpart of Repeat, paired with it the way LateAlert is paired with
     * Late.
     */
    public class RepeatAlert internal constructor(
        override val id: UniqueId,
        override val message: Alert,
        override val triggerInfo: TriggerInfo,
        override val routeId: RouteId
    ) : BetterRouteProposalAnnouncement() {
        /**
         * See [WarningAnnouncement.priorityType].
         */
        override val priorityType: AnnouncementPriorityType =
            AnnouncementPriorityType.BETTER_ROUTE_PROPOSAL_APPROACHING

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as RepeatAlert
            if (id != other.id) return false
            if (message != other.message) return false
            if (triggerInfo != other.triggerInfo) return false
            if (routeId != other.routeId) return false
            if (priorityType != other.priorityType) return false
            return true
        }

        /**
         * Int multiplication here can overflow and wrap silently, which does no harm because the
         * result only needs to be the same for equal instances.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + triggerInfo.hashCode()
            result = 31 * result + routeId.hashCode()
            result = 31 * result + priorityType.hashCode()
            return result
        }

        /**
         * Lists the constructor properties in order followed by priorityType, the same order that
         * equals and hashCode use.
         */
        override fun toString(): String =
            "RepeatAlert(id=$id, message=$message, triggerInfo=$triggerInfo, routeId=$routeId, priorityType=$priorityType)"
    }
}
