/*
 * Creates Search.AreaResult messages from a Dsl block, either from an empty builder or from an
 * existing message through copy, and reads the optional area field as a nullable value.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

@kotlin.jvm.JvmName("-initializeareaResult")
public inline fun areaResult(block: com.obsatro.sdk.search.offline.infrastructure.proto.AreaResultKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.AreaResult =
  com.obsatro.sdk.search.offline.infrastructure.proto.AreaResultKt.Dsl._create(com.obsatro.sdk.search.offline.infrastructure.proto.Search.AreaResult.newBuilder()).apply { block() }._build()
public inline fun com.obsatro.sdk.search.offline.infrastructure.proto.Search.AreaResult.copy(block: com.obsatro.sdk.search.offline.infrastructure.proto.AreaResultKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.AreaResult =
  com.obsatro.sdk.search.offline.infrastructure.proto.AreaResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Tests hasArea first because the plain area getter returns a default LocationArea when the field
 * is unset, so a result built with an empty block gives null here.
 */
public val com.obsatro.sdk.search.offline.infrastructure.proto.Search.AreaResultOrBuilder.areaOrNull: com.obsatro.sdk.search.offline.infrastructure.proto.Search.LocationArea?
  get() = if (hasArea()) area else null
