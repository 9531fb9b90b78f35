/*
 * Wraps an AvroMessage as the analytics part of the inherited messagesBuilder, storing its schema
 * id, schema version and built bytes as one AvroType.
 */
package com.obsatro.dcas.client.core.messages.cloud

import com.google.protobuf.ByteString
import com.obsatro.dcas.client.core.messages.AvroMessage
import com.obsatro.dcas.types.avro.AvroType

class AnalyticsAvro(
    val avroMessage: AvroMessage,
    fsid: String? = null
) : Message(fsid = fsid) {

    /**
     * content has no backing field, so init can read it before its declaration; init reads it
     * once, so avroMessage.build() runs once, at construction.
     */
    init {
        messagesBuilder.analyticsBuilder.apply {
            avro = content
        }.also {
            messagesBuilder.analytics = it.build()
        }
    }

    private val content: AvroType
        get() {
            // copyFrom copies the array, so later changes to it don't reach the payload.
            val payload = ByteString.copyFrom(avroMessage.build())

            return AvroType.newBuilder()
                .setSchemaId(avroMessage.schemaId)
                .setSchemaVersion(avroMessage.schemaVersion)
                .setPayload(payload)
                .build()
        }
}
