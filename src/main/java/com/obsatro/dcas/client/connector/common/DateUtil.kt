package com.obsatro.dcas.client.connector.common

/**
 * Time helpers.
 */
object DateUtil {
    /**
     * The current time in seconds since the epoch (UTC).
     */
    fun epochSecondsUtc(): Long = System.currentTimeMillis() / 1000
}
