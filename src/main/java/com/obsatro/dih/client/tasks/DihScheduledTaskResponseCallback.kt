package com.obsatro.dih.client.tasks

import com.obsatro.dih.client.SessionCode

/**
 * Receives the session codes of a scheduled update, with the id of the listener it ran for.
 */
fun interface DihScheduledTaskResponseCallback {
    fun onDihResponse(listenerId: String, sessionCodes: List<SessionCode>)
}
