/*
 * Creates Road messages by running a block on a builder wrapped in RoadKt.Dsl, and reads the name
 * field without getting a default value.
 */
@file:JvmName("RoadKtKt")

package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

@JvmName("_initializeroad")
inline fun road(block: RoadKt.Dsl.() -> Unit): Instructions.Road =
    RoadKt.Dsl._create(Instructions.Road.newBuilder()).apply { block() }._build()

inline fun Instructions.Road.copy(block: RoadKt.Dsl.() -> Unit): Instructions.Road =
    RoadKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Unset message fields read back as a default instance, so hasName decides between name and null.
 */
val Instructions.RoadOrBuilder.nameOrNull: Instructions.TextWithPhonetics?
    get() = if (hasName()) name else null
