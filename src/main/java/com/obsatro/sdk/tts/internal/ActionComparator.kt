/*
 * Orders tasks so a smaller config.priority comes first, and equal priorities keep earlier-started
 * tasks ahead.
 */
package com.obsatro.sdk.tts.internal

import java.util.Comparator

internal class ActionComparator : Comparator<TtsTask> {
    override fun compare(o1: TtsTask, o2: TtsTask): Int {
        if (o1.config.priority == o2.config.priority) {
            return o1.startedAtNanos.compareTo(o2.startedAtNanos)
        }
        return o1.config.priority - o2.config.priority
    }
}
