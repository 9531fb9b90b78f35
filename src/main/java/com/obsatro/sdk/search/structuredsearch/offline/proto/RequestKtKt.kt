/*
 * Builds StructuredSearch.Request messages by running a RequestKt.Dsl block on a new builder or on
 * one seeded from an existing request.
 */
package com.obsatro.sdk.search.structuredsearch.offline.proto

@JvmName("_initializerequest")
public inline fun request(block: RequestKt.Dsl.() -> Unit): StructuredSearch.Request =
  RequestKt.Dsl._create(StructuredSearch.Request.newBuilder()).apply { block() }._build()
public inline fun StructuredSearch.Request.copy(block: RequestKt.Dsl.() -> Unit):
    StructuredSearch.Request =
  RequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
