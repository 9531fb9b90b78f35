/*
 * Declares four hooks, implemented by subclasses, that each add their part of a routing request to
 * an OkHttp HttpUrl.Builder: the path, then the route, avoid and vehicle parameters taken from
 * RoutePlanningOptions. It also exposes the shared set of supported section types.
 */
package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.options.RoutePlanningOptions;
import com.obsatro.sdk.routing.options.description.SectionType;
import java.util.Set;

import okhttp3.HttpUrl;

public abstract class RouteUrlParameters {
    /**
     * Points to the same set object held by SectionTypeSets, so every reader sees that one
     * instance.
     */
    public static final Set<SectionType> supportedSectionTypes = SectionTypeSets.supportedSectionTypes;

    public abstract void addPathParameters(HttpUrl.Builder builder);

    public abstract void addRouteParameters(HttpUrl.Builder builder, RoutePlanningOptions routePlanningOptions);

    public abstract void addAvoidParameters(HttpUrl.Builder builder, RoutePlanningOptions routePlanningOptions);

    public abstract void addVehicleParameters(HttpUrl.Builder builder, RoutePlanningOptions routePlanningOptions);
}
