/*
 * Top-level entry points for the Place DSL: place starts from an empty builder, copy starts from
 * an existing message, and two getters return location or address only when set.
 */
package com.obsatro.sdk.routing.offline.client.protos

@kotlin.jvm.JvmName("_initializeplace")
public inline fun place(block: PlaceKt.Dsl.() -> Unit): Common.Place =
  PlaceKt.Dsl._create(Common.Place.newBuilder()).apply { block() }._build()

public inline fun Common.Place.copy(block: PlaceKt.Dsl.() -> Unit): Common.Place =
  PlaceKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public val Common.PlaceOrBuilder.locationOrNull: Common.Location?
  get() = if (hasLocation()) {
    location
  } else {
    null
  }

/**
 * PlaceKt.Dsl.addressOrNull reads through this getter on its builder.
 */
public val Common.PlaceOrBuilder.addressOrNull: Common.Address?
  get() = if (hasAddress()) {
    address
  } else {
    null
  }
