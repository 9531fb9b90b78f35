/*
 * Sends MetadataProvider's properties as a Base64-encoded JSON object. Booleans, strings, ints and
 * collections of these become JSON values, and any other type is logged at ERROR and left out.
 */
package com.obsatro.sdk.common.net.header

import com.obsatro.sdk.common.metadata.MetadataProvider
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import java.util.Base64
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class MetadataHeader : RequestHeader {

    private companion object {
        private val TAG = MetadataHeader::class
        private const val HEADER_NAME = "TomTom-SDK-Metadata"
    }

    override val name: String = HEADER_NAME

    /**
     * A getter, so each read rebuilds the JSON from the current properties; e.g. a single entry
     * "k" to 1 gives {"k":1}, encoded as eyJrIjoxfQ==.
     */
    override val content: String get() = Base64.getEncoder().encodeToString(metadata().toString().toByteArray())

    /**
     * Entries whose value converts to null are omitted, not written as JSON null.
     */
    private fun metadata(): JsonObject = JsonObject(
        MetadataProvider.properties.entries.mapNotNull { metadata ->
            toJsonElement(metadata.value)?.let { metadata.key to it }
        }.toMap(),
    )

    // Unsupported types are logged and skipped.
    private fun toJsonElement(value: Any): JsonElement? =
        when (value) {
            is Boolean -> JsonPrimitive(value)
            is String -> JsonPrimitive(value)
            is Int -> JsonPrimitive(value)
            is Collection<*> -> JsonArray(value.mapNotNull { it?.let { v -> toJsonElement(v) } })
            else -> {
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.ERROR,
                        "Type ${value.javaClass} is not supported for $HEADER_NAME header.",
                        null,
                    )
                }
                // Returning null drops the value: a top-level key disappears, and inside a
                // collection the item is skipped, so listOf(1, null, 2.5) becomes [1].
                null
            }
        }

    /**
     * True whenever any property exists, even if no value is supported; content then encodes an
     * empty object.
     */
    override fun shouldBeAdded(): Boolean =
        MetadataProvider.properties.isNotEmpty()
}
