/*
 * Builds Analytics messages by running a DSL block on a builder and returning the built result.
 * One function starts from an empty builder, and the other starts from an existing message's
 * fields.
 */
@file:JvmName("AnalyticsKtKt")

package com.obsatro.trace.fcd.event.codes.analytics

/**
 * Builds a new [Analytics] message with the given DSL block.
 */
@kotlin.jvm.JvmName("-initializeanalytics")
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public inline fun analytics(block: com.obsatro.trace.fcd.event.codes.analytics.AnalyticsKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.analytics.Analytics =
  com.obsatro.trace.fcd.event.codes.analytics.AnalyticsKt.Dsl._create(com.obsatro.trace.fcd.event.codes.analytics.Analytics.newBuilder()).apply { block() }._build()

/**
 * Only the returned message carries the block's changes, because they go to the builder from
 * toBuilder(); the receiver stays as it was.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.obsatro.trace.fcd.event.codes.analytics.Analytics.copy(block: com.obsatro.trace.fcd.event.codes.analytics.AnalyticsKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.analytics.Analytics =
  com.obsatro.trace.fcd.event.codes.analytics.AnalyticsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
