/*
 * Copies raw bytes into the generic field of the sensoris part inside the FCD section of the
 * inherited messagesBuilder, and then stores the built sensoris part in that section.
 */
package com.obsatro.dcas.client.core.messages.cloud

import com.google.protobuf.ByteString

class FCDSensoris(
    val sensorisData: ByteArray,
    fsid: String? = null
) : Message(fsid = fsid) {

    init {
        messagesBuilder.fcdBuilder.apply {
            sensorisBuilder.apply {
                generic = ByteString.copyFrom(sensorisData)
            }.also {
                sensoris = it.build()
            }
        }
    }
}
