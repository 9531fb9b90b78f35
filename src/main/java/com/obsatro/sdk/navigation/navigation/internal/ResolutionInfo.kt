package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.common.AnnouncementPriorityType
import com.obsatro.sdk.navigation.common.TriggerInfo
import kotlin.time.Duration

/**
 * Data class representing information about resolved announcement.
 *
 * @property triggerInfo The detection trigger being resolved.
 * @property priority The priority of the triggered request.
 * @property resolvedAnnouncement The resolved announcement to be used.
 * @property resolutionTime The duration of the resolution.
 */
internal data class ResolutionInfo(
    val triggerInfo: TriggerInfo,
    val priority: AnnouncementPriorityType,
    val resolvedAnnouncement: ResolvedAnnouncement,
    val resolutionTime: Duration,
)
