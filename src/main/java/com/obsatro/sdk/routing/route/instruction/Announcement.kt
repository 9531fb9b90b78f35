package com.obsatro.sdk.routing.route.instruction

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.GeoPoint

/**
 * An announcement.
 *
 * @property id identifier of the announcement.
 * @property point point on the geometry where the announcement is triggered.
 * @property distance distance to the intersection that is the target of the navigation instruction.
 * @property type type of the announcement.
 * @property verbalMessage message that is used to build verbal text.
 * @property verbalMessagePhonetics phonetic information of the announcement's verbal message
 */
@Deprecated(
    message = "This will be removed from future releases after 2025-12-16. Announcements are no " +
        "longer received with a route, they are generated during navigation.",
    level = DeprecationLevel.WARNING,
)
/**
 * Construction is internal. Being a data class, equality also compares id, so two announcements
 * with the same content but different ids are not equal.
 */
data class Announcement internal constructor(
    val id: UniqueId = UniqueId(),
    val point: GeoPoint,
    val distance: Distance,
    val type: String,
    val verbalMessage: String = "",
    val verbalMessagePhonetics: Phonetics? = null,
)
