package com.obsatro.sdk.search.additionaldata.online.internal

import android.content.Context
import java.net.URL

/**
 * The configuration of the additional data client.
 *
 * @property apiUrl The base URL of the search service.
 */
internal class OnlineAdditionalDataConfig(
    val context: Context,
    val apiKey: String,
    val apiUrl: URL,
)
