package com.obsatro.sdk.navigation.routeprojection.common

import com.obsatro.sdk.navigation.routeprojection.common.domain.RouteProjector
import com.obsatro.sdk.navigation.routeprojection.common.infrastructure.NativeRouteProjector

/**
 * Creates the route projectors that the route projection engines use.
 */
internal object RouteProjectorFactory {
    /**
     * Each call returns a new projector backed by the native route projector. It must be adapted
     * to a store before it projects, and closed by its owner.
     */
    fun create(): RouteProjector = NativeRouteProjector()
}
