/*
 * Holds one shared Json instance: the defaults plus JsonConfigurator's settings.
 */
package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.json.Json

internal object ApiJsonHolder {
    val json: Json = Json(Json.Default, JsonConfigurator)
}
