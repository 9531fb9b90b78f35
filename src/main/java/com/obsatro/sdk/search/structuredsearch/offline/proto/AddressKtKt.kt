/*
 * Kotlin DSL entry points for StructuredSearch.Address: each wraps a protobuf builder in
 * AddressKt.Dsl, runs the block on it and builds the result.
 */
package com.obsatro.sdk.search.structuredsearch.offline.proto

@JvmName("_initializeaddress")
public inline fun address(block: AddressKt.Dsl.() -> Unit): StructuredSearch.Address =
  AddressKt.Dsl._create(StructuredSearch.Address.newBuilder()).apply { block() }._build()
public inline fun StructuredSearch.Address.copy(block: AddressKt.Dsl.() -> Unit): StructuredSearch.Address =
  AddressKt.Dsl._create(this.toBuilder()).apply { block() }._build()
