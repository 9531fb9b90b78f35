/*
 * Entry points for SegmentMatched messages: segmentMatched starts from an empty builder, and copy
 * starts from an existing message's fields. Both run the block on a Dsl before building. The
 * OrNull properties return null for unset message fields.
 */
package com.obsatro.trace.fcd.ingest.sensoris

import org.sensoris.types.base.EventEnvelope
import org.sensoris.types.spatial.PositionAndAccuracy

/**
 * Kotlin DSL-style builder for [SegmentMatched]
 * @see com.obsatro.trace.fcd.ingest.sensoris.SegmentMatchedKt
 */
inline fun segmentMatched(block: SegmentMatchedKt.Dsl.() -> kotlin.Unit): SegmentMatched =
  SegmentMatchedKt.Dsl._create(SegmentMatched.newBuilder()).apply { block() }._build()

/**
 * Instance extension function for [SegmentMatched]
 * @see com.obsatro.trace.fcd.ingest.sensoris.SegmentMatchedKt
 */
inline fun SegmentMatched.copy(block: SegmentMatchedKt.Dsl.() -> kotlin.Unit): SegmentMatched =
  SegmentMatchedKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Works on both messages and builders, and gives null rather than the default envelope when
 * hasEnvelope is false.
 */
inline val SegmentMatchedOrBuilder.envelopeOrNull: EventEnvelope?
  get() = if (hasEnvelope()) envelope else null

inline val SegmentMatchedOrBuilder.segmentStartLocationOrNull: PositionAndAccuracy?
  get() = if (hasSegmentStartLocation()) segmentStartLocation else null

inline val SegmentMatchedOrBuilder.segmentEndLocationOrNull: PositionAndAccuracy?
  get() = if (hasSegmentEndLocation()) segmentEndLocation else null
