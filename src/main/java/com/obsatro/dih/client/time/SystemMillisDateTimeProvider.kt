package com.obsatro.dih.client.time

/**
 * [DateTimeProvider] on the system clock.
 */
class SystemMillisDateTimeProvider : DateTimeProvider {
    override fun epochSeconds(): Long = System.currentTimeMillis() / 1000
}
