package com.obsatro.sdk.navigation.announcement

import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.navigation.common.AnnouncementPriorityType
import com.obsatro.sdk.navigation.common.TriggerInfo
import com.obsatro.sdk.routing.route.RouteStop

/**
 * The charging stops of the route changed after a replanning.
 */
public sealed class ChargingStopReplanningAnnouncement : WarningAnnouncement {

    abstract override val id: UniqueId

    abstract override val message: VerbalMessage

    /**
     * See [WarningAnnouncement.priorityType].
     */
    override val priorityType: AnnouncementPriorityType
        get() = AnnouncementPriorityType.CHARGING_STOP_REPLANNING

    /**
     * The route now leads back to the last charging stop.
     *
     * @property newChargingStop The charging stop the route leads to.
     */
    public class ReturnToLastChargingStop internal constructor(
        override val id: UniqueId,
        override val message: VerbalMessage,
        override val triggerInfo: TriggerInfo,
        public val newChargingStop: RouteStop,
    ) : ChargingStopReplanningAnnouncement()

    /**
     * The next charging stop was replaced by another one.
     *
     * @property replacedChargingStop The charging stop that was replaced.
     * @property newChargingStop The charging stop that replaced it.
     */
    public class NextChargingStopReplaced internal constructor(
        override val id: UniqueId,
        override val message: VerbalMessage,
        override val triggerInfo: TriggerInfo,
        public val replacedChargingStop: RouteStop,
        public val newChargingStop: RouteStop,
    ) : ChargingStopReplanningAnnouncement()

    /**
     * The next charging stop was removed.
     *
     * @property removedChargingStop The charging stop that was removed.
     */
    public class NextChargingStopRemoved internal constructor(
        override val id: UniqueId,
        override val message: VerbalMessage,
        override val triggerInfo: TriggerInfo,
        public val removedChargingStop: RouteStop,
    ) : ChargingStopReplanningAnnouncement()

    /**
     * A charging stop was added before the next one.
     *
     * @property addedNewChargingStop The charging stop that was added.
     */
    public class NextChargingStopAdded internal constructor(
        override val id: UniqueId,
        override val message: VerbalMessage,
        override val triggerInfo: TriggerInfo,
        public val addedNewChargingStop: RouteStop,
    ) : ChargingStopReplanningAnnouncement()

    /**
     * All charging stops changed.
     */
    public class AllChargingStopsChanged internal constructor(
        override val id: UniqueId,
        override val message: VerbalMessage,
        override val triggerInfo: TriggerInfo,
    ) : ChargingStopReplanningAnnouncement()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ChargingStopReplanningAnnouncement
        return id == other.id && message == other.message && triggerInfo == other.triggerInfo
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + triggerInfo.hashCode()
        return result
    }

    override fun toString(): String =
        "${javaClass.simpleName}(id=$id, message=$message, triggerInfo=$triggerInfo, priorityType=$priorityType)"
}
