package com.obsatro.sdk.datamanagement.navigationtile.protos

/**
 * Builds a new event by running block on a DSL wrapping an empty builder.
 */
@kotlin.jvm.JvmName("-initializetileDownloadedEvent")
public inline fun tileDownloadedEvent(
  block: com.obsatro.sdk.datamanagement.navigationtile.protos.TileDownloadedEventKt.Dsl.() -> kotlin.Unit,
): com.obsatro.sdk.datamanagement.navigationtile.protos.NavigationTileStore.TileDownloadedEvent =
  com.obsatro.sdk.datamanagement.navigationtile.protos.TileDownloadedEventKt.Dsl._create(com.obsatro.sdk.datamanagement.navigationtile.protos.NavigationTileStore.TileDownloadedEvent.newBuilder()).apply { block() }._build()

/**
 * Starts from toBuilder, so fields that block leaves untouched keep this event's values.
 */
public inline fun com.obsatro.sdk.datamanagement.navigationtile.protos.NavigationTileStore.TileDownloadedEvent.copy(
  block: com.obsatro.sdk.datamanagement.navigationtile.protos.TileDownloadedEventKt.Dsl.() -> kotlin.Unit,
): com.obsatro.sdk.datamanagement.navigationtile.protos.NavigationTileStore.TileDownloadedEvent =
  com.obsatro.sdk.datamanagement.navigationtile.protos.TileDownloadedEventKt.Dsl._create(this.toBuilder()).apply { block() }._build()
