package com.obsatro.sdk.safetylocations.online.internal

import kotlinx.serialization.json.Json

/**
 * Holds the JSON configuration for decoding safety location messages. Unknown fields in messages
 * are skipped instead of failing the decode.
 */
internal class MessageDecoder {
    val json = Json { ignoreUnknownKeys = true }
}
