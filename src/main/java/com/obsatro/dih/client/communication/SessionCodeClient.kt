package com.obsatro.dih.client.communication

import com.obsatro.dih.client.DataClass
import com.obsatro.dih.client.DihSessionCodeCache
import com.obsatro.dih.client.GenerationType
import com.obsatro.dih.client.SessionCode
import com.obsatro.dih.client.factories.SessionCodeFactory
import com.obsatro.dih.client.models.SessionCodeResponse
import com.obsatro.dih.client.tasks.RequestTask
import com.obsatro.dih.client.time.DateTimeProvider
import com.obsatro.types.id.ID

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class SessionCodeClient(
    /**
     * Contains methods to interact with the DIH service
     */
    private val dihTransport: DihTransport,
    /**
     * Timeout specifies time limit after which the call to DIH should be cancelled.
     */
    private val timeout: Long,

    private val extraData: Map<String, Map<String, String>>?,

    private val sessionCodeCache: DihSessionCodeCache,

    private val dateTimeProvider: DateTimeProvider,

    private val sessionCodeFactory: SessionCodeFactory

) {

    fun sessionCodes(
        cohort: String?,
        deviceId: String?,
        dataClass: List<DataClass>,
        forceSessionId: String?,
        force: Boolean,
        userIds: List<ID>,
        anonymous: Boolean,
    ): List<SessionCode> {
        // The remote path is taken when anonymous is true even with a null deviceId; for example,
        // anonymous=false with deviceId=null gives local codes tagged DEVICE_ID_NOT_PRESENTED.
        val generationFunction = if (anonymous || deviceId != null) {
            this.getDihCommunicationGenerationFunction(
                cohort, deviceId, anonymous, timeout, userIds, extraData, forceSessionId)
        } else {
            this.getGenerationFunctionWithoutDeviceId()
        }

        return this.getSessionsCodes(dataClass, userIds, force, generationFunction)
    }

    private fun getSessionsCodes(
        dataClass: List<DataClass>,
        userIds: List<ID>,
        force: Boolean,
        generationFunction: (List<DataClass>) -> Map<DataClass, SessionCode>
    ): List<SessionCode> {
        // The storage map is keyed by the whole userIds list; inserted=true marks a first request
        // for that list, which makes the branch below generate every requested class.
        val (userCache, inserted) = synchronized(sessionCodeCache.storage) {
            if (sessionCodeCache.storage.containsKey(userIds)) {
                Pair(sessionCodeCache.storage[userIds]!!, false)

            } else {
                sessionCodeCache.storage[userIds] = linkedMapOf()
                Pair(sessionCodeCache.storage[userIds]!!, true)
            }
        }

        // Holding the per-user map's lock serializes generation for the same userIds, while
        // requests for other user lists can proceed.
        return synchronized(userCache) {
            if (force || inserted) {
                val sessionCodesPerDataClass = generationFunction(dataClass)

                // The entry is read again under the storage lock; if it is no longer present, the
                // generated codes are still returned but are not cached.
                val current = synchronized(sessionCodeCache.storage) { sessionCodeCache.storage[userIds] }
                if (current != null) {
                    sessionCodesPerDataClass.forEach {
                        current[it.key] = it.value
                    }
                }

                return sessionCodesPerDataClass.values.toList()
            } else {
                val old = synchronized(sessionCodeCache.storage) { sessionCodeCache.storage[userIds]!! }

                val dataClassValidSessions = linkedMapOf<DataClass, SessionCode>()
                old.filter { dataClass.contains(it.key) }.forEach { dataClassValidSessions[it.key] = it.value }

                val validSessions = linkedMapOf<DataClass, SessionCode>()
                // A cached code is kept while its expiration is at or after the current epoch
                // second; for example, expiration 100 is kept at now=100 (difference 0) and
                // dropped at now=101.
                dataClassValidSessions.filter {
                    (it.value.expiration - dateTimeProvider.epochSeconds()) >= 0
                }.forEach { validSessions[it.key] = it.value }

                // Only requested classes that are missing or expired are passed to the generator,
                // in the order of dataClass.
                val sessionsToGenerate = dataClass.filter { !validSessions.containsKey(it) }

                val newSessions = if (sessionsToGenerate.isEmpty()) {
                    linkedMapOf()    // take everything from cache
                } else {
                    generationFunction(sessionsToGenerate)
                }

                newSessions.forEach {
                    old[it.key] = it.value      // update/set the cache
                }
                // Cached codes come in the cache map's insertion order, not necessarily the
                // request order, followed by the newly generated ones.
                val newAndCached = validSessions.values + newSessions.values  // cached first, then newly generated

                return newAndCached
            }
        }
    }

    /**
     * Builds codes locally for every requested class and never contacts the service.
     */
    private fun getGenerationFunctionWithoutDeviceId(): (List<DataClass>) -> Map<DataClass, SessionCode> {
        return { requestedDataClasses ->
            requestedDataClasses.associateWith { sessionCodeFactory.createAutoGenerated(it, GenerationType.DEVICE_ID_NOT_PRESENTED) }.toMutableMap()
        }
    }

    private fun getDihCommunicationGenerationFunction(
        cohort: String?, deviceId: String?, anonymous: Boolean,
        timeout: Long, userIds: List<ID>, extraData: Map<String, Map<String, String>>?, forceSessionId: String?
    ): (List<DataClass>) -> Map<DataClass, SessionCode> {
        // Each invocation creates its own single-thread executor, so the timeout applies per
        // generation, and the finally block shuts it down on every outcome.
        return { dataClasses ->
            val service = Executors.newSingleThreadExecutor()
            val task = service.submit(
                RequestTask(
                    dihTransport, dateTimeProvider, cohort, deviceId, anonymous,
                    dataClasses, userIds, extraData, forceSessionId
                )
            )
            try {
                // The timeout is in milliseconds; a null response throws at !! and is handled by
                // the generic catch as CONNECTION_EXCEPTION.
                val dihResponse = task.get(timeout, TimeUnit.MILLISECONDS)
                associateDataClassesWithSessionCodes(dataClasses, dihResponse!!)
            } catch (e: TimeoutException) {
                // cancel(true) interrupts the request thread so it does not keep running after the
                // caller has given up waiting.
                task.cancel(true)
                dataClasses.associateWith { sessionCodeFactory.createAutoGenerated(it, GenerationType.TIMEOUT, e) }.toMutableMap()
            } catch (e: Exception) {
                task.cancel(true)
                dataClasses.associateWith { sessionCodeFactory.createAutoGenerated(it, GenerationType.CONNECTION_EXCEPTION, e) }.toMutableMap()
            } finally {
                service.shutdownNow()
            }
        }
    }

    private fun associateDataClassesWithSessionCodes(
        dataClasses: List<DataClass>,
        dihResponse: Map<String, Any?>
    ): Map<DataClass, SessionCode> {
        // A non-empty "message" entry marks the whole response as an error, so every requested
        // class gets a DIH_ERROR code that carries the message.
        if (dihResponse.containsKey("message") && dihResponse["message"]!!.toString().isNotEmpty()) {
            return dataClasses.associateWith {
                sessionCodeFactory.createAutoGenerated(
                    it,
                    GenerationType.DIH_ERROR,
                    Exception(dihResponse["message"].toString())
                )
            }.toMutableMap()
        } else {
            return dataClasses.associateWith {
                // Each class looks for a nested map under its dataClassKey; "sc" is converted to a
                // string for the code, and "exp" is passed on as a string only when present.
                if (dihResponse.containsKey(it.dataClassKey) && (dihResponse[it.dataClassKey] is Map<*, *>)) {
                    val secondaryDihResult = (dihResponse[it.dataClassKey]) as Map<*, *>
                    sessionCodeFactory.create(
                        it,
                        SessionCodeResponse(
                            secondaryDihResult["sc"].toString(),
                            secondaryDihResult["exp"]?.toString(),
                        )
                    )
                } else {
                    // Classes that are absent from the response, or whose entry is not a map, get
                    // DIH_REPEAT codes.
                    sessionCodeFactory.createAutoGenerated(it, GenerationType.DIH_REPEAT)
                }
            }.toMutableMap()
        }
    }

}
