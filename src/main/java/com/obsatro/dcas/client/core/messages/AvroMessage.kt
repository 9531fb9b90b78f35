/*
 * Contract for a payload that serializes itself to bytes under a numbered schema id and version.
 */
package com.obsatro.dcas.client.core.messages

interface AvroMessage {
    val schemaId: Int
    val schemaVersion: Int

    fun build(): ByteArray
    fun getValue(path: String): Any?
}
