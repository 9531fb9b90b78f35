/*
 * Describes one announcement by its source, type, locale, priority number, offsets and SSML text,
 * with road context fields that may be null.
 */
package com.obsatro.sdk.navigation.telemetry.announcement

import com.obsatro.sdk.common.UniqueId
import java.util.Locale

public data class Announcement(
    val id: UniqueId = UniqueId(),
    val source: AnnouncementSource,
    val announcementType: AnnouncementType,
    val locale: Locale,
    val priorityNumber: Int,
    val startOffset: Long,
    val endOffset: Long,
    val roadSpeed: Long?,
    val isUrbanArea: Boolean?,
    val functionalRoadClass: Int?,
    val ssmlMessage: String,
)
