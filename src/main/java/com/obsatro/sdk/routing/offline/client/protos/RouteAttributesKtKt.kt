/*
 * Builds RouteAttributes messages from a Kotlin block. routeAttributes begins with an empty
 * builder and copy begins with the receiver's toBuilder(). Each passes the builder to the Dsl,
 * runs the block and builds, so copy returns a changed copy and leaves its receiver as it was.
 * Three nullable accessors cover departure, destination and language, each returning null when
 * that field was never set.
 */
package com.obsatro.sdk.routing.offline.client.protos

/**
 * Initializes a routeAttributes
 * ```
 * val routeAttributes = routeAttributes {  }
 * ```
 */
@kotlin.jvm.JvmName("-initializerouteAttributes")
@kotlin.jvm.JvmSynthetic
public inline fun routeAttributes(block: com.obsatro.sdk.routing.offline.client.protos.RouteAttributesKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.routing.offline.client.protos.Directions.RouteAttributes =
  com.obsatro.sdk.routing.offline.client.protos.RouteAttributesKt.Dsl._create(com.obsatro.sdk.routing.offline.client.protos.Directions.RouteAttributes.newBuilder()).apply { block() }._build()
/**
 * ```
 * val routeAttributes = routeAttributes {  }
 * val copy = routeAttributes.copy {  }
 * ```
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.obsatro.sdk.routing.offline.client.protos.Directions.RouteAttributes.copy(block: com.obsatro.sdk.routing.offline.client.protos.RouteAttributesKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.routing.offline.client.protos.Directions.RouteAttributes =
  com.obsatro.sdk.routing.offline.client.protos.RouteAttributesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Declared on RouteAttributesOrBuilder, so these accessors also work inside a Dsl block's builder.
 */
public val com.obsatro.sdk.routing.offline.client.protos.Directions.RouteAttributesOrBuilder.departureOrNull: com.obsatro.sdk.routing.offline.client.protos.Common.Place?
  get() {
  // getDeparture returns a default Place rather than null when the field is unset, so hasDeparture
  // is checked first; routeAttributes {} gives null.
  return if (hasDeparture()) getDeparture() else null
}
public val com.obsatro.sdk.routing.offline.client.protos.Directions.RouteAttributesOrBuilder.destinationOrNull: com.obsatro.sdk.routing.offline.client.protos.Common.Place?
  get() {
  // The same presence check applies to destination, whatever departure holds.
  return if (hasDestination()) getDestination() else null
}
public val com.obsatro.sdk.routing.offline.client.protos.Directions.RouteAttributesOrBuilder.languageOrNull: com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.Language?
  get() {
  // hasLanguage separates an unset language from one explicitly set to its default, which
  // getLanguage alone cannot show.
  return if (hasLanguage()) getLanguage() else null
}
