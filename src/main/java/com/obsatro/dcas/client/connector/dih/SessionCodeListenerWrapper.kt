/*
 * Bridges a core DIH session-code listener to the SDK listener type. The constructor copies the
 * core listener's data classes, timeouts, extra data and id into the superclass. Before each
 * update, the SDK gets parameters built from the active profile. After each update, the SDK codes
 * are converted and passed to the wrapped listener.
 */
package com.obsatro.dcas.client.connector.dih

import com.google.protobuf.ByteString
import com.obsatro.dcas.client.connector.configuration.DcasDeviceState
import com.obsatro.dih.client.DataClass
import com.obsatro.dih.client.DihSessionCodeUpdateParameters
import com.obsatro.dih.client.SessionCode
import com.obsatro.dih.client.SessionCodeListener
import com.obsatro.dih.client.core.DihDataClass
import com.obsatro.dih.client.core.DihSessionCodeListener
import com.obsatro.dih.client.core.GenerationType
import kotlin.text.Charsets

/**
 * A wrapper class for [DihSessionCodeListener] to communicate with the DIH SDK listener interface.
 * @suppress
 */
class SessionCodeListenerWrapper(
    private val dihSessionCodeListener: DihSessionCodeListener,
    private val deviceState: DcasDeviceState
) :
    SessionCodeListener(
        null,
        dihSessionCodeListener.dataClasses.map { DataClass.valueOf(it.name) },
        dihSessionCodeListener.retryOnFailTimeoutMillis,
        dihSessionCodeListener.requestTimeoutMillis,
        dihSessionCodeListener.extraData,
        dihSessionCodeListener.listenerId
    ) {
    override fun onSessionCodeUpdate(sessionCodes: List<SessionCode>, delaySeconds: Long) {
        // Enums are matched by name, so every SDK DataClass and status needs a same-named
        // DihDataClass and GenerationType; otherwise valueOf throws IllegalArgumentException.
        val newSessionCodes = sessionCodes.map {
            com.obsatro.dih.client.core.SessionCode(
                DihDataClass.valueOf(it.dataClass.name),
                it.sessionCode, GenerationType.valueOf(it.status.name), it.expiration, it.gracePeriod, it.exception
            )
        }
        dihSessionCodeListener.onSessionCodeUpdate(newSessionCodes, delaySeconds)
    }

    @SuppressWarnings("CheckResult", "MagicNumber")
    override fun beforeSessionCodeUpdate(): DihSessionCodeUpdateParameters {
        val activeProfile = deviceState.activeProfile
        // Each user id becomes a protobuf ID. Its value holds the UTF-8 bytes of the id string,
        // and its type is matched by enum name.
        val userIds = activeProfile.userIds.map {
            com.obsatro.types.id.ID.newBuilder()
                .setValue(ByteString.copyFrom(it.value, Charsets.UTF_8))
                .setType(com.obsatro.types.id.ID.Type.valueOf(it.type.name))
                .build()
        }
        return DihSessionCodeUpdateParameters(activeProfile.anonymous, deviceState.deviceId, userIds)
    }
}
