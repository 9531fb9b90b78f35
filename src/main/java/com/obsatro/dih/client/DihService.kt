package com.obsatro.dih.client

import com.obsatro.types.id.ID

/**
 * Interface that tracks data listeners and proceeds DIH requests
 * Use [DefaultDihService] as implementation of [DihService]
 */
interface DihService {

    /**
     * Get the session code for specified data classes.
     * Throws [IllegalArgumentException] if data classes is empty or timeout is not bigger than 0 or
     *  Incorrect cohort name, if the cohort name doesn't match the specified conditions.
     *
     * @param cohort the cohort name
     * @param deviceId the device id
     * @param dataClasses the list of data classes
     * @param timeout timeout for DIH request
     * @param userIds list of provided userIds.
     *                When list is empty we will try to get deviceId instead.
     * @param extraData optional extra data map which will be forwarded to backend
     * @param forceSessionId optional session id in case there was a session Id before
     * @param force forces a new session id
     * @param anonymous whether user is anonymous or not
     */
    fun sessionCode(
        cohort: String?,
        deviceId: String?,
        dataClasses: List<DataClass>,
        timeout: Long,
        userIds: List<ID>,
        extraData: Map<String, Map<String, String>>?,
        forceSessionId: String?,
        force: Boolean,
        anonymous: Boolean
    ): List<SessionCode>

    /**
     * Add a session code listener.
     *
     * @param sessionCodeListener the session code listener object.
     */
    fun addSessionCodeListener(sessionCodeListener: SessionCodeListener)

    /**
     * Clear all listeners.
     */
    fun clearSessionCodeListeners()

    /**
     * Remove a session code listener.
     *
     * @param sessionCodeListener the session code listener object
     */
    fun removeDihSessionCodeListener(sessionCodeListener: SessionCodeListener)

    /**
     * Remove a session code listener.
     *
     * @param listenerId the session code listener id
     */
    fun removeDihSessionCodeListener(listenerId: String)
}
