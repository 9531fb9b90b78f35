/*
 * Abstract contract for a device client holding a Storage: sending an AvroMessage, a Message or a
 * list of them, closing, and getting Dih session codes, with listeners for them.
 */
package com.obsatro.dcas.client.core.device

import com.obsatro.dcas.client.core.messages.AvroMessage
import com.obsatro.dcas.client.core.messages.cloud.Message
import com.obsatro.dcas.client.core.store.Storage
import com.obsatro.dih.client.core.DihDataClass
import com.obsatro.dih.client.core.DihSessionCodeListener
import com.obsatro.dih.client.core.SessionCode

abstract class DeviceApi(val storage: Storage) {
    abstract fun send(message: AvroMessage)
    abstract fun send(messages: List<Message>)
    abstract fun send(message: Message)
    abstract fun close()
    abstract fun addDihSessionCodeListener(dihSessionCodeListener: DihSessionCodeListener)
    /**
     * Callers may pass only dataClasses; the defaults are a timeout of 60000, no extra data, no
     * forced session id, force off and no device id.
     */
    abstract fun dihSessionCode(
        dataClasses: List<DihDataClass>,
        timeout: Long = 60000,
        extraData: Map<String, Map<String, String>>? = null,
        forceSessionId: String? = null,
        force: Boolean = false,
        deviceId: String? = null)
            :List<SessionCode>
}
