/*
 * Builds and copies RangeCalculationResult messages by running a DSL block on a fresh or copied
 * builder, and exposes its range and error as null when unset.
 */
package com.obsatro.sdk.routing.offline.client.protos

@kotlin.jvm.JvmName("-initializerangeCalculationResult")
inline fun rangeCalculationResult(block: RangeCalculationResultKt.Dsl.() -> Unit): Directions.RangeCalculationResult =
  RangeCalculationResultKt.Dsl._create(Directions.RangeCalculationResult.newBuilder()).apply { block() }._build()

inline fun Directions.RangeCalculationResult.copy(block: RangeCalculationResultKt.Dsl.() -> Unit): Directions.RangeCalculationResult =
  RangeCalculationResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * hasRange decides the result, because the plain getter would return a default instance for an
 * unset range.
 */
val Directions.RangeCalculationResultOrBuilder.rangeOrNull: Directions.ReachableRange?
  get() = if (hasRange()) range else null

val Directions.RangeCalculationResultOrBuilder.errorOrNull: Directions.RoutingError?
  get() = if (hasError()) error else null
