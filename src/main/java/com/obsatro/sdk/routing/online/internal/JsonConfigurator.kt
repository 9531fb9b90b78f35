/*
 * Sets the JSON options that ApiJsonHolder layers over the defaults.
 */
package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigurator : (JsonBuilder) -> Unit {
    @OptIn(ExperimentalSerializationApi::class)
    override fun invoke(builder: JsonBuilder) {
        // Response keys with no matching property are skipped instead of failing decoding.
        builder.ignoreUnknownKeys = true
        // Null properties are left out of encoded output.
        builder.explicitNulls = false
    }
}
