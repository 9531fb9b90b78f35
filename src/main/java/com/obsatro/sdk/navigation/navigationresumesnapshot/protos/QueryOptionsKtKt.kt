/*
 * Builds QueryOptions messages with a Kotlin DSL: each function wraps a protobuf builder in
 * QueryOptionsKt.Dsl, runs the caller's block on it, then builds the message.
 */
@file:JvmName("QueryOptionsKtKt")

package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

/**
 * The builder starts empty, so fields the block leaves unset keep their protobuf defaults.
 */
@JvmName("_initializequeryOptions")
inline fun queryOptions(block: QueryOptionsKt.Dsl.() -> Unit): RoutePlanningOptionsOuterClass.QueryOptions =
    QueryOptionsKt.Dsl._create(
        RoutePlanningOptionsOuterClass.QueryOptions
            .newBuilder(),
    ).apply { block() }._build()

/**
 * Seeds the builder with this message's fields, so only what the block changes differs.
 */
inline fun RoutePlanningOptionsOuterClass.QueryOptions.copy(
    block: QueryOptionsKt.Dsl.() -> Unit,
): RoutePlanningOptionsOuterClass.QueryOptions = QueryOptionsKt.Dsl._create(this.toBuilder())
    .apply { block() }
    ._build()
