package com.obsatro.sdk.mapreferences.protos

/**
 * ```
 * Refers to specific positions on specific MVTs
 * ```
 */
public inline fun MapReferences.UnifiedMapPositions.copy(block: UnifiedMapPositionsKt.Dsl.() -> kotlin.Unit): MapReferences.UnifiedMapPositions =
  UnifiedMapPositionsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
