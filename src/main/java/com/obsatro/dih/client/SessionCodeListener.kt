package com.obsatro.dih.client

/**
 * Listener that [DihService] keeps supplied with fresh session codes for its data classes.
 *
 * @param cohort the cohort name, or null for none
 * @param dataClasses the data classes to keep session codes for
 * @param retryOnFailTimeoutMillis delay before retrying after a response with errors
 * @param requestTimeoutMillis timeout of each DIH request
 * @param extraData optional extra data forwarded to the backend
 * @param listenerId identifies the listener; adding a listener with the same id replaces it
 */
abstract class SessionCodeListener(
    val cohort: String?,
    val dataClasses: List<DataClass>,
    val retryOnFailTimeoutMillis: Long,
    val requestTimeoutMillis: Long,
    val extraData: Map<String, Map<String, String>>?,
    val listenerId: String
) {
    /**
     * Called with the session codes of each update and the delay until the next one.
     */
    abstract fun onSessionCodeUpdate(sessionCodes: List<SessionCode>, delaySeconds: Long)

    /**
     * Called before each update for the current device id, user ids and anonymity.
     */
    abstract fun beforeSessionCodeUpdate(): DihSessionCodeUpdateParameters
}
