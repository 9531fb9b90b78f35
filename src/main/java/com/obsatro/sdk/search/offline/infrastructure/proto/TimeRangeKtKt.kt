/*
 * Creates a Search.TimeRange from a builder block, or copies an existing one with changes made
 * through TimeRangeKt.Dsl.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

fun _initializetimeRange(block: TimeRangeKt.Dsl.() -> Unit): Search.TimeRange =
    TimeRangeKt.Dsl._create(Search.TimeRange.newBuilder()).apply { block() }._build()

public inline fun Search.TimeRange.copy(block: TimeRangeKt.Dsl.() -> Unit): Search.TimeRange =
    TimeRangeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
