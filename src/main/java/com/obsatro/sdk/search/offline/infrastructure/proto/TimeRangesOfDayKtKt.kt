/*
 * Creates a Search.TimeRangesOfDay from a fresh builder, or copies one through toBuilder, by
 * applying a caller block in TimeRangesOfDayKt.Dsl.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

fun _initializetimeRangesOfDay(block: TimeRangesOfDayKt.Dsl.() -> Unit): Search.TimeRangesOfDay =
    TimeRangesOfDayKt.Dsl._create(Search.TimeRangesOfDay.newBuilder()).apply { block() }._build()

public inline fun Search.TimeRangesOfDay.copy(block: TimeRangesOfDayKt.Dsl.() -> Unit): Search.TimeRangesOfDay =
    TimeRangesOfDayKt.Dsl._create(this.toBuilder()).apply { block() }._build()
