/*
 * Shared Json configuration that ignores response fields without matching model properties.
 */
package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.json.Json

val json: Json = Json {
    ignoreUnknownKeys = true
}
