package com.obsatro.sdk.mapreferences.protos

/**
 * ```
 * Referencing paths
 * ```
 */
public inline fun MapReferences.UnifiedMapReferences.copy(block: UnifiedMapReferencesKt.Dsl.() -> kotlin.Unit): MapReferences.UnifiedMapReferences =
  UnifiedMapReferencesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
