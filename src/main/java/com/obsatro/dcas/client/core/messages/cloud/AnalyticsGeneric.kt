/*
 * Converts a string-keyed map into a protobuf Struct and stores it as the analytics part of the
 * inherited messagesBuilder.
 */
package com.obsatro.dcas.client.core.messages.cloud

import com.google.protobuf.Struct
import com.obsatro.dcas.client.core.GenericSerializer

class AnalyticsGeneric(
    val entries: Map<String, Any>,
    fsid: String? = null
) : Message(fsid = fsid) {

    /**
     * Must stay above init, because property initializers and init blocks run in declaration order
     * and content needs this serializer.
     */
    private val genericSerializer = GenericSerializer()

    init {
        messagesBuilder.analyticsBuilder.apply {
            generic = content
        }.also {
            messagesBuilder.analytics = it.build()
        }
    }

    private val content: Struct
        get() {
            return genericSerializer.toProtoStruct(entries)
        }
}
