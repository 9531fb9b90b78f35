/*
 * Adds top-level entry points for ReachableRange and PolygonForBudget: a builder block for new
 * ranges, copy functions that apply a block to a builder seeded from an existing message, and
 * null-returning readers for optional fields.
 */
package com.obsatro.sdk.routing.offline.client.protos

@kotlin.jvm.JvmName("-initializereachableRange")
inline fun reachableRange(block: ReachableRangeKt.Dsl.() -> Unit): Directions.ReachableRange =
  ReachableRangeKt.Dsl._create(Directions.ReachableRange.newBuilder()).apply { block() }._build()

/**
 * toBuilder starts from the receiver's fields, so the block changes only what it touches and the
 * receiver itself stays unchanged.
 */
inline fun Directions.ReachableRange.copy(block: ReachableRangeKt.Dsl.() -> Unit): Directions.ReachableRange =
  ReachableRangeKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun Directions.ReachableRange.PolygonForBudget.copy(block: ReachableRangeKt.PolygonForBudgetKt.Dsl.() -> Unit): Directions.ReachableRange.PolygonForBudget =
  ReachableRangeKt.PolygonForBudgetKt.Dsl._create(this.toBuilder()).apply { block() }._build()

val Directions.ReachableRange.PolygonForBudgetOrBuilder.budgetOrNull: Directions.Budget?
  get() = if (hasBudget()) budget else null

val Directions.ReachableRange.PolygonForBudgetOrBuilder.outlineOrNull: Directions.Polyline?
  get() = if (hasOutline()) outline else null

val Directions.ReachableRangeOrBuilder.originOrNull: Common.Location?
  get() = if (hasOrigin()) origin else null
