/*
 * Holds the API key, optional endpoint URI and Android context for online routing.
 */
package com.obsatro.sdk.routing.online.common.context

import android.content.Context
import android.net.Uri

internal data class RoutingConfig(
    val apiKey: String,
    val apiUri: Uri?,
    val context: Context,
)
