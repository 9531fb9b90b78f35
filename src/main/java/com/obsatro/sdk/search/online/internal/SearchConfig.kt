package com.obsatro.sdk.search.online.internal

import android.content.Context
import com.obsatro.sdk.search.common.model.AdvancedRequestOptions
import com.obsatro.sdk.search.online.BackendBehavior
import java.net.URL

/**
 * The configuration of the online search client.
 *
 * @property apiUrl The base URL of the search service.
 * @property apiKey The API key sent with every request.
 * @property geopoliticalView The ISO 3166-1 alpha-3 code of the geopolitical view, if any.
 * @property context The Android context.
 * @property backendBehavior Adjustments of the search backend behaviour, if any.
 * @property advancedOptions Extra query parameters and headers per URL path.
 */
internal class SearchConfig(
    val apiUrl: URL,
    val apiKey: String,
    val geopoliticalView: String?,
    val context: Context,
    val backendBehavior: BackendBehavior?,
    val advancedOptions: List<AdvancedRequestOptions>,
)
