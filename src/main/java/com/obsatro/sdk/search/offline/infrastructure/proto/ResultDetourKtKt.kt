/*
 * Creates a Search.ResultDetour, or copies an existing one with edits, by applying a block to
 * ResultDetourKt.Dsl around a builder.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

fun _initializeresultDetour(block: ResultDetourKt.Dsl.() -> Unit): Search.ResultDetour =
    ResultDetourKt.Dsl._create(Search.ResultDetour.newBuilder()).apply { block() }._build()

public inline fun Search.ResultDetour.copy(block: ResultDetourKt.Dsl.() -> Unit): Search.ResultDetour =
    ResultDetourKt.Dsl._create(this.toBuilder()).apply { block() }._build()
