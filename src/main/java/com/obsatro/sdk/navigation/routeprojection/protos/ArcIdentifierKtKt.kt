/*
 * Provides entry points to the ArcIdentifier DSL. arcIdentifier starts from an empty builder,
 * while copy starts from toBuilder of an existing message, so fields the block leaves alone keep
 * their values.
 */
package com.obsatro.sdk.navigation.routeprojection.protos

@kotlin.jvm.JvmName("-initializearcIdentifier")
public inline fun arcIdentifier(block: com.obsatro.sdk.navigation.routeprojection.protos.ArcIdentifierKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.routeprojection.protos.Routeprojection.ArcIdentifier =
  com.obsatro.sdk.navigation.routeprojection.protos.ArcIdentifierKt.Dsl._create(com.obsatro.sdk.navigation.routeprojection.protos.Routeprojection.ArcIdentifier.newBuilder()).apply { block() }._build()
/**
 * The receiver message is immutable and is not changed; only the returned message reflects what
 * the block does.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.obsatro.sdk.navigation.routeprojection.protos.Routeprojection.ArcIdentifier.copy(block: com.obsatro.sdk.navigation.routeprojection.protos.ArcIdentifierKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.routeprojection.protos.Routeprojection.ArcIdentifier =
  com.obsatro.sdk.navigation.routeprojection.protos.ArcIdentifierKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Works on both messages and builders, and turns a missing unifiedArcKey into null instead of the
 * default instance.
 */
public val com.obsatro.sdk.navigation.routeprojection.protos.Routeprojection.ArcIdentifierOrBuilder.unifiedArcKeyOrNull: com.obsatro.sdk.navigation.routeprojection.protos.Routeprojection.ArcReference?
  get() = if (hasUnifiedArcKey()) getUnifiedArcKey() else null
