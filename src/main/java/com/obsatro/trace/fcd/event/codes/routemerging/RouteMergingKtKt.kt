/*
 * Two inline functions produce a RouteMerging by running a block on a Dsl that wraps a builder.
 * The builder either starts empty or is seeded from an existing message.
 */
package com.obsatro.trace.fcd.event.codes.routemerging

/**
 * The builder starts from newBuilder(), so any field the block leaves untouched keeps its protobuf
 * default.
 */
@kotlin.jvm.JvmName("_initializerouteMerging")
inline fun routeMerging(block: com.obsatro.trace.fcd.event.codes.routemerging.RouteMergingKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.routemerging.RouteMerging =
  com.obsatro.trace.fcd.event.codes.routemerging.RouteMergingKt.Dsl._create(com.obsatro.trace.fcd.event.codes.routemerging.RouteMerging.newBuilder()).apply { block() }._build()
/**
 * toBuilder() starts from this message's fields. Only what the block sets is different, and the
 * receiver stays as it was.
 */
inline fun com.obsatro.trace.fcd.event.codes.routemerging.RouteMerging.copy(block: com.obsatro.trace.fcd.event.codes.routemerging.RouteMergingKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.routemerging.RouteMerging =
  com.obsatro.trace.fcd.event.codes.routemerging.RouteMergingKt.Dsl._create(this.toBuilder()).apply { block() }._build()
