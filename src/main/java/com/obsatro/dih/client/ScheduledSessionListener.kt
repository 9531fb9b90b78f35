/*
 * Pairs a SessionCodeListener with a replaceable ScheduledFuture handle, initially null.
 */
package com.obsatro.dih.client

import java.util.concurrent.ScheduledFuture

data class ScheduledSessionListener(
    val sessionCodeListener: SessionCodeListener,
    var updateSessionCodeFuture: ScheduledFuture<*>? = null
)
