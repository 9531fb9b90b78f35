/*
 * Builds a new Search.Response, or copies an existing one with changes, by running a caller block
 * on a builder wrapped in ResponseKt.Dsl.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

fun _initializeresponse(block: ResponseKt.Dsl.() -> Unit): Search.Response =
    ResponseKt.Dsl._create(Search.Response.newBuilder()).apply { block() }._build()

public inline fun Search.Response.copy(block: ResponseKt.Dsl.() -> Unit): Search.Response =
    ResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
