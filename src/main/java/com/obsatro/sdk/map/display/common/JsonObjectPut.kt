package com.obsatro.sdk.map.display.common

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * A copy of this object with [key] set to [value], replacing any earlier value of [key].
 */
internal fun JsonObject.put(key: String, value: JsonElement): JsonObject = JsonObject(this + (key to value))
