package com.obsatro.sdk.routing.online.common.context

import android.content.Context
import android.net.Uri

/**
 * Builds the [RoutingConfig] of an online route planner from what its factory is given.
 *
 * @param context Android context.
 * @param apiKey API key of the online routing service.
 * @param apiUri The custom Uri to send route requests to, or `null` for the default one.
 */
internal class TomTomRoutingConfigurator(context: Context, apiKey: String, apiUri: Uri?) {

    /**
     * The configuration of the online route planner.
     */
    val routingConfig: RoutingConfig = RoutingConfig(
        apiKey = apiKey,
        apiUri = apiUri,
        context = context,
    )
}
