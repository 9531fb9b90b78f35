/*
 * Holds the mode as a bare JSON string; toOpeningHours accepts only the NextSevenDays constant.
 */
package com.obsatro.sdk.search.online.internal

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class OpeningHoursModeJsonModel(val content: String) {
    companion object {
        val NextSevenDays = OpeningHoursModeJsonModel("nextSevenDays")
    }
}
