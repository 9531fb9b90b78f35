/*
 * Creates ApplicationStates messages by running a block on the Dsl wrapper over a fresh or copied
 * builder.
 */
package com.obsatro.trace.fcd.event.codes.app

/**
 * JvmName sets the method name Java sees; Kotlin callers use applicationStates.
 */
@kotlin.jvm.JvmName("_initializeapplicationStates")
public inline fun applicationStates(block: ApplicationStatesKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.app.ApplicationStates =
  ApplicationStatesKt.Dsl._create(com.obsatro.trace.fcd.event.codes.app.ApplicationStates.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun com.obsatro.trace.fcd.event.codes.app.ApplicationStates.copy(block: ApplicationStatesKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.app.ApplicationStates =
  ApplicationStatesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
