package com.obsatro.dih.client.time

/**
 * Source of the current time.
 */
interface DateTimeProvider {
    /**
     * The current time in seconds since the epoch.
     */
    fun epochSeconds(): Long
}
