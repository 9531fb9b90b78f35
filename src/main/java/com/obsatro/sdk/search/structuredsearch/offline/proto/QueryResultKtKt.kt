/*
 * Builds StructuredSearch.QueryResult messages with a QueryResultKt.Dsl block, either from an
 * empty builder or, in copy, from the receiver's values, leaving the receiver unchanged.
 */
package com.obsatro.sdk.search.structuredsearch.offline.proto

@JvmName("_initializequeryResult")
public inline fun queryResult(block: QueryResultKt.Dsl.() -> Unit): StructuredSearch.QueryResult =
  QueryResultKt.Dsl._create(StructuredSearch.QueryResult.newBuilder()).apply { block() }._build()
public inline fun StructuredSearch.QueryResult.copy(block: QueryResultKt.Dsl.() -> Unit):
    StructuredSearch.QueryResult =
  QueryResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()
