package com.obsatro.dcas.client.core.messages

import java.util.Date

/**
 * A span of time from [start] to [end].
 */
data class TimeWindow(
    val start: Date,
    val end: Date
)
