/*
 * Two inline functions create an Observation by running a block on a builder-backed Dsl. One
 * starts from scratch and one starts from an existing observation.
 */
package com.obsatro.trace.fcd.event.codes.observations

/**
 * newBuilder() starts empty, so any field the block does not set keeps its protobuf default.
 */
@kotlin.jvm.JvmName("_initializeobservation")
inline fun observation(block: com.obsatro.trace.fcd.event.codes.observations.ObservationKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.observations.Observation =
  com.obsatro.trace.fcd.event.codes.observations.ObservationKt.Dsl._create(com.obsatro.trace.fcd.event.codes.observations.Observation.newBuilder()).apply { block() }._build()
/**
 * The builder comes from toBuilder(), so the result keeps this observation's fields apart from the
 * ones the block changes.
 */
inline fun com.obsatro.trace.fcd.event.codes.observations.Observation.copy(block: com.obsatro.trace.fcd.event.codes.observations.ObservationKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.observations.Observation =
  com.obsatro.trace.fcd.event.codes.observations.ObservationKt.Dsl._create(this.toBuilder()).apply { block() }._build()
