/*
 * Holds one announcement as a telemetry event built with Consent.Anonymized, carrying its source,
 * type, locale, priority, start and end offsets, road details and SSML text.
 */
package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.navigation.telemetry.announcement.AnnouncementType
import com.obsatro.sdk.navigation.telemetry.warning.WarningAnnouncementSource
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event
import java.util.Locale

/**
 * Only roadSpeed, isUrbanArea and functionalRoadClass may be null, and the constructor runs no
 * checks on any value.
 */
data class AnnouncementEvent(
    val id: UniqueId,
    val source: WarningAnnouncementSource,
    val announcementType: AnnouncementType,
    val locale: Locale,
    val priorityNumber: Int,
    val startOffset: Long,
    val endOffset: Long,
    val roadSpeed: Long?,
    val isUrbanArea: Boolean?,
    val functionalRoadClass: Int?,
    val ssmlMessage: String,
    val timestamp: Long,
) : Event(Consent.Anonymized)
