/*
 * On each run, asks the listener for the current device id, user ids and anonymity flag, fetches
 * session codes for the listener's cohort and data classes, and passes the result to the callback
 * under listenerKey. beforeSessionCodeUpdate runs first so its values drive that request.
 */
package com.obsatro.dih.client.tasks

import com.obsatro.dih.client.SessionCodeListener
import com.obsatro.dih.client.communication.SessionCodeClient
import mu.KotlinLogging

internal class UpdateSessionCodesTask(
    private val listenerKey: String,
    private val sessionCodeListener: SessionCodeListener,
    private val sessionCodeClient: SessionCodeClient,
    private val responseCallback: DihScheduledTaskResponseCallback
) : Runnable {

    private val logger = KotlinLogging.logger { }

    override fun run() {
        logger.info("UpdateDihSessionCodes: start calling DIH service.")
        val sessionCodeUpdateParameters = sessionCodeListener.beforeSessionCodeUpdate()
        val sessionCodes =
            sessionCodeClient.sessionCodes(sessionCodeListener.cohort, sessionCodeUpdateParameters.deviceId, sessionCodeListener.dataClasses, null, false, userIds = sessionCodeUpdateParameters.userIds, anonymous = sessionCodeUpdateParameters.anonymous)
        responseCallback.onDihResponse(listenerKey, sessionCodes)
    }
}
