/*
 * Provides DSL entry points for ArcReference. arcReference fills a new builder, and copy fills a
 * builder seeded from an existing message, so the block's changes land only in the returned
 * message.
 */
package com.obsatro.sdk.navigation.routeprojection.protos

/**
 * The hyphen in the JVM name is not a legal Java identifier, so Java code cannot call this
 * function directly.
 */
@kotlin.jvm.JvmName("-initializearcReference")
public inline fun arcReference(block: com.obsatro.sdk.navigation.routeprojection.protos.ArcReferenceKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.routeprojection.protos.Routeprojection.ArcReference =
  com.obsatro.sdk.navigation.routeprojection.protos.ArcReferenceKt.Dsl._create(com.obsatro.sdk.navigation.routeprojection.protos.Routeprojection.ArcReference.newBuilder()).apply { block() }._build()
/**
 * JvmSynthetic hides copy from Java callers, so only Kotlin can use it.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.obsatro.sdk.navigation.routeprojection.protos.Routeprojection.ArcReference.copy(block: com.obsatro.sdk.navigation.routeprojection.protos.ArcReferenceKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.routeprojection.protos.Routeprojection.ArcReference =
  com.obsatro.sdk.navigation.routeprojection.protos.ArcReferenceKt.Dsl._create(this.toBuilder()).apply { block() }._build()
