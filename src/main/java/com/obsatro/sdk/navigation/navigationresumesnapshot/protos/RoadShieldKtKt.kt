/*
 * Creates RoadShield messages from a DSL block, either from an empty builder or from a copy of an
 * existing message.
 */
@file:JvmName("RoadShieldKtKt")

package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

/**
 * Fields the block does not set keep protobuf defaults.
 */
@JvmName("_initializeroadShield")
inline fun roadShield(block: RoadShieldKt.Dsl.() -> Unit): Instructions.RoadShield =
    RoadShieldKt.Dsl._create(Instructions.RoadShield.newBuilder()).apply { block() }._build()

/**
 * The receiver stays as it was; the block edits a builder seeded from it.
 */
inline fun Instructions.RoadShield.copy(block: RoadShieldKt.Dsl.() -> Unit): Instructions.RoadShield =
    RoadShieldKt.Dsl._create(this.toBuilder()).apply { block() }._build()
