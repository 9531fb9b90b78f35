package com.obsatro.dih.client.core

/**
 * Listener for session code updates of a device's data classes.
 *
 * @param dataClasses the data classes to keep session codes for
 * @param retryOnFailTimeoutMillis delay before retrying after a response with errors
 * @param requestTimeoutMillis timeout of each DIH request
 * @param extraData optional extra data forwarded to the backend
 * @param listenerId identifies the listener; a listener with the same id replaces it
 */
abstract class DihSessionCodeListener(
    val dataClasses: List<DihDataClass>,
    val retryOnFailTimeoutMillis: Long,
    val requestTimeoutMillis: Long,
    val extraData: Map<String, Map<String, String>>?,
    val listenerId: String
) {
    /**
     * Called with the session codes of each update and the delay until the next one.
     */
    abstract fun onSessionCodeUpdate(sessionCodes: List<SessionCode>, delaySeconds: Long)
}
