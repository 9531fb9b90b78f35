/*
 * Callback that receives a BackToRouteResponse on success or a RoutingFailure on failure.
 */
package com.obsatro.sdk.routing

import com.obsatro.sdk.common.Callback

@Deprecated("This will be removed from future releases after 2025-12-16.")
public interface BackToRouteCallback : Callback<BackToRouteResponse, RoutingFailure>
