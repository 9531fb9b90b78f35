package com.obsatro.dih.client

import com.obsatro.dih.client.communication.DihTransport
import com.obsatro.dih.client.communication.SessionCodeClient
import com.obsatro.dih.client.factories.SessionCodeFactory
import com.obsatro.dih.client.tasks.DihScheduledTaskResponseCallback
import com.obsatro.dih.client.tasks.UpdateSessionCodesTask
import com.obsatro.dih.client.time.DateTimeProvider
import com.obsatro.dih.client.time.SystemMillisDateTimeProvider
import com.obsatro.types.id.ID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import mu.KotlinLogging

/**
 * Default implementation of [DihService].
 *
 * @param dihTransport implementation of [DihTransport] used for transport layer DIH service.
 * @param sessionCodeCache initial state of the [DihSessionCodeCache]
 * @param dateTimeProvider implementation of [DateTimeProvider]
 */
class DefaultDihService(
    private val dihTransport: DihTransport,
    private val sessionCodeCache: DihSessionCodeCache = DihSessionCodeCache(),
    private val dateTimeProvider: DateTimeProvider = SystemMillisDateTimeProvider(),
) : DihService {
    private var scheduledExecutorService: ScheduledExecutorService? = null
    private val logger = KotlinLogging.logger { }
    private val sessionCodeFactory: SessionCodeFactory =
        SessionCodeFactory(dateTimeProvider)
    // Map <listenerId, ScheduledListeners>
    private val sessionCodeListeners = mutableMapOf<String, ScheduledSessionListener>()
    /**
     * Cohort must start with a letter and contain only letters and digits, and the lookbehind
     * rejects names ending in stg, Stg, tst, Tst, dev or Dev. For example "myStg" and "dev" fail,
     * while "mySTG" passes because only those six suffixes are listed.
     */
    private val cohortValidationRegex = "^[a-zA-Z][a-zA-Z0-9]*(?<!stg|Stg|tst|Tst|dev|Dev)\$".toRegex()
    private val cohortValidationError = """Cohort name doesn't match the conditions:
    |    * Only contain alphanumeric characters
    |    * Start with a letter
    |    * Doesn't end with the following strings: stg, tst, dev""".trimMargin()

    private val dihUpdateTaskCallback =
        DihScheduledTaskResponseCallback { sessionCodeListenerId, sessionCodes ->
            val sessionCodeListener = sessionCodeListeners[sessionCodeListenerId]
            // A response for a listener that was removed or cleared in the meantime is dropped and
            // not rescheduled.
            if (sessionCodeListener != null) {
                logger.info { "DihService: DIH response received for listener $sessionCodeListenerId." }
                // Any code whose status is not DIH switches to the retry delay. The integer
                // division truncates, so 2500 ms becomes 2 s, and anything under 1000 ms becomes
                // 0, which the executor runs at once.
                val nextRunAfterInSeconds: Long = sessionCodes
                    .firstOrNull { it.status != GenerationType.DIH }
                    ?.let { diHSessionCode: SessionCode ->
                        logger.warn { "DihService: DIH session codes contains errors (${diHSessionCode.status})" }
                        // Take the listener's retryOnFailTimeoutMillis in ms and make seconds
                        sessionCodeListener.sessionCodeListener.retryOnFailTimeoutMillis / 1000
                    }
                    ?: run {
                        logger.info { "DihService: DIH session codes updated successfully." }
                        // The earliest expiration drives the refresh so that no code in the list
                        // is used past its expiry.
                        val nextUpdate: Long = sessionCodes.map { it.expiration }.minOrNull() ?: 0
                        val currentTimeSeconds = dateTimeProvider.epochSeconds()
                        when {
                            // An expiration already reached, or the 0 from an empty list, still
                            // waits 1 second before the next run. For example, with an earliest
                            // expiration of 1000 and a current time of 940, the next run is in 60
                            // seconds.
                            nextUpdate <= currentTimeSeconds -> 1
                            else -> nextUpdate - currentTimeSeconds
                        }
                    }
                // The next run is scheduled before the listener is notified, so the same delay is
                // passed to it.
                scheduleSessionCodeUpdate(sessionCodeListenerId, nextRunAfterInSeconds)
                sessionCodeListener.sessionCodeListener.onSessionCodeUpdate(sessionCodes, nextRunAfterInSeconds)
            }
        }

    /**
     * Get the session code for multiple data classes.
     * Throws [IllegalArgumentException] if the cohort name doesn't match the specified conditions.
     *
     * @param cohort the cohort name
     * @param deviceId unique deviceId provided by consumer
     * @param dataClasses the list of data classes
     * @param timeout timeout for DIH request
     * @param userIds list of provided userIds.
     *                When list is empty we will try to get deviceId instead.
     * @param extraData optional extra data map which will be forwarded to backend
     * @param forceSessionId optional session id in case there was a session Id before
     * @param force forces a new session id
     * @param anonymous whether user is anonymous or not
     */
    override fun sessionCode(
        cohort: String?,
        deviceId: String?,
        dataClasses: List<DataClass>,
        timeout: Long,
        userIds: List<ID>,
        extraData: Map<String, Map<String, String>>?,
        forceSessionId: String?,
        force: Boolean,
        anonymous: Boolean
    ): List<SessionCode> {
        require(dataClasses.isNotEmpty()) { "DihService: data classes for listener wasn't provided." }
        require(timeout > 0) { "DihService: request timeout should be bigger than 0." }
        // A null cohort skips validation.
        cohort?.let {
            require(it.matches(cohortValidationRegex)) {
                cohortValidationError
            }
        }

        // This client shares the service-wide cache, so codes stored by listener updates and by
        // earlier calls are visible here.
        return SessionCodeClient(
            dihTransport = dihTransport,
            timeout = timeout,
            sessionCodeCache = sessionCodeCache,
            dateTimeProvider = dateTimeProvider,
            sessionCodeFactory = sessionCodeFactory,
            extraData = extraData
        ).sessionCodes(
            cohort = cohort,
            deviceId = deviceId,
            dataClass = dataClasses,
            forceSessionId = forceSessionId,
            force = force,
            userIds = userIds,
            anonymous = anonymous,
        )
    }

    /**
     * Add a session code listener (identified by [SessionCodeListener.listenerId]).
     * Multiple calls with same [SessionCodeListener.listenerId] will result in an overwritten SessionListener (Data listeners can be handled in same listener)
     * Throws [IllegalArgumentException] if the cohort name doesn't match the specified conditions.
     *
     * @param sessionCodeListener the session code listener object.
     */
    override fun addSessionCodeListener(sessionCodeListener: SessionCodeListener) {
        require(sessionCodeListener.dataClasses.isNotEmpty()) { "DihService: data classes for listener wasn't provided." }
        require(sessionCodeListener.requestTimeoutMillis > 0) { "DihService: request timeout should be bigger than 0." }
        // This value becomes the delay before retrying after a failed response.
        require(sessionCodeListener.retryOnFailTimeoutMillis > 0) { "DihService: retry on fail timeout should be bigger than 0." }
        sessionCodeListener.cohort?.let {
            require(it.matches(cohortValidationRegex)) {
                cohortValidationError
            }
        }
        val listenerId = sessionCodeListener.listenerId
        synchronized(sessionCodeListeners) {
            // One executor thread is shared by all listeners, so their updates run one at a time.
            if (scheduledExecutorService == null) {
                scheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
            }

            // The pending update of a replaced listener with the same id is cancelled so the old
            // listener's task does not keep running.
            if (sessionCodeListeners.containsKey(listenerId)) {
                sessionCodeListeners[listenerId]!!.updateSessionCodeFuture?.cancel(true)
            }
            sessionCodeListeners[listenerId] =
                ScheduledSessionListener(sessionCodeListener = sessionCodeListener)
        }.run {
            // The first update for a new or replaced listener runs after 1 second.
            scheduleSessionCodeUpdate(listenerId, 1)
        }
    }

    override fun clearSessionCodeListeners() {
        logger.info { "DihService: clear all listeners." }
        synchronized(sessionCodeListeners) {
            sessionCodeListeners.forEach { (_, scheduledSessionListener) ->
                scheduledSessionListener.updateSessionCodeFuture?.cancel(true)
            }
            sessionCodeListeners.clear()
            // A shut-down executor accepts no new tasks, so it is reset to null and a fresh one is
            // created by the next add.
            scheduledExecutorService?.shutdownNow()
            scheduledExecutorService = null
        }
    }

    /**
     * Schedule a new session code update.
     *
     * @param listenerId the session code listener id used for updating session code.
     * @param secondsFromNow Schedule the next update inside the specified timeout(seconds). Submits a one-shot task.
     */
    @Synchronized
    private fun scheduleSessionCodeUpdate(
        listenerId: String,
        secondsFromNow: Long
    ) {
        logger.info { "DihService: schedule next run $listenerId after $secondsFromNow seconds." }
        val sessionCodeListener = sessionCodeListeners[listenerId]!!
        // A new client is built for each run, taking the listener's current timeout and extra
        // data. The cache and factory are shared across all runs and calls.
        val dihClient = SessionCodeClient(
            dihTransport = dihTransport,
            timeout = sessionCodeListener.sessionCodeListener.requestTimeoutMillis,
            sessionCodeCache = sessionCodeCache,
            dateTimeProvider = dateTimeProvider,
            sessionCodeFactory = sessionCodeFactory,
            extraData = sessionCodeListener.sessionCodeListener.extraData
        )
        val updateTask = UpdateSessionCodesTask(
            listenerKey = listenerId,
            sessionCodeListener = sessionCodeListener.sessionCodeListener,
            sessionCodeClient = dihClient,
            responseCallback = dihUpdateTaskCallback
        )

        // The future stays null when there is no executor, for example after
        // clearSessionCodeListeners.
        sessionCodeListener.updateSessionCodeFuture = scheduledExecutorService?.schedule(
            updateTask,
            secondsFromNow,
            TimeUnit.SECONDS
        )
        logger.info { "DihService: next run $listenerId scheduled." }
    }

    /**
     * Remove a session code listener.
     *
     * @param sessionCodeListener the session code listener object
     */
    override fun removeDihSessionCodeListener(sessionCodeListener: SessionCodeListener) {
        removeDihSessionCodeListener(listenerId = sessionCodeListener.listenerId)
    }

    override fun removeDihSessionCodeListener(listenerId: String) {
        logger.info { "DihService: removing dih session code listener $listenerId." }
        synchronized(sessionCodeListeners) {
            sessionCodeListeners[listenerId]?.updateSessionCodeFuture?.cancel(true)
            // Removing an unknown id does nothing.
            sessionCodeListeners.remove(listenerId)
        }
    }
}
