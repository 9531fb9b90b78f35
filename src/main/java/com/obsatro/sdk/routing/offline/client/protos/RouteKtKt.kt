/*
 * Entry points for building and editing a Directions.Route through RouteKt.Dsl, plus readers that
 * return null for unset message fields.
 */
@file:JvmName("RouteKtKt")

package com.obsatro.sdk.routing.offline.client.protos

/**
 * The JVM name starts with a hyphen, so Java source can't call it, while Kotlin callers still use
 * route.
 */
@kotlin.jvm.JvmName("-initializeroute")
inline fun route(block: RouteKt.Dsl.() -> Unit): Directions.Route =
    RouteKt.Dsl._create(Directions.Route.newBuilder()).apply { block() }._build()

/**
 * Starts from toBuilder(), so fields the block leaves alone keep this route's values, and the
 * receiver itself stays unchanged.
 */
inline fun com.obsatro.sdk.routing.offline.client.protos.Directions.Route.copy(block: com.obsatro.sdk.routing.offline.client.protos.RouteKt.Dsl.() -> Unit): com.obsatro.sdk.routing.offline.client.protos.Directions.Route =
    com.obsatro.sdk.routing.offline.client.protos.RouteKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Gives null instead of the default instance when the field is unset. It works on both messages
 * and builders.
 */
val com.obsatro.sdk.routing.offline.client.protos.Directions.RouteOrBuilder.resolvedItineraryOrNull: com.obsatro.sdk.routing.offline.client.protos.Directions.Itinerary?
    get() = if (hasResolvedItinerary()) getResolvedItinerary() else null

val com.obsatro.sdk.routing.offline.client.protos.Directions.RouteOrBuilder.routeSummaryOrNull: com.obsatro.sdk.routing.offline.client.protos.Directions.RouteSummary?
    get() = if (hasRouteSummary()) getRouteSummary() else null

val com.obsatro.sdk.routing.offline.client.protos.Directions.RouteOrBuilder.routeLegsOrNull: com.obsatro.sdk.routing.offline.client.protos.Directions.RouteLegs?
    get() = if (hasRouteLegs()) getRouteLegs() else null

val com.obsatro.sdk.routing.offline.client.protos.Directions.RouteOrBuilder.sectionsOrNull: com.obsatro.sdk.routing.offline.client.protos.SectionsOuterClass.Sections?
    get() = if (hasSections()) getSections() else null
