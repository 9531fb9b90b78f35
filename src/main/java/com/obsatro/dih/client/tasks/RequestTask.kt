/*
 * Builds a session-code request from device, user and data-class inputs, sends it as JSON through
 * the transport and returns the JSON response decoded into a map. If no data classes are given,
 * call() returns an empty map and sends nothing. A managed session id is attached only when no
 * forced session id is given; it pairs a SHA-256 hex digest of the device id with the current
 * epoch seconds.
 */
package com.obsatro.dih.client.tasks

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obsatro.dih.client.DataClass
import com.obsatro.dih.client.communication.DihTransport
import com.obsatro.dih.client.models.DihId
import com.obsatro.dih.client.models.ManagedSessionId
import com.obsatro.dih.client.models.SessionCodeRequest
import com.obsatro.dih.client.time.DateTimeProvider
import com.obsatro.dih.client.utils.DihDataClassTypeAdapter
import com.obsatro.types.id.ID
import java.net.URI
import java.security.MessageDigest
import java.util.LinkedHashMap
import java.util.concurrent.Callable

internal class RequestTask(
    private val dihTransport: DihTransport,
    private val dateTimeProvider: DateTimeProvider,
    private val cohort: String?,
    private val deviceId: String?,
    private val anonymous: Boolean,
    private val dataClasses: List<DataClass>,
    private val userIds : List<ID>,
    private val extraData: Map<String, Map<String, String>>?,
    private val forceSessionId: String?,
) : Callable<Map<String, Any?>> {

    override fun call(): Map<String, Any?> {
        if (dataClasses.isEmpty()) return LinkedHashMap()

        val gsonBuilder = GsonBuilder().registerTypeAdapter(DataClass::class.java, DihDataClassTypeAdapter())
        val gson = gsonBuilder.create()

        // managedSessionId is null when forceSessionId is set or deviceId is null, so a forced id
        // replaces the managed one rather than joining it.
        val managedSessionId = if (forceSessionId == null && deviceId != null) {
            ManagedSessionId(deviceIdHash(deviceId), dateTimeProvider.epochSeconds())
        } else null

        // Anonymous mode drops the raw device id from the request, but its hash can still be sent
        // inside managedSessionId.
        val iidz = if (anonymous) null else deviceId

        // Each ID's value bytes are read as UTF-8 text and paired with the type's enum name.
        val dihIds = userIds.map { DihId(it.value.toString(Charsets.UTF_8), it.type.name) }

        val sessionCodeRequest = SessionCodeRequest(
            cohort,
            iidz,
            dataClasses,
            managedSessionId,
            forceSessionId,
            dihIds,
            extraData
        )
        val jsonRequest = gson.toJson(sessionCodeRequest)
        val mapSessionCodeType = object : TypeToken<Map<String, Any?>>() {}.type

        val jsonResponse = dihTransport.send(URI.create("https://api.dih.example/dih/1/enc/session-code"), jsonRequest)
        return gson.fromJson(jsonResponse, mapSessionCodeType)
    }

    /**
     * Each digest byte becomes two lowercase hex digits, giving a 64-character string.
     */
    private fun deviceIdHash(deviceId: String): String =
        MessageDigest.getInstance("SHA-256").digest(deviceId.toByteArray(Charsets.UTF_8))
            .joinToString("") {
                "%02x".format(it)
            }
}
