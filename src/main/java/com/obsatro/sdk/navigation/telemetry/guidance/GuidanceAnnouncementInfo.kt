package com.obsatro.sdk.navigation.telemetry.guidance

import java.util.Locale

/**
 * Data class for storing guidance announcement information.
 *
 * @property language Language of the announcement.
 * @property ssmlText Text of the announcement in SSML.
 */
data class GuidanceAnnouncementInfo(
    val language: Locale,
    val ssmlText: String,
)
