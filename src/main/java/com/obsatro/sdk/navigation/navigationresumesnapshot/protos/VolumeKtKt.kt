/*
 * Builds Common.Volume messages by running a DSL block on either a fresh builder or an existing
 * message's builder.
 */
package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

fun _initializevolume(
    block: VolumeKt.Dsl.() -> Unit,
): Common.Volume =
    VolumeKt.Dsl._create(Common.Volume.newBuilder()).apply { block() }._build()

public fun Common.Volume.copy(block: VolumeKt.Dsl.() -> Unit): Common.Volume =
    VolumeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
