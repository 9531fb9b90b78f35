/*
 * Builds or copies Search.QueryResult messages through the QueryResultKt Dsl, and reads its
 * response field as a nullable value.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

fun _initializequeryResult(block: QueryResultKt.Dsl.() -> Unit): Search.QueryResult =
    QueryResultKt.Dsl._create(Search.QueryResult.newBuilder()).apply { block() }._build()

public inline fun Search.QueryResult.copy(block: QueryResultKt.Dsl.() -> Unit): Search.QueryResult =
    QueryResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Checks hasResponse first, so an unset response gives null instead of the plain getter's default
 * empty Response.
 */
public val Search.QueryResultOrBuilder.responseOrNull: Search.Response?
    get() = if (hasResponse()) response else null
