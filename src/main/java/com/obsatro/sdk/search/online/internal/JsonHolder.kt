package com.obsatro.sdk.search.online.internal

import kotlin.reflect.KClass
import kotlinx.serialization.json.Json

/**
 * Holder for the [Json] instance.
 */
internal class JsonHolder {

    /**
     * [Json] object with configuration used for deserialization.
     *
     * Sets the `ignoreUnknownKeys` to `true`.
     */
    val json: Json = Json { ignoreUnknownKeys = true }

    /**
     * Reading this gives the same KClass every time and creates no JsonHolder.
     */
    companion object {
        val kotlinClass: KClass<JsonHolder> = JsonHolder::class
    }
}
