/*
 * Produces HazardDecodedResultCodes messages by wrapping a builder in the Dsl, applying the
 * caller's block and building.
 */
package com.obsatro.trace.fcd.event.codes.hazard

@kotlin.jvm.JvmName("_initializehazardDecodedResultCodes")
public inline fun hazardDecodedResultCodes(block: HazardDecodedResultCodesKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.hazard.HazardDecodedResultCodes =
  HazardDecodedResultCodesKt.Dsl._create(com.obsatro.trace.fcd.event.codes.hazard.HazardDecodedResultCodes.newBuilder()).apply { block() }._build()
/**
 * Seeds the builder with toBuilder(), so the result starts as a copy of the receiver while the
 * receiver itself stays unchanged.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.obsatro.trace.fcd.event.codes.hazard.HazardDecodedResultCodes.copy(block: HazardDecodedResultCodesKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.hazard.HazardDecodedResultCodes =
  HazardDecodedResultCodesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
